/*
 * Title-bar-only screen inherited from PlainActivity.
 */
package com.velmera.fkb.activity;

import com.velmera.fkb.base.PlainActivity;

public class YQActivity extends PlainActivity {
}
