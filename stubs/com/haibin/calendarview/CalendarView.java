// 替身：代替 haibin CalendarView 日历库（本地仓库不提供）。
// 当月的月历：六行七列的日期格，点一格先问拦截监听，未被拦截才选中；有标记的日子涂上标记色
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows only the current month with no paging between months, and a chosen day gets no highlight;
 * the library pages months and marks the selection.
 */
public class CalendarView extends LinearLayout implements View.OnClickListener {
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scrollToCurrent();
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * 显示本月：从本月 1 日所在周的周日起，六周
     */
    public void scrollToCurrent() {
        // Rebuilds the whole grid on each call rather than scrolling as the library does.
        removeAllViews();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(getCurYear(), getCurMonth() - 1, 1);
        day.add(java.util.Calendar.DAY_OF_MONTH, 1 - day.get(java.util.Calendar.DAY_OF_WEEK));
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                Calendar calendar = new Calendar();
                calendar.setYear(day.get(java.util.Calendar.YEAR));
                calendar.setMonth(day.get(java.util.Calendar.MONTH) + 1);
                calendar.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 16, 0, 16);
                cell.setText(String.valueOf(calendar.getDay()));
                cell.setTag(calendar);
                cell.setOnClickListener(this);
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                day.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            addView(row);
        }
        paintSchemes();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        paintSchemes();
    }

    private void paintSchemes() {
        for (int r = 0; r < getChildCount(); r++) {
            LinearLayout row = (LinearLayout) getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                TextView cell = (TextView) row.getChildAt(i);
                Calendar scheme = schemes.get(cell.getTag().toString());
                cell.setBackgroundColor(scheme != null ? scheme.getSchemeColor() : Color.TRANSPARENT);
                cell.setTextColor(scheme != null ? Color.WHITE : Color.DKGRAY);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = (Calendar) v.getTag();
        // onCalendarOutOfRange is never called here; the library calls it for days outside the set
        // range.
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
        } else if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, true);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.interceptListener = listener;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
