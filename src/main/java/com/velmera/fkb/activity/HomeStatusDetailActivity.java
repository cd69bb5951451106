/*
 * Shows a detail page of nine sections and highlights the one chosen by the caller's "scroll"
 * intent extra. initView looks up each section container and two text views per section. initData
 * then gives the chosen pair a selected look and, for every index except 0, scrolls the page so
 * that section sits near the top. No clicks are handled.
 */
package com.velmera.fkb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.fkb.R;
import com.velmera.fkb.base.BaseActivity;
import com.velmera.fkb.customview.TitleHelp;
import com.velmera.fkb.utils.share.Utils;

public class HomeStatusDetailActivity extends BaseActivity {


    /**
     * The scrolling container; initData sets its position once.
     */
    private ScrollView scrollView;
    /**
     * ll1 to ll9 are the section containers in order; their top offsets decide the scroll target.
     */
    private LinearLayout ll1;
    private LinearLayout ll2;
    private LinearLayout ll3;
    private LinearLayout ll4;
    private LinearLayout ll5;
    private LinearLayout ll6;
    private LinearLayout ll7;
    private LinearLayout ll8;
    private LinearLayout ll9;
    /**
     * For each section N, tvN gets an icon drawable as its background and tvNN gets the selected
     * shape background and the text_color_333 color; both keep their layout defaults for the
     * sections that are not chosen.
     */
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tv7;
    private TextView tv8;
    private TextView tv9;
    private TextView tv11;
    private TextView tv22;
    private TextView tv33;
    private TextView tv44;
    private TextView tv55;
    private TextView tv66;
    private TextView tv77;
    private TextView tv88;
    private TextView tv99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_status_detail);
    }

    @Override
    protected void initView() {
        // The title is left empty; only back() is configured.
        new TitleHelp(this).back().setTitle("");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        scrollView = findViewById(R.id.scrollView);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll5 = findViewById(R.id.ll5);
        ll6 = findViewById(R.id.ll6);
        ll7 = findViewById(R.id.ll7);
        ll8 = findViewById(R.id.ll8);
        ll9 = findViewById(R.id.ll9);
        tv1 = findViewById(R.id.tv1);
        tv11 = findViewById(R.id.tv11);
        tv2 = findViewById(R.id.tv2);
        tv22 = findViewById(R.id.tv22);
        tv3 = findViewById(R.id.tv3);
        tv33 = findViewById(R.id.tv33);
        tv4 = findViewById(R.id.tv4);
        tv44 = findViewById(R.id.tv44);
        tv5 = findViewById(R.id.tv5);
        tv55 = findViewById(R.id.tv55);
        tv6 = findViewById(R.id.tv6);
        tv66 = findViewById(R.id.tv66);
        tv7 = findViewById(R.id.tv7);
        tv77 = findViewById(R.id.tv77);
        tv8 = findViewById(R.id.tv8);
        tv88 = findViewById(R.id.tv88);
        tv9 = findViewById(R.id.tv9);
        tv99 = findViewById(R.id.tv99);
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent, which selects the first section; values outside
        // 0 to 8 match no branch, so nothing is highlighted and the page does not scroll.
        int scroll = getIntent().getIntExtra("scroll", 0);
        // Index 0 highlights without scrolling, so the page stays at its initial position.
        if (scroll == 0) {
            tv1.setBackground(getResources().getDrawable(R.mipmap.icon_home1));
            tv11.setBackground(getResources().getDrawable(R.drawable.shape_home_status_item_se_background));
            tv11.setTextColor(getResources().getColor(R.color.text_color_333));
        } else if (scroll == 1) {
            // The icons do not follow the index: index 1 uses icon_home4, 2 uses icon_home3 and 3
            // uses icon_home7, so keep each branch's drawable as written when adding or reordering
            // sections.
            tv2.setBackground(getResources().getDrawable(R.mipmap.icon_home4));
            tv22.setBackground(getResources().getDrawable(R.drawable.shape_home_status_item_se_background));
            tv22.setTextColor(getResources().getColor(R.color.text_color_333));
            // Posted rather than run directly because ll2.getTop() is only meaningful after the
            // layout pass; at this point in setup the views may not be laid out yet, and the
            // scroll would use a top of 0.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The target is the section's top plus 80 dp converted to pixels by
                    // Utils.dp2px, so the page scrolls 80 dp past the section's top edge;
                    // ScrollView clamps targets beyond its scroll range.
                    scrollView.scrollTo(0, ll2.getTop() + Utils.dp2px(mContext, 80.0F));
                }
            }, 0);
        } else if (scroll == 2) {
            tv3.setBackground(getResources().getDrawable(R.mipmap.icon_home3));
            tv33.setBackground(getResources().getDrawable(R.drawable.shape_home_status_item_se_background));
            tv33.setTextColor(getResources().getColor(R.color.text_color_333));
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, ll3.getTop() + Utils.dp2px(mContext, 80.0F));
                }
            }, 0);
        } else if (scroll == 3) {
            // For example, scroll 3 puts icon_home7 on tv4 and the selected shape on tv44, then
            // scrolls to ll4.getTop() plus 80 dp.
            tv4.setBackground(getResources().getDrawable(R.mipmap.icon_home7));
            tv44.setBackground(getResources().getDrawable(R.drawable.shape_home_status_item_se_background));
            tv44.setTextColor(getResources().getColor(R.color.text_color_333));
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, ll4.getTop() + Utils.dp2px(mContext, 80.0F));
                }
            }, 0);
        } else if (scroll == 4) {
            tv5.setBackground(getResources().getDrawable(R.mipmap.icon_home6));
            tv55.setBackground(getResources().getDrawable(R.drawable.shape_home_status_item_se_background));
            tv55.setTextColor(getResources().getColor(R.color.text_color_333));
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, ll5.getTop() + Utils.dp2px(mContext, 80.0F));
                }
            }, 0);
        } else if (scroll == 5) {
            tv6.setBackground(getResources().getDrawable(R.mipmap.icon_home8));
            tv66.setBackground(getResources().getDrawable(R.drawable.shape_home_status_item_se_background));
            tv66.setTextColor(getResources().getColor(R.color.text_color_333));
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, ll6.getTop() + Utils.dp2px(mContext, 80.0F));
                }
            }, 0);
        } else if (scroll == 6) {
            tv7.setBackground(getResources().getDrawable(R.mipmap.icon_home5));
            tv77.setBackground(getResources().getDrawable(R.drawable.shape_home_status_item_se_background));
            tv77.setTextColor(getResources().getColor(R.color.text_color_333));
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, ll7.getTop() + Utils.dp2px(mContext, 80.0F));
                }
            }, 0);
        } else if (scroll == 7) {
            tv8.setBackground(getResources().getDrawable(R.mipmap.icon_home2));
            tv88.setBackground(getResources().getDrawable(R.drawable.shape_home_status_item_se_background));
            tv88.setTextColor(getResources().getColor(R.color.text_color_333));
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, ll8.getTop() + Utils.dp2px(mContext, 80.0F));
                }
            }, 0);
        } else if (scroll == 8) {
            // Index 8 is the last branch and targets ll9, the ninth section.
            tv9.setBackground(getResources().getDrawable(R.mipmap.icon_home9));
            tv99.setBackground(getResources().getDrawable(R.drawable.shape_home_status_item_se_background));
            tv99.setTextColor(getResources().getColor(R.color.text_color_333));
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, ll9.getTop() + Utils.dp2px(mContext, 80.0F));
                }
            }, 0);
        }
    }

    /**
     * Left empty because this screen registers no click listener.
     */
    @Override
    public void onNoDoubleClick(View v) {

    }
}
