// 替身：代替 status-bar-compat 库（本地仓库不提供），只有应用调用的成员
package com.githang.statusbar;

import android.app.Activity;

/**
 * Only sets the window color; the library also switches to dark icons for light colors.
 */
public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
