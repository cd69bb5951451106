/*
 * Adds only setCanceledOnTouchOutside(false) to CommomDialog; the back key keeps the default
 * Dialog behaviour.
 */
package com.velmera.fkb.customview;

import android.content.Context;

/**
 * 点击外部不关闭的提示框
 */
public class CommomOutSideFalseDialog extends CommomDialog {

    public CommomOutSideFalseDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
        setCanceledOnTouchOutside(false);
    }
}
