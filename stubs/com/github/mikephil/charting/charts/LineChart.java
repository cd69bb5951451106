// 替身：代替 MPAndroidChart（本地仓库不提供），只有 WeightManagerActivity 与 MyMarkersView 调用的成员。
// 朴素的折线图：保存传入的数据与设置，在坐标轴范围内连线、画圆点和轴标签；点按选中最近的点并显示标记视图；不做动画
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws nothing for the description, legend or right axis, and uses only axis ranges set by the
 * caller, which start at 0; the library computes unset ranges from the data.
 */
public class LineChart extends View {
    private static final float PAD_LEFT = 60f, PAD_BOTTOM = 40f, PAD = 16f;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private Entry selected;
    private String noDataText = "";
    private boolean drawBorders;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(22f);
    }

    public void setData(LineData data) {
        this.data = data;
        selected = null;
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /**
     * Redraws at once with no animation, unlike the library, which animates over the duration.
     */
    public void animateX(int durationMillis, Easing easing) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing easing) {
        invalidate();
    }

    private float toX(float x) {
        float range = Math.max(1e-6f, xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
        return PAD_LEFT + (x - xAxis.getAxisMinimum()) / range * (getWidth() - PAD_LEFT - PAD);
    }

    private float toY(float y) {
        float range = Math.max(1e-6f, axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum());
        return getHeight() - PAD_BOTTOM - (y - axisLeft.getAxisMinimum()) / range * (getHeight() - PAD_BOTTOM - PAD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFF999999);
        if (data == null) {
            canvas.drawText(noDataText, getWidth() / 2f - paint.measureText(noDataText) / 2, getHeight() / 2f, paint);
            return;
        }
        float bottom = getHeight() - PAD_BOTTOM;
        canvas.drawLine(PAD_LEFT, bottom, getWidth() - PAD, bottom, paint);
        canvas.drawLine(PAD_LEFT, PAD, PAD_LEFT, bottom, paint);
        if (drawBorders) {
            canvas.drawRect(PAD_LEFT, PAD, getWidth() - PAD, bottom, paint);
        }
        for (float v = xAxis.getAxisMinimum(); v <= xAxis.getAxisMaximum(); v += xAxis.getLabelStep()) {
            drawLabel(canvas, xAxis, v, toX(v) - 20, getHeight() - 8);
        }
        for (float v = axisLeft.getAxisMinimum(); v <= axisLeft.getAxisMaximum(); v += axisLeft.getLabelStep()) {
            drawLabel(canvas, axisLeft, v, 4, toY(v));
        }
        for (LineDataSet set : data.getDataSets()) {
            // Line width and circle radius are doubled raw pixels here, not converted from dp as
            // in the library.
            paint.setStrokeWidth(set.getLineWidth() * 2);
            Entry previous = null;
            for (Entry e : set.getValues()) {
                paint.setColor(set.getColor());
                if (previous != null) {
                    canvas.drawLine(toX(previous.getX()), toY(previous.getY()), toX(e.getX()), toY(e.getY()), paint);
                }
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(toX(e.getX()), toY(e.getY()), set.getCircleSize() * 2, paint);
                }
                previous = e;
            }
            paint.setStrokeWidth(0);
        }
        if (selected != null && marker != null) {
            marker.refreshContent(selected);
            marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
            canvas.save();
            canvas.translate(toX(selected.getX()) - marker.getWidth() / 2f, toY(selected.getY()) - marker.getHeight() - 8);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    private void drawLabel(Canvas canvas, AxisBase axis, float value, float x, float y) {
        if (axis.isEnabled()) {
            paint.setColor(0xFF666666);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value), x, y, paint);
        }
    }

    /**
     * 点按选中横向最近的数据点
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch, including a drag or a lift, picks the entry nearest in x across all sets; the
        // library treats drags and pinches as pan and zoom gestures.
        if (data == null) {
            return false;
        }
        Entry nearest = null;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                if (nearest == null || Math.abs(toX(e.getX()) - event.getX()) < Math.abs(toX(nearest.getX()) - event.getX())) {
                    nearest = e;
                }
            }
        }
        selected = nearest;
        invalidate();
        return true;
    }
}
