/*
 * Tests the About screen: displayed version and contacts, the intent or clipboard action behind
 * each row, and the version check against the test server.
 */
package com.velmera.fkb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.velmera.fkb.AppTest;
import com.velmera.fkb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AboutActivityTest extends AppTest {

    @Test
    public void showsVersionAndContactsAndOpensTheirActions() {
        AboutActivity activity = start(AboutActivity.class, new Intent());
        assertEquals("V1.0.0", text(activity, R.id.tvVersionName));
        assertEquals("400-820-8820", text(activity, R.id.tvPhone));
        assertEquals("qingduanshi01", text(activity, R.id.tvWXZH));

        click(activity.findViewById(R.id.ll_Phone));
        // Opens the dialer with the number filled in; it does not place a call.
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-8820", dial.getDataString());
        click(activity.findViewById(R.id.ll_WX));
        // Tapping the WeChat row copies the account name to the clipboard.
        assertEquals("qingduanshi01", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        click(activity.findViewById(R.id.ll_yinsi));
        assertEquals("隐私政策", nextStarted(activity).getStringExtra("title"));
        click(activity.findViewById(R.id.ll_YQ));
        assertEquals(YQActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void versionCheckSaysLatestOrOffersTheNewRelease() {
        AboutActivity activity = start(AboutActivity.class, new Intent());
        click(activity.findViewById(R.id.ll_banben));
        // With the server's default release, the check reports no update through a toast only.
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());

        // Publishes a newer release; the update dialog shows its name with a V prefix and its
        // content.
        server.setRelease(2, false, "1.1.0", "修复已知问题");
        click(activity.findViewById(R.id.ll_banben));
        // The update check finishes on another thread, so settle alone may not see the dialog yet.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 V1.1.0", shadowOf(dialog).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
    }
}
