// 替身：代替 MPAndroidChart（本地仓库不提供），只有 WeightManagerActivity 与 MyMarkersView 调用的成员
package com.github.mikephil.charting.animation;

/**
 * 替身不做动画，只保留调用方传入的曲线名
 */
public enum Easing {
    EaseInExpo
}
