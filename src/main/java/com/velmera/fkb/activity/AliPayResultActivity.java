/*
 * Shows a payment result screen. Its two text views are filled from strings saved in SPManager
 * under "count" and "money"; nothing is fetched or clicked here.
 */
package com.velmera.fkb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.fkb.R;
import com.velmera.fkb.base.BaseActivity;
import com.velmera.fkb.core.SPManager;
import com.velmera.fkb.customview.TitleHelp;

public class AliPayResultActivity extends BaseActivity {
    private TextView tvContext;
    private TextView tvMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_pay);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("支付结果");
        tvContext = findViewById(R.id.resultContent);
        tvMoney = findViewById(R.id.resultMoney);
    }

    @Override
    protected void initData() {
        // Reads stored values, so the screen shows whatever was saved under these keys before it
        // opened.
        tvContext.setText(SPManager.getInstance().getString("count"));
        tvMoney.setText(SPManager.getInstance().getString("money"));
    }

    @Override
    public void onNoDoubleClick(View v) {

    }
}
