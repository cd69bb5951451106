/*
 * Mixes two colors channel by channel for a fraction between them, returning an opaque color;
 * CircleBarView uses it to tint its ring and text by progress.
 */
package com.velmera.fkb.view;

import android.graphics.Color;

/**
 *  颜色渐变
 */

public class LinearGradientUtil {
    private int mStartColor;
    private int mEndColor;


    public LinearGradientUtil(int mStartColor, int mEndColor) {
        this.mStartColor = mStartColor;
        this.mEndColor = mEndColor;
    }

    public void setStartColor(int mStartColor) {
        this.mStartColor = mStartColor;
    }

    public void setEndColor(int mEndColor) {
        this.mEndColor = mEndColor;
    }

    /**
     * Fraction 0 gives the start color and 1 the end color. Red, green and blue are mixed
     * separately, and any alpha in the inputs is dropped.
     */
    public int getColor(float radio){
        int startRed=Color.red(mStartColor);
        int startBlue=Color.blue(mStartColor);
        int startGreen=Color.green(mStartColor);

        int endRed = Color.red(mEndColor);
        int endGreen =  Color.green(mEndColor);
        int endBlue = Color.blue(mEndColor);

        // Adding 0.5 before the int cast rounds: start 0, end 255 and radio 0.5 give 0 + 127.5 +
        // 0.5 = 128.
        int resultRed = (int) (startRed + ((endRed - startRed) * radio + 0.5));
        int resultGreen = (int) (startGreen + ((endGreen - startGreen) * radio + 0.5));
        int resultBlue = (int) (startBlue + ((endBlue - startBlue) * radio + 0.5));
        // Alpha is always 255. A radio outside 0 to 1 can push a channel beyond 0 to 255.
        return Color.argb(255,resultRed,resultGreen,resultBlue);

    }
}
