/*
 * Plain ScrollView subclass with only the XML inflation constructor, so layouts can create it but
 * code cannot without attributes.
 */
package com.velmera.fkb.customview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ScrollView;

/**
 * 可自定义滚动的ScrollView（只被绑定类按类型引用）
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
