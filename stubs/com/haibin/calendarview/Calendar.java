// 替身：代替 haibin CalendarView 日历库（本地仓库不提供）。一天：年、月（1-12）、日与标记
package com.haibin.calendarview;

/**
 * Holds no lunar, weekday or current-month data, which the library's Calendar does.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * yyyyMMdd，作 setSchemeDate 的键
     */
    @Override
    public String toString() {
        return String.format("%04d%02d%02d", year, month, day);
    }
}
