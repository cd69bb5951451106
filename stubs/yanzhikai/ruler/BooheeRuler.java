// 替身：代替 BooheeRuler 刻度尺库（本地仓库不提供）。横向刻度尺，刻度以十分之一为单位（653 即 65.3）
package yanzhikai.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BooheeRuler extends View {
    private static final float TICK_PX = 12f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RulerCallback callback;
    private float currentScale = 600;
    private float lastX;

    public BooheeRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF666666);
        paint.setTextSize(24f);
    }

    public void setCallback(RulerCallback callback) {
        this.callback = callback;
    }

    public void setCurrentScale(float scale) {
        // The layout's min and max scale are not read; only 0 bounds the value.
        currentScale = Math.max(0, scale);
        if (callback != null) {
            callback.onScaleChanging(currentScale);
        }
        invalidate();
    }

    public void refreshRuler() {
        invalidate();
    }

    /**
     * 向左拖动刻度变大，每 TICK_PX 像素一格
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // There is no fling after the finger lifts, unlike the library.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setCurrentScale(currentScale + (lastX - event.getX()) / TICK_PX);
        }
        lastX = event.getX();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        int first = (int) (currentScale - center / TICK_PX);
        for (int scale = Math.max(0, first); scale <= currentScale + center / TICK_PX + 1; scale++) {
            float x = center + (scale - currentScale) * TICK_PX;
            float length = scale % 10 == 0 ? getHeight() / 2f : getHeight() / 4f;
            canvas.drawLine(x, 0, x, length, paint);
            if (scale % 10 == 0) {
                canvas.drawText(String.valueOf(scale / 10), x - 8, getHeight() - 8, paint);
            }
        }
        paint.setColor(0xFFFF7043);
        canvas.drawLine(center, 0, center, getHeight() * 0.6f, paint);
        paint.setColor(0xFF666666);
    }
}
