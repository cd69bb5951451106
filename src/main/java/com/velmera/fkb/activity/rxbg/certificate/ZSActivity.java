/*
 * Plain title-bar screen with nothing beyond PlainActivity.
 */
package com.velmera.fkb.activity.rxbg.certificate;

import com.velmera.fkb.base.PlainActivity;

public class ZSActivity extends PlainActivity {
}
