/*
 * Subclasses must set their layout after super.onCreate, because mContext is assigned there and
 * initView runs inside setContentView. Every setContentView call runs both init methods again. The
 * click timestamp is static, so one filter covers all activities and BaseFragment as well.
 */
package com.velmera.fkb.base;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/**
 * 所有页面的基类：setContentView 之后依次执行 initView、initData；点击经 onNoDoubleClick 分发，连点丢弃
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY = 500;
    /**
     * Zero means no click has been accepted yet.
     */
    private static long lastClickTime;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The views exist by now, so initView can find them; initData follows so it can use what
        // initView set up.
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Does nothing by default, so a subclass that registers this activity as a click listener must
     * override it.
     */
    public void onNoDoubleClick(View v) {
    }

    @Override
    public void onClick(View v) {
        if (!isFastClick()) {
            onNoDoubleClick(v);
        }
    }

    /**
     * 距上次点击不足 500ms 时返回 true（页面与碎片共用）
     */
    public static boolean isFastClick() {
        // elapsedRealtime is monotonic, so changing the wall clock neither blocks nor unblocks
        // clicks.
        long now = SystemClock.elapsedRealtime();
        // Clicks at 1000 ms and 1300 ms are 300 ms apart, less than 500, so the second is dropped;
        // a click at 1600 ms is accepted because the gap is measured from 1000, the last accepted
        // click.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
