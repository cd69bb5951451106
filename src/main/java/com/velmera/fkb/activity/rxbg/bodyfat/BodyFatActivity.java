/*
 * Screen consisting only of PlainActivity's title bar.
 */
package com.velmera.fkb.activity.rxbg.bodyfat;

import com.velmera.fkb.base.PlainActivity;

public class BodyFatActivity extends PlainActivity {
}
