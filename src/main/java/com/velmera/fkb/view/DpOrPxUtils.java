/*
 * Forwards dp-to-px conversion to Utils.dp2px, so the rounding is the same everywhere.
 */
package com.velmera.fkb.view;

import android.content.Context;

import com.velmera.fkb.utils.share.Utils;

public class DpOrPxUtils {

    public static int dip2px(Context context, float dpValue) {
        return Utils.dp2px(context, dpValue);
    }
}
