/*
 * Hosts two fragments in one container and switches between them from two tab views, hiding the
 * inactive fragment instead of replacing it so each keeps its views. Setting the layout triggers
 * initView through BaseActivity, which wires the tab clicks and adds both fragments. Clicks pass
 * BaseActivity's fast-click filter before they reach onNoDoubleClick.
 */
package com.velmera.fkb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velmera.fkb.R;
import com.velmera.fkb.base.BaseActivity;
import com.velmera.fkb.fragment.FkbHomeFragment;
import com.velmera.fkb.fragment.FkbSecondFragment;

/**
 * 启动页：底部两个标签，0 首页，1 方案；切换时广播 onTabChanged（index）
 */
public class MainActivity extends BaseActivity {
    /**
     * Index order matches tabs: 0 is tabHome, 1 is tabPlan.
     */
    private final Fragment[] fragments = {new FkbHomeFragment(), new FkbSecondFragment()};
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{findViewById(R.id.tabHome), findViewById(R.id.tabPlan)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Both fragments are added up front with the second hidden, so later switches only toggle
        // visibility, and BaseFragment.onHiddenChanged drives lazyLoad.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragments[0])
                .add(R.id.container, fragments[1])
                .hide(fragments[1])
                .commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Any view other than tabHome maps to index 1; tapping tabPlan gives 1, which shows
        // fragments[1] and hides fragments[1 - 1] = fragments[0].
        int index = v.getId() == R.id.tabHome ? 0 : 1;
        getSupportFragmentManager().beginTransaction()
                .show(fragments[index])
                .hide(fragments[1 - index])
                .commit();
        for (int i = 0; i < tabs.length; i++) {
            // Gives the selected tab the highlight color and the other tab the dimmed one.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.login_se_color : R.color.text_color_black50));
        }
        // Announces the new index to any receiver registered for the onTabChanged action.
        sendBroadcast(new Intent("onTabChanged").putExtra("index", index));
    }
}
