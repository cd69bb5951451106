/*
 * Checks under Robolectric that the generated view bindings inflate their layouts and expose the
 * expected views. It also checks that binding the view tree of a different layout fails with a
 * message naming the first view that is missing.
 */
package com.velmera.fkb.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() {
        // The inflater comes from a set-up Activity, so layouts inflate with an Activity context.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());
        LinearLayout parent = new LinearLayout(inflater.getContext());
        // Passing true attaches the inflated root to parent, which the next assertion checks as
        // the parent's first child.
        DialogViewBinding dialog = DialogViewBinding.inflate(inflater, parent, true);
        assertEquals(dialog.getRoot(), parent.getChildAt(0));
        assertNotNull(dialog.loopView);
        assertNotNull(FragmentAllArchivesBinding.inflate(inflater).viewpager);
        assertNotNull(FragmentFkbHomeBinding.inflate(inflater).circleProgress);
        assertNotNull(FragmentFkbSecondBinding.inflate(inflater).calendarView);
        assertNotNull(FragmentHome2qiBinding.inflate(inflater).refreshLayout);
    }

    @Test
    public void bindingNamesTheFirstMissingView() {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());
        try {
            // The archives layout lacks the dialog's views, so bind throws on the first lookup
            // that finds nothing. The expected message fixes guanbi as the id checked first.
            DialogViewBinding.bind(FragmentAllArchivesBinding.inflate(inflater).getRoot());
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.velmera.fkb:id/guanbi", e.getMessage());
        }
    }
}
