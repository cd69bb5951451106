/*
 * Sends the user to the login screen as the root of a fresh task.
 */
package com.velmera.fkb.utils;

import android.app.Activity;
import android.content.Intent;

import com.velmera.fkb.activity.LoginActivity;

/**
 * 登录失效（603）时关闭所有页面并打开登录页
 */
public class ActivityMgrUtils {
    private static final ActivityMgrUtils INSTANCE = new ActivityMgrUtils();

    public static ActivityMgrUtils getInstance() {
        return INSTANCE;
    }

    public void gotoLoginAc(Activity activity) {
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so Back cannot return to
        // screens from the expired session.
        activity.startActivity(new Intent(activity, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
