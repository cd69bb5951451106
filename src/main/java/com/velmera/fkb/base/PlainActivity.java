/*
 * Gives subclasses a fixed layout whose back button finishes the activity and whose title comes
 * from getTitle(), which falls back to the activity label; initData does nothing.
 */
package com.velmera.fkb.base;

import android.os.Bundle;

import com.velmera.fkb.R;
import com.velmera.fkb.customview.TitleHelp;

/**
 * 本切片之外的页面：只有标题栏，标题取清单里的 label
 */
public abstract class PlainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        new TitleHelp(this).back().setTitle(getTitle().toString());
    }

    @Override
    protected void initData() {
    }
}
