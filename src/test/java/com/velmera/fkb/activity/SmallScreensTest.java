/*
 * Tests two screens' display: the stage detail highlighting and scrolling to the chosen section,
 * and the payment result reading stored values.
 */
package com.velmera.fkb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.ScrollView;

import com.velmera.fkb.AppTest;
import com.velmera.fkb.R;
import com.velmera.fkb.core.SPManager;
import com.velmera.fkb.utils.share.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SmallScreensTest extends AppTest {

    @Test
    public void stageDetailHighlightsAndScrollsToItsSection() {
        HomeStatusDetailActivity activity = start(HomeStatusDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeStatusDetailActivity.class).putExtra("scroll", 3));
        assertEquals(activity.getResources().getColor(R.color.text_color_333), ((android.widget.TextView) activity.findViewById(R.id.tv44)).getCurrentTextColor());
        assertNotEquals(activity.getResources().getColor(R.color.text_color_333), ((android.widget.TextView) activity.findViewById(R.id.tv33)).getCurrentTextColor());
        ScrollView scrollView = activity.findViewById(R.id.scrollView);
        // The scroll position is the section's top plus 80 dp converted with the app's own
        // rounding.
        assertEquals(activity.findViewById(R.id.ll4).getTop() + Utils.dp2px(activity, 80), scrollView.getScrollY());
    }

    @Test
    public void paymentResultShowsStoredCountAndMoney() {
        // Saved before the activity starts so the values are there when the screen fills its text.
        SPManager.getInstance().saveString("count", "已购买 5斤挑战 1次");
        SPManager.getInstance().saveString("money", "99.00");
        AliPayResultActivity activity = start(AliPayResultActivity.class, new Intent());
        assertEquals("已购买 5斤挑战 1次", text(activity, R.id.resultContent));
        assertEquals("99.00", text(activity, R.id.resultMoney));
    }
}
