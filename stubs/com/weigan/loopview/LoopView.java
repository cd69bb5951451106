// 替身：代替 weigan loopView 滚轮（本地仓库不提供）；只被 DialogViewBinding 按类型引用
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LoopView extends View {

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
