// 替身：代替 MPAndroidChart（本地仓库不提供），只有 WeightManagerActivity 与 MyMarkersView 调用的成员
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * 替身总把 x 轴画在底部
     */
    public void setPosition(XAxisPosition position) {
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
