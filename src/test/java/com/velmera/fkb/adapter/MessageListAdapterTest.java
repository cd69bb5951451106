/*
 * Checks MessageListAdapter's rows and that tapping a row opens a web page only when its message
 * has a URL.
 */
package com.velmera.fkb.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velmera.fkb.R;
import com.velmera.fkb.activity.WebActivity;
import com.velmera.fkb.bean.MessageDetilBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageListAdapterTest {

    @Test
    public void rowsShowMessagesAndOnlyThoseWithAUrlOpenIt() {
        // A plain Activity is enough as host and as the Context for inflating rows and starting
        // intents.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson builds the bean the way a response would: two messages, the first with a URL and
        // the second with an empty one.
        MessageDetilBean bean = new Gson().fromJson("{\"result\":200,\"data\":["
                + "{\"title\":\"体检报告\",\"content\":\"报告已出\",\"timeStr\":\"2026/12/01\",\"url\":\"https://service.example/report/1\"},"
                + "{\"title\":\"系统通知\",\"content\":\"欢迎使用\",\"timeStr\":\"2026/12/02\",\"url\":\"\"}]}", MessageDetilBean.class);
        ListView listView = new ListView(activity);
        listView.setAdapter(new MessageListAdapter(activity, bean.getData()));

        View first = listView.getAdapter().getView(0, null, listView);
        assertEquals("体检报告", ((TextView) first.findViewById(R.id.messageTitle)).getText().toString());
        assertEquals("报告已出", ((TextView) first.findViewById(R.id.messageText)).getText().toString());
        assertEquals("2026/12/01", ((TextView) first.findViewById(R.id.messageTime)).getText().toString());
        // The row's container view handles the tap, not the whole row.
        first.findViewById(R.id.container).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The page title is a fixed report title, not the message's own title.
        assertEquals("报告查询", intent.getStringExtra("title"));
        assertEquals("https://service.example/report/1", intent.getStringExtra("url"));

        // An empty URL starts nothing, so no intent is queued.
        listView.getAdapter().getView(1, null, listView).findViewById(R.id.container).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
