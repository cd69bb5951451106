/*
 * Checks MainActivity's first screen and that switching tabs changes the visible content and
 * broadcasts the selected index.
 */
package com.velmera.fkb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.velmera.fkb.activity.MainActivity;

import org.junit.Test;

import java.util.List;

public class MainActivityTest extends AppTest {

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        MainActivity activity = start(MainActivity.class, new Intent());
        // The weight comes from the test server's data, formatted with one decimal place.
        assertEquals("70.0", ((TextView) activity.findViewById(R.id.tvWeight)).getText().toString());
        assertTrue(activity.findViewById(R.id.tvStart).isShown());
        // isShown also checks every ancestor, so this tests the whole hidden tab, not only the
        // list's own visibility.
        assertFalse(activity.findViewById(R.id.childListview).isShown());

        click(activity.findViewById(R.id.tabPlan));
        assertFalse(activity.findViewById(R.id.tvStart).isShown());
        assertTrue(activity.findViewById(R.id.childListview).isShown());
        click(activity.findViewById(R.id.tabHome));
        assertTrue(activity.findViewById(R.id.tvStart).isShown());

        // Exactly two broadcasts for the whole test, one per tab click, so starting the activity
        // broadcasts none; plan is index 1 and home is 0.
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals("onTabChanged", sent.get(0).getAction());
        assertEquals(1, sent.get(0).getIntExtra("index", -1));
        assertEquals(0, sent.get(1).getIntExtra("index", -1));
    }
}
