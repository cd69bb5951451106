/*
 * Tests the plan tab of MainActivity: the cards shown when no plan runs, a running plan's day
 * counters and coloured calendar, the paid, free and finished card flows, the daily task list
 * picked from the calendar, and the reminder switch and mode reset. Private helpers open the tab,
 * format a date offset from today, find a calendar cell by its yyyyMMdd tag, and build one list
 * row through its adapter. Another helper reads the text of a toast shown with a custom view.
 * Server state is set before openPlanTab, and tests call openPlanTab again to see the tab as a
 * newly opened screen.
 */
package com.velmera.fkb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.CalendarView;
import com.velmera.fkb.AppTest;
import com.velmera.fkb.R;
import com.velmera.fkb.activity.MainActivity;
import com.velmera.fkb.activity.MyEquityActivity2;
import com.velmera.fkb.activity.WebActivity;
import com.velmera.fkb.activity.rxbg.DrinkActivity;
import com.velmera.fkb.activity.rxbg.PGActivity4;
import com.velmera.fkb.activity.rxbg.WeightManagerActivity;
import com.velmera.fkb.activity.rxbg.certificate.ZSActivity;
import com.velmera.fkb.bean.BGTaskListBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FkbSecondFragmentTest extends AppTest {

    /**
     * Each call starts a new MainActivity and switches it to the plan tab.
     */
    private MainActivity openPlanTab() {
        MainActivity activity = start(MainActivity.class, new Intent());
        click(activity.findViewById(R.id.tabPlan));
        return activity;
    }

    /**
     * Today shifted by offset days, formatted with pattern in the default locale and time zone.
     * For example, offset 1 with yyyyMMdd gives tomorrow's calendar tag.
     */
    private static String day(int offset, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    /** 日历里 today+offset 那一格 */
    private static View cell(MainActivity activity, int offset) {
        // Walks every row of the calendar and every child in it. Each child must carry a tag,
        // since toString is called on it.
        ViewGroup calendar = (CalendarView) activity.findViewById(R.id.calendarView);
        for (int r = 0; r < calendar.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                // Cells are matched by their date tag, not by their position. The AssertionError
                // below is thrown only when no cell holds today plus offset.
                if (row.getChildAt(i).getTag().toString().equals(day(offset, "yyyyMMdd"))) {
                    return row.getChildAt(i);
                }
            }
        }
        throw new AssertionError("日历里没有这一天");
    }

    /**
     * Builds a fresh row view from the adapter with no convertView, so clicks go to the listeners
     * the adapter set for that position.
     */
    private static View row(MainActivity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    private static String toolsToast() {
        // Reads the text from the message view inside the latest toast's view; the guidance-task
        // test uses it for the toast shown through ToastUtils.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void noPlanShowsThePlanCards() {
        MainActivity activity = openPlanTab();
        // With no plan, the card list at the top is shown and the running-plan section is hidden.
        assertTrue(activity.findViewById(R.id.llTopType).isShown());
        assertFalse(activity.findViewById(R.id.llBottom).isShown());
        ListView cards = activity.findViewById(R.id.childListview);
        // There are four cards. The last, at position 3, is the free one, marked by tvFree and a
        // button reading "free trial".
        assertEquals(4, cards.getAdapter().getCount());
        View free = row(activity, R.id.childListview, 3);
        assertEquals(View.VISIBLE, free.findViewById(R.id.tvFree).getVisibility());
        assertEquals("免费体验", ((TextView) free.findViewById(R.id.itemButton)).getText().toString());
    }

    @Test
    public void runningPlanShowsItsDaysAndColoursTheCalendar() {
        // A type 3 plan started today must show day 1, 0 days completed, a non-empty daily text
        // and the reminder switch off.
        server.startPlan(3);
        MainActivity activity = openPlanTab();
        assertTrue(activity.findViewById(R.id.llBottom).isShown());
        assertEquals("第1天", ((TextView) activity.findViewById(R.id.dayOne)).getText().toString());
        assertEquals("已完成0天", ((TextView) activity.findViewById(R.id.dayTwo)).getText().toString());
        assertFalse(((TextView) activity.findViewById(R.id.dailyTest)).getText().toString().isEmpty());
        assertFalse(((Switch) activity.findViewById(R.id.slideSwitch)).isChecked());
        // Today's cell and the cell two days ahead are expected in two different colours,
        // color_rilia and color_rilib. Both backgrounds must be ColorDrawable for the casts to
        // work.
        int rilia = activity.getResources().getColor(R.color.color_rilia);
        int rilib = activity.getResources().getColor(R.color.color_rilib);
        assertEquals(rilia, ((ColorDrawable) cell(activity, 0).getBackground()).getColor());
        assertEquals(rilib, ((ColorDrawable) cell(activity, 2).getBackground()).getColor());
    }

    @Test
    public void paidCardWithoutUsesLeadsToRecharge() {
        MainActivity activity = openPlanTab();
        // Card 0 is paid and the test buys no uses, so the tap shows "you have no uses of this
        // mode yet". Confirming opens the recharge screen at index 4.
        click(row(activity, R.id.childListview, 0).findViewById(R.id.itemButton));
        assertEquals("您暂未拥有此模式次数", dialogContent());
        confirm();
        Intent intent = nextStarted(activity);
        assertEquals(MyEquityActivity2.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("index", -1));
    }

    @Test
    public void paidCardWithUsesAsksThenOpensProfileStep() {
        // Two uses are bought, so the dialog shows "remaining uses: 2". Confirming opens
        // PGActivity4 with from "1" and dsPlanType 2, which is card position 1 plus one.
        server.setPermissionCount(2);
        MainActivity activity = openPlanTab();
        click(row(activity, R.id.childListview, 1).findViewById(R.id.itemButton));
        assertEquals("当前剩余次数：2次", dialogContent());
        confirm();
        Intent intent = nextStarted(activity);
        assertEquals(PGActivity4.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("from"));
        assertEquals(2, intent.getIntExtra("dsPlanType", 0));
    }

    @Test
    public void freeCardOpensProfileStepDirectly() {
        MainActivity activity = openPlanTab();
        // The free card opens the profile step with no dialog; dsPlanType 4 is again the position,
        // 3, plus one.
        click(row(activity, R.id.childListview, 3).findViewById(R.id.itemButton));
        Intent intent = nextStarted(activity);
        assertEquals(PGActivity4.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("dsPlanType", 0));
    }

    @Test
    public void finishedPlanOffersTheCertificate() {
        // Moving the start 30 days back makes the plan count as finished. Tapping a card then
        // shows the congratulations dialog, and confirming leads to the certificate screen.
        server.startPlan(1);
        server.movePlanStart(30);
        MainActivity activity = openPlanTab();
        click(row(activity, R.id.childListview, 0).findViewById(R.id.itemButton));
        assertEquals("恭喜您！\n\n已完成此轮辟谷", dialogContent());
        confirm();
        assertEquals(ZSActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void pickingTodayListsTasksAndATickIsSaved() {
        server.startPlan(1);
        MainActivity activity = openPlanTab();
        // Until a day is picked, the task list has no adapter at all.
        assertNull(((ListView) activity.findViewById(R.id.listview)).getAdapter());
        click(cell(activity, 0));
        ListView tasks = activity.findViewById(R.id.listview);
        // Picking today lists six daily tasks.
        assertEquals(6, tasks.getAdapter().getCount());
        // 被拒的明天不改变所勾的那天
        click(cell(activity, 1));
        // Ticking row 2 after tomorrow was refused must still mark today. Selecting today again
        // reloads the list, and item 2 must then report getActivty 1.
        click(row(activity, R.id.listview, 2).findViewById(R.id.img));
        click(cell(activity, 0));
        assertEquals(1, ((BGTaskListBean.MyDataInfo) tasks.getAdapter().getItem(2)).getActivty());

        // Row 0 opens weight with today's date as yyyy/MM/dd and row 1 opens water. Row 2 opens a
        // web page titled "medical guidance" whose URL ends in task?id=3, so a task's id is its
        // row index plus one.
        click(row(activity, R.id.listview, 0).findViewById(R.id.container));
        Intent weight = nextStarted(activity);
        assertEquals(WeightManagerActivity.class.getName(), weight.getComponent().getClassName());
        assertEquals(day(0, "yyyy/MM/dd"), weight.getStringExtra("time"));
        click(row(activity, R.id.listview, 1).findViewById(R.id.container));
        assertEquals(DrinkActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(row(activity, R.id.listview, 2).findViewById(R.id.container));
        Intent web = nextStarted(activity);
        assertEquals("医理指导", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("task?id=3"));
    }

    @Test
    public void futureDayIsRefusedAndDaysOutsideThePlanAreIntercepted() {
        server.startPlan(1);
        MainActivity activity = openPlanTab();
        // Tomorrow is refused with the toast "you can't view later tasks yet", and the list stays
        // without an adapter.
        click(cell(activity, 1));
        assertEquals("还不能查看后面的任务哦", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) activity.findViewById(R.id.listview)).getAdapter());

        // A negative value moves the start two days later, so today falls before the plan and
        // picking it shows no list either.
        server.movePlanStart(-2);
        activity = openPlanTab();
        click(cell(activity, 0));
        assertNull(((ListView) activity.findViewById(R.id.listview)).getAdapter());
    }

    @Test
    public void freePlanBlocksTheGuidanceTasks() {
        server.startPlan(4);
        MainActivity activity = openPlanTab();
        click(cell(activity, 0));
        ToastUtils.cancel();
        // Row 3 is a guidance task. Under plan type 4, the free plan, ticking it gives the toast
        // "this task is not available in this mode", and the item keeps activty 0.
        click(row(activity, R.id.listview, 3).findViewById(R.id.img));
        assertEquals("该模式下暂无此任务", toolsToast());
        ListView tasks = activity.findViewById(R.id.listview);
        assertEquals(0, ((BGTaskListBean.MyDataInfo) tasks.getAdapter().getItem(3)).getActivty());
    }

    @Test
    public void reminderSwitchIsSavedAndChangingModeResetsThePlan() {
        server.startPlan(1);
        MainActivity activity = openPlanTab();
        ((Switch) activity.findViewById(R.id.slideSwitch)).setChecked(true);
        settle();
        assertTrue(((Switch) openPlanTab().findViewById(R.id.slideSwitch)).isChecked());

        // tv_rightTop opens the web page titled "redeem code".
        click(activity.findViewById(R.id.tv_rightTop));
        Intent redeem = nextStarted(activity);
        assertEquals(WebActivity.class.getName(), redeem.getComponent().getClassName());
        assertEquals("兑换码", redeem.getStringExtra("title"));

        // tv_right asks "change mode?", and confirming resets the plan. Both the current activity
        // and a newly opened tab then show the plan cards again.
        click(activity.findViewById(R.id.tv_right));
        assertEquals("更换模式", dialogContent());
        confirm();
        assertTrue(activity.findViewById(R.id.llTopType).isShown());
        assertTrue(openPlanTab().findViewById(R.id.llTopType).isShown());
    }
}
