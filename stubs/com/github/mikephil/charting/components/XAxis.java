// 替身：代替 MPAndroidChart（本地仓库不提供），只有 WeightManagerActivity 与 MyMarkersView 调用的成员
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
