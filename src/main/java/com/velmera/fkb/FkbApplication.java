/*
 * Hands the application to the utility library and to SPManager before any activity runs, so
 * SPManager.getInstance() has a context.
 */
package com.velmera.fkb;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.velmera.fkb.core.SPManager;

public class FkbApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        SPManager.init(this);
    }
}
