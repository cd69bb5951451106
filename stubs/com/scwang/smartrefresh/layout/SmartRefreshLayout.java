// 替身：代替 SmartRefreshLayout 1.x（本地仓库不提供）；只被 FragmentHome2qiBinding 按类型引用
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No pull-to-refresh gestures here.
 */
public class SmartRefreshLayout extends FrameLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
