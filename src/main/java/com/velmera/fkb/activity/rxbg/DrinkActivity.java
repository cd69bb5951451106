/*
 * Screen with just PlainActivity's back button and label title.
 */
package com.velmera.fkb.activity.rxbg;

import com.velmera.fkb.base.PlainActivity;

public class DrinkActivity extends PlainActivity {
}
