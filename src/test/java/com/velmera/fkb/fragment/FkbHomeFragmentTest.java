/*
 * Drives the home tab of MainActivity through the AppTest helpers and the test server. It covers
 * starting and ending a fast, the stage card that follows elapsed fasting time, the article
 * banner, and the water and weight shortcuts, which only work while a plan runs. Tests that need
 * server state set it before calling start(...). The ring test starts the activity once more after
 * changing the fast start. The last test stops the server and expects the failure toast.
 */
package com.velmera.fkb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.velmera.fkb.AppTest;
import com.velmera.fkb.R;
import com.velmera.fkb.activity.HomeStatusDetailActivity;
import com.velmera.fkb.activity.MainActivity;
import com.velmera.fkb.activity.WebActivity;
import com.velmera.fkb.activity.rxbg.DrinkActivity;
import com.velmera.fkb.activity.rxbg.WeightManagerActivity;
import com.velmera.fkb.utils.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class FkbHomeFragmentTest extends AppTest {

    @Test
    public void fastStartsAndEndsWithConfirm() {
        MainActivity activity = start(MainActivity.class, new Intent());
        assertEquals("开始断食", text(activity, R.id.tvStart));
        // With no fast running, the first tap starts one at once and changes the button to "end
        // fast"; ending it below needs a confirmation.
        click(activity.findViewById(R.id.tvStart));
        assertEquals("结束断食", text(activity, R.id.tvStart));
        // 圆环最下一行：描述、百分比、单位（默认 %）
        List<String> drawn = new ArrayList<>();
        // A Canvas subclass records every drawText call, so the ring's text can be read without
        // looking at pixels; the 10×10 bitmap only gives the canvas something to draw on.
        activity.findViewById(R.id.circleProgress).draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        // The fast has only just started, so the completed-share line reads 0%.
        assertTrue(drawn.contains("已完成0%"));

        // Ending the fast opens a dialog asking "end the light fast?"; the button only goes back
        // to "start fast" after confirm().
        click(activity.findViewById(R.id.tvStart));
        assertEquals("结束轻断食？", dialogContent());
        confirm();
        assertEquals("开始断食", text(activity, R.id.tvStart));
        // Once ended, the centre card shows the same title as a fast under five hours old.
        assertEquals("血糖上升", text(activity, R.id.tvCenterTitle));
        // 服务器上的断食已清除：重新打开首页仍是未开始
        assertEquals("开始断食", text(start(MainActivity.class, new Intent()), R.id.tvStart));
    }

    @Test
    public void stageCardFollowsElapsedTimeAndOpensItsSection() {
        // 6 × 3,600,000 ms puts the start six hours back, inside the 5–8 hour stage that the title
        // and description below expect.
        server.setFastStart(System.currentTimeMillis() - 6 * 3600_000L);
        MainActivity activity = start(MainActivity.class, new Intent());
        assertEquals("结束断食", text(activity, R.id.tvStart));
        assertEquals("血糖恢复", text(activity, R.id.tvCenterTitle));
        assertEquals("5-8小时 (血糖恢复)", text(activity, R.id.tvCenterDesc));
        click(activity.findViewById(R.id.rlCenter));
        Intent intent = nextStarted(activity);
        assertEquals(HomeStatusDetailActivity.class.getName(), intent.getComponent().getClassName());
        // This stage opens the detail screen with scroll 1, while the ring test shows the same
        // stage broadcast as status "2".
        assertEquals(1, intent.getIntExtra("scroll", -1));
    }

    @Test
    public void ringBroadcastsTheNextStageWhenItIsReached() {
        start(MainActivity.class, new Intent());
        // 断食已 5 小时差 3 秒：圆环再走三秒到 5 小时，广播第 2 阶段
        server.setFastStart(System.currentTimeMillis() - (5 * 3600 - 3) * 1000L);
        MainActivity activity = start(MainActivity.class, new Intent());
        assertEquals("血糖上升", text(activity, R.id.tvCenterTitle));
        // Rather than restarting the activity, the test waits for the ring's own timer to cross
        // the five-hour mark and switch the title.
        waitUntil(() -> "血糖恢复".equals(text(activity, R.id.tvCenterTitle)));
        assertEquals("5-8小时 (血糖恢复)", text(activity, R.id.tvCenterDesc));
        boolean sent = false;
        // Scans every broadcast the application sent; |= keeps sent true once any intent has
        // action CircleBarViewTimer and status "2".
        for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            sent |= "CircleBarViewTimer".equals(intent.getAction()) && "2".equals(intent.getStringExtra("status"));
        }
        assertTrue(sent);
        click(activity.findViewById(R.id.rlCenter));
        assertEquals(1, nextStarted(activity).getIntExtra("scroll", -1));
        // Ends the running fast through its confirmation dialog, so the server is left with no
        // fast.
        click(activity.findViewById(R.id.tvStart));
        confirm();
    }

    @Test
    public void bannerShowsArticlesAndOpensTheTappedOne() {
        MainActivity activity = start(MainActivity.class, new Intent());
        Banner banner = activity.findViewById(R.id.banner);
        BannerImageAdapter adapter = (BannerImageAdapter) banner.getAdapter();
        // The adapter is expected to hold four articles.
        assertEquals(4, adapter.getRealCount());
        // The holder is created and bound by hand so its image can be clicked directly. Binding
        // position 2 must show the article titled "how to drink water while fasting", whose URL
        // ends in article?id=2.
        BannerImageHolder holder = (BannerImageHolder) adapter.onCreateViewHolder(banner, 0);
        adapter.onBindViewHolder(holder, 2);
        holder.imageView.performClick();
        Intent intent = nextStarted(activity);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("断食期间怎么喝水", intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("url").endsWith("article?id=2"));
    }

    @Test
    public void waterAndWeightWaitForARunningPlan() {
        MainActivity activity = start(MainActivity.class, new Intent());
        // With no plan running, tvJia shows the prompt "start a fasting plan to use more features"
        // instead of adding water.
        click(activity.findViewById(R.id.tvJia));
        assertEquals("开启断食方案使用更多功能", dialogContent());
        // The prompt is dismissed rather than confirmed, so the null start checked next comes from
        // the blocked weight shortcut alone.
        ShadowDialog.getLatestDialog().dismiss();
        click(activity.findViewById(R.id.rlWeight));
        assertEquals(null, nextStarted(activity));
        assertEquals("0", text(activity, R.id.tvCurrentVolume));
    }

    @Test
    public void waterCupsAddAndSubtractWhilePlanRuns() {
        // A running plan of type 1 unlocks the water buttons.
        server.startPlan(1);
        MainActivity activity = start(MainActivity.class, new Intent());
        click(activity.findViewById(R.id.tvJia));
        click(activity.findViewById(R.id.tvJia));
        // Two taps on tvJia give 400, so each cup is 200 ml. One tap on tvJian takes it back to
        // 200. The target is shown as "/2000ml".
        assertEquals("400", text(activity, R.id.tvCurrentVolume));
        assertEquals("/2000ml", text(activity, R.id.tvTargetVolume));
        click(activity.findViewById(R.id.tvJian));
        assertEquals("200", text(activity, R.id.tvCurrentVolume));
    }

    @Test
    public void shortcutsOpenWeightAndWaterWithTheirDateFormats() {
        server.startPlan(1);
        MainActivity activity = start(MainActivity.class, new Intent());
        click(activity.findViewById(R.id.rlWeight));
        Intent weight = nextStarted(activity);
        assertEquals(WeightManagerActivity.class.getName(), weight.getComponent().getClassName());
        // The weight screen gets StringUtil.getCurrentTime() unchanged, while the water screen
        // gets the same string with every "/" removed.
        assertEquals(StringUtil.getCurrentTime(), weight.getStringExtra("time"));
        click(activity.findViewById(R.id.rlWater));
        Intent water = nextStarted(activity);
        assertEquals(DrinkActivity.class.getName(), water.getComponent().getClassName());
        assertEquals(StringUtil.getCurrentTime().replaceAll("/", ""), water.getStringExtra("time"));
    }

    @Test
    public void serverDownShowsRequestFailed() {
        // With the server stopped, opening the home screen must end with the toast "request
        // failed".
        server.stop();
        start(MainActivity.class, new Intent());
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }
}
