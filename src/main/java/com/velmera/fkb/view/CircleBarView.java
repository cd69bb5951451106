/*
 * Draws a ring gauge with centered text and drives it from a one-second tick. init reads the
 * layout attributes into paints and angles. onMeasure sizes a square ring with 40 extra pixels
 * below for text. onDraw paints the background arc, the progress arc and three text lines.
 * setProgressNum(Context, ...) starts CircleBarAnim to sweep the ring from zero to
 * progressNum/maxNum, and starts a thread that sends a message each second; the handler then runs
 * notifyOndraw, which advances progressNum, refreshes countDownTimeString, recomputes the percent
 * and arc, and sends broadcasts at fixed elapsed counts; setStopTimer ends the thread and resets
 * the display to zero.
 */
package com.velmera.fkb.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import anet.channel.util.StringUtils;

import com.velmera.fkb.R;
import com.velmera.fkb.utils.StringUtil;

public class CircleBarView extends View {
    private Paint bgPaint;
    private float startAngle;
    private float sweepAngle;
    private float barWidth;
    private int bgColor;
    private RectF mRectF;
    private Paint progressPaint;
    private int progressColor;
    /**
     * Elapsed count, one unit per tick, so with one-second ticks it counts seconds; CircleBarAnim
     * also uses it as the target it animates toward.
     */
    private float progressNum;
    /**
     * Divisor for every percent and sweep calculation, so it must be set non-zero by
     * setProgressNum(Context, ...) before any tick or animation frame runs.
     */
    private float maxNum;
    /**
     * Fraction of maxNum reached, where 1.0 is shown as 100 percent; onDraw and drawText round it
     * after multiplying by 100.
     */
    private float curPercent;
    private CircleBarAnim anim;
    /**
     * Length in degrees of the progress arc; onDraw never draws it longer than 270.
     */
    private float progressSweepAngle;
    private String unit;
    private Paint textPaint;
    private Paint bottomTextPaint;
    private String description;
    private int defaultSize;
    private int textColor;
    private int textSize;
    private int bottomTextColor;
    private int bottomTextSize;
    private LinearGradientUtil linearGradient;
    private boolean isGradient = false;
    /**
     * Large center text; drawText shows nothing at all while it is blank.
     */
    private String countDownTimeString = "00:00:00";
    private Thread thread;
    /**
     * The tick loop runs only while this is true and the running thread is still the one stored in
     * thread, so replacing thread or clearing flag both end the old loop.
     */
    private boolean flag = false;
    /**
     * Created with the no-argument constructor, so it delivers messages on the thread that built
     * the view; notifyOndraw therefore runs there and not on the ticking thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                notifyOndraw();
            }
        }
    };
    private CountDownTimer timer;
    private Context context;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run before the animation exists, because CircleBarAnim reads the paints and
        // angles that init sets up.
        init(context,attrs);
        anim = new CircleBarAnim();
    }


    private void init(Context context, AttributeSet attrs) {
        unit = "%";
        description="当前百分比";
        // Size used by measureSize when the parent gives no exact size: DpOrPxUtils.dip2px of 100
        // as an upper bound for wrap_content and as the full size when unconstrained.
        defaultSize = DpOrPxUtils.dip2px(context , 100);
        mRectF = new RectF();
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);  //设置两端为圆弧
        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        // Every attribute read below comes from this TypedArray, so all reads must happen before
        // type.recycle().
        TypedArray type = context.obtainStyledAttributes(attrs , R.styleable.CircleBarView);
        progressColor = type.getColor(R.styleable.CircleBarView_progressColor , 0xff00ff00);  //默认为绿色
        bgColor = type.getColor(R.styleable.CircleBarView_bgColor , 0xff888888);  //默认为灰色
        startAngle = type.getFloat(R.styleable.CircleBarView_startAngle , 0);  //默认为0度
        sweepAngle = type.getFloat(R.styleable.CircleBarView_sweepAngle , 360);  //默认为360度
        barWidth = type.getDimension(R.styleable.CircleBarView_barWidth , DpOrPxUtils.dip2px(context , 10));  //默认为10dp
        // 大数字的颜色大小
        textColor = type.getColor(R.styleable.CircleBarView_textColor , Color.BLACK);
        textSize = (int) type.getDimension(R.styleable.CircleBarView_textSize , DpOrPxUtils.dip2px(context , 10));
        // 关于
        bottomTextColor = type.getColor(R.styleable.CircleBarView_bottomTextColor , Color.BLACK);
        bottomTextSize = (int) type.getDimension(R.styleable.CircleBarView_bottomTextSize , DpOrPxUtils.dip2px(context , 10));
        // 布局没写单位或描述时保留上面的默认值
        if (type.getString(R.styleable.CircleBarView_unit) != null) {
            unit = type.getString(R.styleable.CircleBarView_unit);
        }
        if (type.getString(R.styleable.CircleBarView_description) != null) {
            description = type.getString(R.styleable.CircleBarView_description);
        }
        type.recycle();
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(barWidth);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(barWidth);
        //第1行 大字体
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        //Text 的字体颜色
        textPaint.setColor(textColor);
        //Text 的字体大小
        textPaint.setTextSize(textSize);
        //加粗
        textPaint.setStrokeWidth(20);
        //第一行下面 关于
        bottomTextPaint = new Paint();
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setDither(true);
        bottomTextPaint.setTextAlign(Paint.Align.CENTER);
        //Text 的字体颜色
        bottomTextPaint.setColor(bottomTextColor);
        //Text 的字体大小
        bottomTextPaint.setTextSize(bottomTextSize);
        //加粗
        bottomTextPaint.setStrokeWidth(10);
        linearGradient = new LinearGradientUtil(R.color.color_qiandao, R.color.color_qiandao);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mRectF , startAngle , sweepAngle , false , bgPaint);  //背景圆环

        // Rounds the percent to a whole number, for example curPercent 0.004 gives "0" and skips
        // the progress arc, while 0.012 gives "1" and draws it.
        int num = Integer.parseInt(String.format("%.0f" , curPercent * 100));
        if (num > 0) {
            // Clamps the stored field itself, so a later draw also sees at most 270 until
            // something recomputes it.
            if (progressSweepAngle > 270) {
                progressSweepAngle = 270;
            }
            canvas.drawArc(mRectF , startAngle , progressSweepAngle , false , progressPaint);  //当前进度
        }

        // Half the width serves both as the horizontal center and as the vertical reference,
        // because the ring occupies a square of side equal to the width.
        drawText(canvas, getWidth() / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec , int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec , heightMeasureSpec);
        // Each axis is resolved separately and the shorter one then sets both the ring size and
        // the width.
        int height = measureSize(defaultSize , heightMeasureSpec);
        int width = measureSize(defaultSize , widthMeasureSpec);
        int min = Math.min(width , height);// 获取View最短边的长度
        setMeasuredDimension(min , min+40);// 宽为最短边，高为最短边加40，留出下方文字的位置
        if (min >= barWidth * 2) {// 当View的实际大小比barWidth*2要大时才去设置圆环的范围，否则显示为一个点
            // Insets the ring by half the stroke so the stroke stays inside the square; for
            // example min 300 and barWidth 20 give the rect (10, 10, 290, 290). When the view is
            // too small, mRectF keeps its earlier value.
            mRectF.set(barWidth / 2 , barWidth / 2 , min - barWidth / 2 , min - barWidth / 2);// 设置矩形
        }
    }


    /**
     * Only stores the value: no animation, no tick thread and no redraw, so the change shows at
     * the next draw or tick.
     */
    public void setProgressNum(float progressNum) {
        this.progressNum = progressNum;
    }

    /**
     * duration is passed to Animation.setDuration and so is in milliseconds. Each call starts a
     * new tick thread and stores it in thread, and the previous thread's loop sees it is no longer
     * current and exits after its next sleep.
     */
    public void setProgressNum(Context context, float progressNum, float maxNum, int duration) {
        this.anim.setDuration(duration);
        // The fields are assigned right after this call, and CircleBarAnim reads progressNum and
        // maxNum in every frame it computes.
        startAnimation(this.anim);
        this.progressNum = progressNum;

        this.maxNum = maxNum;
        this.context = context;
        // Must be true before the thread starts, or the loop condition fails at once and no tick
        // is ever sent.
        flag = true;
        // 每秒通知一次刷新，直到 setStopTimer 被调用或本方法换上新线程
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (flag && thread == Thread.currentThread()) {
                    Message message = new Message();
                    message.what = 1;
                    // The first message is sent right away, so notifyOndraw advances progressNum
                    // by one as soon as the thread starts, then again about every 1000 ms.
                    handler.sendMessage(message);

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {

                        // An interrupt only cuts the sleep short; the loop then checks flag and
                        // thread again, which setStopTimer has already cleared.
                        Log.e("reejee", "线程error=" + e.toString());
                    }

                }
            }
        });
        thread.start();
    }

    /**
     * Can be called from any thread, because it redraws through postInvalidate; it leaves
     * progressNum and maxNum as they were.
     */
    public void setStopTimer() {
        flag = false;
        if (thread != null) {
            // Wakes the thread if it is sleeping, so it leaves the loop without waiting out the
            // rest of the second.
            thread.interrupt();
        }

        thread = null;
        countDownTimeString = "00:00:00";
        progressSweepAngle=0;
        curPercent=0;
        postInvalidate();
    }

    /**
     * Runs once per tick through handler. For example, progressNum 3599 with maxNum 7200 and
     * sweepAngle 360 becomes 3600, curPercent 0.5 and progressSweepAngle 180.
     */
    private void notifyOndraw() {
        progressNum++;
        // The large text is rebuilt from the whole-number count on every tick through
        // StringUtil.change.
        countDownTimeString = StringUtil.change((int) progressNum);
        curPercent = progressNum / maxNum;
        progressSweepAngle = sweepAngle * (progressNum) / maxNum;
        int num = Integer.parseInt(String.format("%.0f" , curPercent * 100));
        // Past 100 percent the arc is pinned at 270 degrees, the same cap onDraw applies.
        if (num > 100) {
            progressSweepAngle = 270;
        }
        // 到达各阶段时长（秒）时发送广播
        if (progressNum == 5*60*60 && context != null) {
            Intent intent = new Intent();
            intent.setAction("CircleBarViewTimer");
            intent.putExtra("status", "2");
            context.sendBroadcast(intent);
        }
        if (progressNum == 8*60*60 && context != null) {
            Intent intent = new Intent();
            intent.setAction("CircleBarViewTimer");
            intent.putExtra("status", "3");
            context.sendBroadcast(intent);
        }
        if (progressNum == 12*60*60 && context != null) {
            Intent intent = new Intent();
            intent.setAction("CircleBarViewTimer");
            intent.putExtra("status", "4");
            context.sendBroadcast(intent);
        }
        if (progressNum == 18*60*60 && context != null) {
            Intent intent = new Intent();
            intent.setAction("CircleBarViewTimer");
            intent.putExtra("status", "5");
            context.sendBroadcast(intent);
        }
        if (progressNum == 24*60*60 && context != null) {
            Intent intent = new Intent();
            intent.setAction("CircleBarViewTimer");
            intent.putExtra("status", "6");
            context.sendBroadcast(intent);
        }
        if (progressNum == 48*60*60 && context != null) {
            Intent intent = new Intent();
            intent.setAction("CircleBarViewTimer");
            intent.putExtra("status", "7");
            context.sendBroadcast(intent);
        }
        if (progressNum == 56*60*60 && context != null) {
            Intent intent = new Intent();
            intent.setAction("CircleBarViewTimer");
            intent.putExtra("status", "8");
            context.sendBroadcast(intent);
        }
        if (progressNum == 72*60*60 && context != null) {
            Intent intent = new Intent();
            intent.setAction("CircleBarViewTimer");
            intent.putExtra("status", "9");
            context.sendBroadcast(intent);
        }
        // postInvalidate is used so the redraw request is valid even when the handler's thread is
        // not the UI thread.
        postInvalidate();
    }

    /**
     * Runs a 50-second CountDownTimer ticking every 1000 ms. Each tick turns the remaining time
     * into a display string and moves the gauge back one step.
     */
    private void getCountDownTime() {
        timer = new CountDownTimer(50000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //获得天数
                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                //得到除以天数以后的小时数
                long hour = (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                //得到除以小时以外的分钟数
                long minute = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                //得到除以分钟以外的秒数
                long second = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
                // Splitting 45000 ms left gives 0 days, 0 hours, 0 minutes and 45 seconds. These
                // branches are tested in order, and only the first one that matches adds a leading
                // zero.
                if (hour < 10) {
                    countDownTimeString = "0" + hour + ":" + minute + ":" + second;
                } else if (minute < 10) {
                    countDownTimeString = hour + ":0" + minute + ":" + second;
                } else if (second < 10) {
                    countDownTimeString = hour + ":" + minute + ":0" + second;
                } else {
                    countDownTimeString = hour + ":" + minute + ":" + second;
                }
                // Counting down mirrors notifyOndraw, with curPercent and progressSweepAngle
                // recomputed from the lowered progressNum.
                progressNum--;
                Log.d("reejee", "progressNum=" + progressNum);
                curPercent = progressNum / maxNum;
                Log.d("reejee", "curPercent=" + curPercent);
                progressSweepAngle = sweepAngle * (progressNum) / maxNum;
                Log.d("reejee", "progressSweepAngle=" + progressSweepAngle);
                postInvalidate();
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * EXACTLY uses the parent's size, AT_MOST caps defaultSize at the parent's limit, and any
     * other mode keeps defaultSize.
     */
    private int measureSize(int defaultSize , int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {   //fill_parent or 精确值
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {  //wrap_content
            result = Math.min(result , specSize);
        }
        return result;
    }

    // 文字信息
    private void drawText(Canvas canvas, int radius) {
        // Only the large text depends on countDownTimeString; the caption and percent line are
        // skipped with it when it is blank.
        if (!StringUtils.isBlank(countDownTimeString)) {
            String percent = String.format("%.0f" , curPercent * 100);
            // The percent line never shows more than 100, even though notifyOndraw lets curPercent
            // go higher.
            if (Integer.parseInt(percent) > 100) {
                percent = 100 + "";
            }
            Rect rect = new Rect();// 文字所在矩形，可以理解为文字的边框
            textPaint.getTextBounds(countDownTimeString , 0 , countDownTimeString.length() , rect);
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            bottomTextPaint.getTextBounds(countDownTimeString , 0 , countDownTimeString.length() , rect);
            Paint.FontMetricsInt fontMetrics1 = bottomTextPaint.getFontMetricsInt();
            // The baseline sits 130 pixels above the point where the large font would be
            // vertically centered on radius. From it, the caption is drawn at baseline, the large
            // text one large-font line lower, and the percent line a further small-font line plus
            // 40 pixels lower.
            int baseline = radius + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom-130; // 文字基准线的高度
            //中间大字
            canvas.drawText(countDownTimeString , radius , baseline + fontMetrics.bottom - fontMetrics.top , textPaint);  // 水平居中，所以将其作为中点x值
            //中间下方字
            canvas.drawText("您已断食" , radius , baseline , bottomTextPaint);  // 水平居中，所以将其作为中点x值
            //最下面的关于
            canvas.drawText(description+percent + unit , radius , baseline + (fontMetrics.bottom - fontMetrics.top) + (fontMetrics1.bottom - fontMetrics1.top)+40 , bottomTextPaint);  // 水平居中，所以将其作为中点x值
        }
    }


    /**
     * Each frame scales curPercent and progressSweepAngle by interpolatedTime, so the ring and
     * percent grow from zero to progressNum/maxNum over the animation's duration.
     */
    public class CircleBarAnim extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime , Transformation t) {
            super.applyTransformation(interpolatedTime , t);
            // For example, progressNum 30 and maxNum 60 at interpolatedTime 0.5 give curPercent
            // 0.25.
            curPercent = (interpolatedTime * progressNum) / maxNum;
            progressSweepAngle = sweepAngle * interpolatedTime * progressNum / maxNum;
            // With a gradient set, the ring and both text paints take the color for the current
            // fraction, so the color changes along with the progress.
            if (isGradient) {
                progressPaint.setColor(linearGradient.getColor(curPercent));
                textPaint.setColor(linearGradient.getColor(curPercent));
                bottomTextPaint.setColor(linearGradient.getColor(curPercent));
            }
            postInvalidate();
        }
    }

    /**
     * This is the only place isGradient is turned on. The arguments are used directly as color
     * values, and colors change only while CircleBarAnim runs.
     */
    public void setLinearGradient(int StartColor, int EndColor) {
        linearGradient = new LinearGradientUtil(StartColor, EndColor);
        isGradient = true;
    }
}
