/*
 * Builds a fixed-layout dialog whose views are looked up once in the constructor and then adjusted
 * through chained setters before show(). The second content line keeps the layout's own visibility
 * unless text is supplied. Both buttons route to one onClick, which tells them apart by identity.
 */
package com.velmera.fkb.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velmera.fkb.R;

/**
 * 通用提示框：确定键回调 onClick(dialog, true)，由调用方关闭；取消键回调 onClick(dialog, false) 并关闭
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private final TextView titleTxt, contentTxt, content2Txt, negativeButton, positiveButton;
    private final OnCloseListener listener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        // Delegates with a null second line, so content2 stays as the layout defines it.
        this(context, themeResId, content, null, listener);
    }

    public CommomDialog(Context context, int themeResId, String content, String content2, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.dialog_commom);
        titleTxt = findViewById(R.id.dialogTitle);
        contentTxt = findViewById(R.id.dialogContent);
        content2Txt = findViewById(R.id.dialogContent2);
        negativeButton = findViewById(R.id.dialogNegative);
        positiveButton = findViewById(R.id.dialogPositive);
        contentTxt.setText(content);
        if (content2 != null) {
            content2Txt.setText(content2);
            content2Txt.setVisibility(View.VISIBLE);
        }
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
    }

    /**
     * Takes a View visibility constant such as View.GONE; every setter returns this so calls can
     * be chained.
     */
    public CommomDialog setTitleVisible(int visibility) {
        titleTxt.setVisibility(visibility);
        return this;
    }

    public CommomDialog setTitle(String title) {
        titleTxt.setText(title);
        return this;
    }

    public CommomDialog setNegativeButtonVisible(int visibility) {
        negativeButton.setVisibility(visibility);
        return this;
    }

    public CommomDialog setNegativeButton(String text) {
        negativeButton.setText(text);
        return this;
    }

    public CommomDialog setPositiveButton(String text) {
        positiveButton.setText(text);
        return this;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the dialog's context.
     */
    public CommomDialog setPosiButtonTextColor(int colorRes) {
        positiveButton.setTextColor(getContext().getResources().getColor(colorRes));
        return this;
    }

    public CommomDialog setContent2TextColor(int colorRes) {
        content2Txt.setTextColor(getContext().getResources().getColor(colorRes));
        return this;
    }

    @Override
    public void onClick(View v) {
        // With a null listener the positive button does nothing, since only the other branch
        // dismisses.
        if (v == positiveButton) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else {
            if (listener != null) {
                listener.onClick(this, false);
            }
            // Dismisses even without a listener, and after the callback, so the listener sees the
            // dialog still showing.
            dismiss();
        }
    }

    /**
     * confirm is true only for the positive button.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
