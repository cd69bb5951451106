/*
 * Passes both constructors straight to CommomDialog, so it behaves the same; the form without
 * content2 shows no second line.
 */
package com.velmera.fkb.customview;

import android.content.Context;

/**
 * 带第二行说明的提示框
 */
public class Commom2222Dialog extends CommomDialog {

    public Commom2222Dialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
    }

    public Commom2222Dialog(Context context, int themeResId, String content, String content2, OnCloseListener listener) {
        super(context, themeResId, content, content2, listener);
    }
}
