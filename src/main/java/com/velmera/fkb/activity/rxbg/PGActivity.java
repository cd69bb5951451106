/*
 * Title-bar-only screen that keeps its latest instance in a static field from onCreate for other
 * code to reach.
 */
package com.velmera.fkb.activity.rxbg;

import android.os.Bundle;

import com.velmera.fkb.base.PlainActivity;

public class PGActivity extends PlainActivity {
    public static PGActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }
}
