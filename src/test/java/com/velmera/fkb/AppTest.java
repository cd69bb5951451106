/*
 * Base class for app tests. Before each test it starts a local server and points fkb.server at it,
 * so OkHttpUtils sends every request there. Its helpers drive the UI the way a user would and then
 * wait until requests and main-thread callbacks are done.
 */
package com.velmera.fkb;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velmera.fkb.base.BaseActivity;
import com.velmera.fkb.network.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.FkbServer;
import okhttp3.OkHttpClient;

/**
 * 测试基类：每个测试起一个替身服务器（回环、临时端口），fkb.server 指向它
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected FkbServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; url() reports the one actually bound.
        server = new FkbServer(0);
        System.setProperty("fkb.server", server.url());
        // The click debounce time is static, so it is zeroed each time; otherwise the first click
        // of a test could be ignored as a repeat of an earlier one.
        ReflectionHelpers.setStaticField(BaseActivity.class, "lastClickTime", 0L);
    }

    @After
    public void stopServer() {
        // Cleared before the server stops, so no later request is rewritten to a dead port.
        System.clearProperty("fkb.server");
        server.stop();
    }

    /** 等所有请求答完、主线程把回调跑完 */
    protected void settle() {
        // The same client OkHttpUtils enqueues on, so its dispatcher sees every app request.
        OkHttpClient client = ReflectionHelpers.getField(OkHttpUtils.getInstance(), "client");
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // OkHttp runs the callback, which posts to the main looper, before it counts the call
            // as finished. So zero running calls plus an idle looper means the results have been
            // handled. The loop keeps going because those handlers can start new requests. The
            // limit is about 10 seconds.
            if (client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("请求没有答完");
    }

    /** 等别的线程（圆环计时、更新检查）让 condition 成立，最多约 6 秒 */
    protected void waitUntil(BooleanSupplier condition) {
        // Gives up silently after about 6 seconds; the caller's next assertion then reports the
        // failure.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** 像用户一样点一下（与上次点击隔开，不被当作连点） */
    protected void click(View view) {
        // Advancing the clock one second keeps the app's click debounce from dropping back-to-back
        // clicks.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; settle then lets
        // requests started in onCreate finish.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller.get();
    }

    /** 最近弹出的提示框的正文 */
    protected String dialogContent() {
        // Assumes a dialog has been shown and has the app's dialogContent view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogContent)).getText().toString();
    }

    /** 点最近弹出的提示框的确定键 */
    protected void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogPositive));
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected Intent nextStarted(Activity activity) {
        // Removes and returns the next started intent, or null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
