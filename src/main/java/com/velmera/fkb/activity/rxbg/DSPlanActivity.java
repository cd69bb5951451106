/*
 * Title-bar-only screen that stores itself in a static field when created, so other code can reach
 * the most recent instance.
 */
package com.velmera.fkb.activity.rxbg;

import android.os.Bundle;

import com.velmera.fkb.base.PlainActivity;

public class DSPlanActivity extends PlainActivity {
    public static DSPlanActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }
}
