/*
 * Plain LinearLayout subclass offering just the attribute constructor that layout inflation calls.
 */
package com.velmera.fkb.customview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * 档案页的导航LinearLayout（只被绑定类按类型引用）
 */
public class NavitationLayout extends LinearLayout {

    public NavitationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
