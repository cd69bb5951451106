/*
 * Shows a web page whose title and address come from the launching intent's title and url extras.
 */
package com.velmera.fkb.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.velmera.fkb.R;
import com.velmera.fkb.base.BaseActivity;
import com.velmera.fkb.customview.TitleHelp;

/**
 * 网页：标题取 title，加载 url
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        // A missing title extra leaves the title text empty.
        new TitleHelp(this).back().setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        WebView webView = findViewById(R.id.webView);
        // Runs in initData, which setContentView calls after initView, so the title bar is already
        // set when loading starts.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
