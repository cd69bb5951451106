// 替身：代替 MPAndroidChart（本地仓库不提供），只有 WeightManagerActivity 与 MyMarkersView 调用的成员
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/**
 * 坐标轴：范围、刻度间隔、最多标签数与标签格式
 */
public class AxisBase extends ComponentBase {
    /**
     * Stays 0 until set, unlike the library, which takes an unset range from the data.
     */
    private float axisMinimum;
    private float axisMaximum;
    private float granularity = 1f;
    private int labelCount = 6;
    private IndexAxisValueFormatter valueFormatter = new IndexAxisValueFormatter();

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /**
     * The force flag is ignored; the library then places exactly count labels.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    /**
     * 替身不画网格线
     */
    public void setDrawGridLines(boolean enabled) {
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IndexAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * 标签所在的值：从最小值起，间隔不小于 granularity，个数不超过 labelCount
     */
    public float getLabelStep() {
        float step = (axisMaximum - axisMinimum) / Math.max(1, labelCount - 1);
        return Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
    }
}
