/*
 * Lazily creates one wrapper over the private "fkb" SharedPreferences file. init must run before
 * the first getInstance, since the constructor reads appContext.
 */
package com.velmera.fkb.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值存储；Context 由 FkbApplication 在启动时交给它
 */
public class SPManager {
    private static SPManager instance;
    private static Context appContext;
    private final SharedPreferences sp;

    private SPManager() {
        sp = appContext.getSharedPreferences("fkb", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        // Resetting instance makes the next getInstance build a wrapper from the new context.
        instance = null;
    }

    public static synchronized SPManager getInstance() {
        if (instance == null) {
            instance = new SPManager();
        }
        return instance;
    }

    public void saveString(String key, String value) {
        // apply writes to disk in the background, but a getString right afterwards already sees
        // the new value in memory.
        sp.edit().putString(key, value).apply();
    }

    /**
     * 没有存过的键返回 ""
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }
}
