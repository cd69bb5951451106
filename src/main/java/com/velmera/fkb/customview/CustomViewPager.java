/*
 * Plain ViewPager subclass with only the constructor used by XML inflation.
 */
package com.velmera.fkb.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 档案页的ViewPager（只被绑定类按类型引用）
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
