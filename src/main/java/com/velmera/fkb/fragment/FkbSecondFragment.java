/*
 * Shows a plan screen whose two panels, calendar and task list are driven by a chain of server
 * calls. Each onResume asks for the plan state, and that state picks the visible panel. State 2
 * also loads the plan, its tasks and the day's encouragement, and every 200 state response goes on
 * to getCount and then getAll. The plan's start and end dates, kept in kaishi and jieshu, bound
 * the calendar: days outside them are intercepted, days after today are refused, and an accepted
 * pick moves jintian and reloads that day's tasks. The SP_RILI preference gates getTaskList, and
 * isComeIn, set by lazyLoad and the tab broadcast, decides whether state 3 shows the certificate
 * dialog.
 */
package com.velmera.fkb.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.velmera.fkb.R;
import com.velmera.fkb.activity.WebActivity;
import com.velmera.fkb.activity.rxbg.DSPlanActivity;
import com.velmera.fkb.activity.rxbg.PGActivity;
import com.velmera.fkb.activity.rxbg.PGActivity2;
import com.velmera.fkb.activity.rxbg.PGActivity3;
import com.velmera.fkb.activity.rxbg.PGActivity4;
import com.velmera.fkb.activity.rxbg.certificate.ZSActivity;
import com.velmera.fkb.adapter.DailyTaskAdapter;
import com.velmera.fkb.adapter.FkbChildDSPlanAdapter;
import com.velmera.fkb.base.BaseFragment;
import com.velmera.fkb.bean.BGPlanTopBean;
import com.velmera.fkb.bean.BGStateBean;
import com.velmera.fkb.bean.BGTaskListBean;
import com.velmera.fkb.bean.BaseBean;
import com.velmera.fkb.bean.CountBean;
import com.velmera.fkb.bean.DSPlanBean;
import com.velmera.fkb.bean.EncourageBean;
import com.velmera.fkb.core.SPManager;
import com.velmera.fkb.customview.Commom2222Dialog;
import com.velmera.fkb.customview.CommomOutSideFalseDialog;
import com.velmera.fkb.network.GsonArrayCallback;
import com.velmera.fkb.network.OkHttpUtils;
import com.velmera.fkb.utils.ChildListView;
import com.velmera.fkb.utils.StringUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FkbSecondFragment extends BaseFragment {

    /**
     * llTop is shown for every state except 2 and for non-200 state results; llBottom is shown
     * only for state 2.
     */
    private LinearLayout llBottom,llTop;
    private ScrollView scrollView;
    private TextView tvRight,tvRightTop,tvday1,tvday2,tvDailyTest;
    private ListView listView;
    private ChildListView childListView;
    private BroadReceiver broadReceiver;
    private CalendarView mCalendarView;
    private Switch sSwitch;
    /**
     * Colour lists filled once by getWeekColor and read by refreshUI at indices 0 to 29: colors10
     * repeats two color_rilia then five color_rilib per week for 35 entries, colors5 holds 31
     * color_rilia, and colors15 holds 31 entries split into rilia, rilib and rilic.
     */
    private List<Integer> colors10 = new ArrayList<>();
    private List<Integer> colors5 = new ArrayList<>();
    private List<Integer> colors15 = new ArrayList<>();
    private FkbChildDSPlanAdapter fkbChildDSPlanAdapter;
    private DailyTaskAdapter dailyTaskAdapter;
    /**
     * Plan start and end as yyyy/MM/dd strings set by getPlan; until then they hold no date, so
     * the calendar callbacks fail to parse them and skip their range checks.
     */
    private String kaishi = "",jieshu = "";
    /**
     * Day whose tasks are listed and edited, as yyyy/MM/dd; starts as today in initData and
     * changes only on an accepted calendar pick.
     */
    private String jintian = "";
    /**
     * Chooses the colour list in refreshUI (2 uses colors5, 3 uses colors10, 1 uses colors15, any
     * other value one fixed colour) and is passed to DailyTaskAdapter.
     */
    private int planType = 0;//辟谷计划类型
    /**
     * Today's date captured once in initData; only getEncourage reads it, so the encouragement
     * text does not follow calendar picks.
     */
    private String huashuTime = "";
    /**
     * Filled by getCount before getAll runs, so the plan list adapter is built with the fresh
     * value.
     */
    private Integer RXBGCount = 0;
    /**
     * When true, a state 3 response opens the certificate dialog; set by lazyLoad and by a tab
     * broadcast with index 1, cleared by any other index and after the dialog is shown.
     */
    private boolean isComeIn = false;
    /**
     * Becomes 3 once getState sees state 3 and is not reset anywhere in this class; getAll passes
     * it to FkbChildDSPlanAdapter.
     */
    private int stateAdapter = 0;

    @Override
    public void onNoDoubleClick(View v) {

    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in onCreate, so the receiver held by the
        // activity does not outlive this fragment.
        super.onDestroy();
        mActivity.unregisterReceiver(broadReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContenLayout(R.layout.fragment_fkb_second);
        super.onCreate(savedInstanceState);
        // Receives only "onTabChanged" broadcasts; the receiver is registered on the host activity
        // and stays registered until onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("onTabChanged");
        broadReceiver = new BroadReceiver();
        mActivity.registerReceiver(broadReceiver,intentFilter);
    }

    @Override
    protected void lazyLoad() {
        // Returns early when the fragment is both prepared and visible; in every other case it
        // marks isComeIn so the next state 3 response shows the certificate.
        if (isPrepared && isVisible) {
            return;
        }
        isComeIn = true;
    }

    @Override
    protected void initView() {

        // Each plan-flow activity is reached through its static instance and finished only if that
        // instance is non-null, because the activity may not be open.
        if(DSPlanActivity.instance != null){
            DSPlanActivity.instance.finish();
        }
        if (PGActivity4.instance != null){
            PGActivity4.instance.finish();
        }
        if (PGActivity3.instance != null){
            PGActivity3.instance.finish();
        }
        if (PGActivity2.instance != null){
            PGActivity2.instance.finish();
        }
        if (PGActivity.instance != null){
            PGActivity.instance.finish();
        }

        tvRight = mContentView.findViewById(R.id.tv_right);
        scrollView = mContentView.findViewById(R.id.scrollView);
        llBottom = mContentView.findViewById(R.id.llBottom);
        childListView = mContentView.findViewById(R.id.childListview);
        tvRightTop = mContentView.findViewById(R.id.tv_rightTop);
        tvday1 = mContentView.findViewById(R.id.dayOne);
        tvday2 = mContentView.findViewById(R.id.dayTwo);
        tvDailyTest = mContentView.findViewById(R.id.dailyTest);
        sSwitch = mContentView.findViewById(R.id.slideSwitch);
        llTop = mContentView.findViewById(R.id.llTopType);
        scrollView.scrollTo(0,0);

        // The toggle sends notify=1 when checked and 0 when not. getPlan also calls setChecked
        // with the server value, which fires this listener and sends that same value back whenever
        // it differs from the current state.
        sSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    editNotify(1);
                }else {
                    editNotify(0);
                }
            }
        });
        
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a confirmed choice dismisses the dialog and calls reset(); any other
                // outcome leaves the plan untouched.
                Commom2222Dialog commom2222Dialog
                        = new Commom2222Dialog(mActivity, R.style.dialog, "更换模式", "更换模式将丢失当前进度！", new Commom2222Dialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm){
                            dialog.dismiss();
                            reset();
                        }
                    }
                });
                commom2222Dialog.setTitleVisible(View.GONE)
                        .setNegativeButtonVisible(View.VISIBLE).setNegativeButton("取消")
                        .setPositiveButton("确认更换").setPosiButtonTextColor(R.color.color_dialog_red).setContent2TextColor(R.color.text_color_black50).show();
            }
        });
        tvRightTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page title and address travel to WebActivity as the "title" and "url"
                // extras.
                startActivity(new Intent(mActivity, WebActivity.class)
                        .putExtra("title","兑换码")
                        .putExtra("url","https://service.example/health-H5/#/redeemCode?app_webVeiw=true"));
            }
        });
        listView = mContentView.findViewById(R.id.listview);
        mCalendarView = mContentView.findViewById(R.id.calendarView);

        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user clicks are handled; selections made by code, such as scrollToCurrent,
                // pass through without effect.
                if (isClick){
                    int year1 = mCalendarView.getCurYear();
                    int month1 = mCalendarView.getCurMonth();
                    int day1 = mCalendarView.getCurDay();
                    String mon1= "";
                    String day11 = "";
                    // Month and day are zero-padded to match yyyy/MM/dd, so month 3 becomes "03"
                    // while month 11 stays "11"; both the today string and the picked string must
                    // use this form for the parse below.
                    if (month1<10){
                        mon1 = "0"+month1;
                    }else {
                        mon1 = month1 + "";
                    }
                    if (day1<10){
                        day11 = "0"+day1;
                    }else {
                        day11 = day1 + "";
                    }
                    String jintian1 = year1 + "/" + mon1 + "/" +day11;
                    String MON = calendar.getMonth()<10?"0"+calendar.getMonth():""+calendar.getMonth();
                    String DAY = calendar.getDay()<10?"0"+calendar.getDay():""+calendar.getDay();
                    // The picked day becomes jintian only when accepted, so later getTaskList
                    // and editDayTask calls use the day whose list is shown.
                    String xuanze = calendar.getYear() + "/" + MON + "/"+DAY;
                    SimpleDateFormat sdf =  new SimpleDateFormat("yyyy/MM/dd" );
                    Date dt1 = null;
                    Date dt2 = null;
                    Date dt3 = null;
                    Date dt4 = null;
                    try {
                        dt1 = sdf.parse(kaishi);
                        dt2 = sdf.parse(jieshu);
                        dt3 = sdf.parse(xuanze);
                        dt4 = sdf.parse(jintian1);
                        long time1 = dt1.getTime();
                        long time2 = dt2.getTime();
                        long time3 = dt3.getTime();
                        long time4 = dt4.getTime();
                        // Picks outside the inclusive plan range do nothing. A pick inside the
                        // range but after today shows a toast and stores SP_RILI "false", which
                        // also blocks later getTaskList calls until a valid pick stores "true". A
                        // pick on or before today stores "true", moves jintian and reloads the
                        // list.
                        if (time3 >= time1 && time3 <= time2){
                            if (time3 > time4){
                                toast("还不能查看后面的任务哦");
                                SPManager.getInstance().saveString("SP_RILI","false");
                            }else {
                                SPManager.getInstance().saveString("SP_RILI","true");
                                jintian = xuanze;
                                getTaskList();
                            }
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }
            }
        });
        mCalendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

            }

            /**
             * 如果单独标记了某些不需要被点击的日期，可以在这里返回true对这些日期进行拦截
             * @param calendar 日历日期
             * @return 日期在计划范围之外时返回true
             */
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                String zimu = "";
                String zimu1 = "";

                if (calendar.getMonth() < 10){
                    zimu = "0"+calendar.getMonth();
                }else {
                    zimu = calendar.getMonth() + "";
                }
                if (calendar.getDay() < 10){
                    zimu1 = "0"+calendar.getDay();
                }else {
                    zimu1 = calendar.getDay() + "";
                }
                String jintian = calendar.getYear() + "/" + zimu + "/" + zimu1;
                SimpleDateFormat sdf =  new SimpleDateFormat("yyyy/MM/dd" );
                Date dt1 = null;
                Date dt2 = null;
                Date dt22 = null;
                long time1 = 0;
                long time2 = 0;
                long time22 = 0;
                // If any parse throws, the getTime lines are skipped and all three times stay 0,
                // so the comparison below finds nothing out of range and no day is intercepted.
                try {
                    dt1 = sdf.parse(kaishi);
                    dt2 = sdf.parse(jieshu);
                    dt22 = sdf.parse(jintian);
                    time1 = dt1.getTime();
                    time2 = dt2.getTime();
                    time22 = dt22.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Both bounds are inclusive, so the plan's first and last days stay clickable.
                if (time22<time1 || time22 > time2){
                    return true;
                }
                return false;
            }
        });

    }

    private void editNotify(int flag){
        // The flag is sent as the notify query value. The response result is read but not acted
        // on, and only a network failure gives feedback, as a toast.
        OkHttpUtils.getInstance().get("https://service.example/health/rouxingbiguPlan/api/editNotify?notify=" + flag, new GsonArrayCallback<BaseBean>() {
            @Override
            public void success(BaseBean response) {
               response.getResult();
            }

            @Override
            public void failed(Call call, IOException e) {
                toast("签到编辑接口请求错误");
            }
        });
    }

    private void showCertificate(){
        // The dialog has a single positive button; on confirm it opens ZSActivity and then
        // dismisses.
        CommomOutSideFalseDialog commomOutSideFalseDialog = new CommomOutSideFalseDialog(mActivity, R.style.dialog, "恭喜您！\n\n已完成此轮辟谷", new CommomOutSideFalseDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm){
                    startActivity(new Intent(mActivity, ZSActivity.class));
                    dialog.dismiss();

                }
            }
        });
        commomOutSideFalseDialog.setTitleVisible(View.GONE)
                .setNegativeButtonVisible(View.GONE).setPositiveButton("前往领取证书").show();
        // Clearing the flag keeps later getState calls from reopening the dialog until lazyLoad or
        // the tab broadcast sets it again.
        isComeIn = false;
    }

    @Override
    protected void initData() {
        // The view is scrolled to the current day so that getCurYear, getCurMonth and getCurDay
        // describe today's date.
        mCalendarView.scrollToCurrent();
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        int day = mCalendarView.getCurDay();
        String mon= "";
        String day1 = "";
        if (month<10){
            mon = "0"+month;
        }else {
            mon = month + "";
        }
        if (day<10){
            day1 = "0"+day;
        }else {
            day1 = day + "";
        }
        // jintian starts as today in yyyy/MM/dd. huashuTime keeps today's value for getEncourage
        // while jintian follows accepted calendar picks.
        jintian = year + "/" + mon + "/" +day1;
        huashuTime = jintian;
        // Fills the colour lists by appending, so it runs only from here.
        getWeekColor();
    }

    /**
     * State 2 shows the bottom panel and loads the plan and encouragement. States 1 and 4 show the
     * top panel. State 3 shows it too, flags the adapter and may open the certificate. Any other
     * state shows it with a toast of the code. Every 200 result continues to getCount; a non-200
     * result only shows the top panel, and a network failure leaves the panels as they were.
     */
    private void getState(){
        OkHttpUtils.getInstance().get("https://service.example/health/rouxingbiguPlan/api/getState", new GsonArrayCallback<BGStateBean>() {
            @Override
            public void success(BGStateBean response) {
                if (response.getResult() == 200){
                    if (response.getData().getState() == 2){
                        llTop.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                        getPlan();
                        getEncourage();
                    }else if (response.getData().getState() == 1 || response.getData().getState() == 4){
                        llTop.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.GONE);
                    }else if (response.getData().getState() == 3){
                        stateAdapter = 3;
                        llTop.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.GONE);
                        if (isComeIn){
                            showCertificate();
                        }

                    }else {
                        llTop.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.GONE);
                        toast("状态错误码：" + response.getData().getState());
                        Log.d("devlog",response.getData().getState()+"");
                    }
                    getCount();
                }else {
                    llTop.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // State is fetched again on every resume, so panels and lists refresh after the user
        // returns from the plan activities.
        getState();
    }

    /**
     * getAll is started only from here, after RXBGCount is stored, so the plan list always gets
     * the count from the same chain.
     */
    private void getCount(){
        OkHttpUtils.getInstance().get("https://service.example/health/uploadPermission/api/get", new GsonArrayCallback<CountBean>() {
            @Override
            public void success(CountBean response) {
                if (response.getResult() == 200){
                    RXBGCount = response.getData().getRXBG();
                    getAll();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }
        });
    }

    private void getAll(){
        OkHttpUtils.getInstance().get("https://service.example/health/rouxingbiguPlan/api/getAll", new GsonArrayCallback<DSPlanBean>() {
            @Override
            public void success(DSPlanBean response) {
                if (response.getResult() == 200){
                    // A new adapter is built on each success and replaces the old one; it receives
                    // the count and stateAdapter as they stand when the response arrives.
                    fkbChildDSPlanAdapter = new FkbChildDSPlanAdapter(mActivity, response.getData(),RXBGCount,stateAdapter);
                    childListView.setAdapter(fkbChildDSPlanAdapter);
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }
        });
    }

    private void reset(){
        OkHttpUtils.getInstance().get("https://service.example/health/rouxingbiguPlan/api/reset", new GsonArrayCallback<BaseBean>() {
            @Override
            public void success(BaseBean response) {
                // On success the top panel is shown and any open plan-flow activities are
                // finished. State is not fetched again here; the next onResume does that.
                if (response.getResult() == 200){
                    llTop.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                    if(DSPlanActivity.instance != null){
                        DSPlanActivity.instance.finish();
                    }
                    if (PGActivity4.instance != null){
                        PGActivity4.instance.finish();
                    }
                    if (PGActivity3.instance != null){
                        PGActivity3.instance.finish();
                    }
                    if (PGActivity2.instance != null){
                        PGActivity2.instance.finish();
                    }
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }
        });
    }

    /**
     * Fills the switch and day labels, then stores kaishi, jieshu and planType before calling
     * getTaskList and refreshUI, since both read those fields.
     */
    private void getPlan(){
        OkHttpUtils.getInstance().get("https://service.example/health/rouxingbiguPlan/api/getPlan", new GsonArrayCallback<BGPlanTopBean>() {
            @Override
            public void success(BGPlanTopBean response) {
                if (response.getResult() == 200){
                    // A notify value of 1 means reminders are on; any other value leaves the
                    // switch off.
                    sSwitch.setChecked(response.getData().getNotify() == 1);
                    tvday1.setText("第" + response.getData().getDay()+"天");
                    tvday2.setText("已完成" + response.getData().getSuccessDay()+"天");
                    kaishi = response.getData().getStartTime();
                    jieshu = response.getData().getEndTime();
                    planType = response.getData().getPlanType();
                    getTaskList();
                    refreshUI();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }
        });
    }

    private void getTaskList(){
        // The request is made only when SP_RILI holds "true", which the calendar stores after an
        // accepted pick.
        if (SPManager.getInstance().getString("SP_RILI").equals("true")){
            // Slashes are stripped, so jintian in yyyy/MM/dd is sent as yyyyMMdd. The adapter gets
            // both forms, and its image clicks route to editDayTask.
            OkHttpUtils.getInstance().get("https://service.example/health/rouxingbiguPlan/api/getTaskList?dateTime=" + jintian.replaceAll("/",""), new GsonArrayCallback<BGTaskListBean>() {
                @Override
                public void success(BGTaskListBean response) {
                    if (response.getResult() == 200){
                        dailyTaskAdapter = new DailyTaskAdapter(mActivity,response.getData(),
                                jintian,jintian.replaceAll("/",""),new DailyTaskAdapter.ImageOnclick() {
                            @Override
                            public void itemImgCLick(String id, int flag, int position) {

                                    editDayTask(id,flag);

                            }
                        },planType);
                        listView.setAdapter(dailyTaskAdapter);
                    }
                }

                @Override
                public void failed(Call call, IOException e) {

                }
            });
        }

    }

    private void getEncourage(){
        // The date is sent as yyyyMMdd. The label changes only when the returned content is not
        // blank, so a blank reply keeps the earlier text.
        OkHttpUtils.getInstance().get("https://service.example/health/rouxingbiguPlan/api/getEncourage?dateTime=" + huashuTime.replaceAll("/","") , new GsonArrayCallback<EncourageBean>() {
            @Override
            public void success(EncourageBean response) {
                if (response.getResult() == 200){
                    if (!StringUtil.isBlank(response.getData().getContent())){
                        tvDailyTest.setText(response.getData().getContent());
                    }
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    private void editDayTask(String id,int flag){
        // Uses the current jintian, which getTaskList also used, so a toggle edits the day whose
        // list is on screen. The result is ignored and failures are silent.
        OkHttpUtils.getInstance().get("https://service.example/health/rouxingbiguPlan/api/editDayTask?dateTime=" + jintian.replaceAll("/","") + "&taskId=" + id + "&active=" + flag, new GsonArrayCallback<BaseBean>() {
            @Override
            public void success(BaseBean response) {
                response.getResult();
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Marks the first 30 plan days on the calendar, keyed by each scheme Calendar's toString.
     * StringUtil.findDates must return at least 30 dates for the loop below.
     */
    private void refreshUI(){
        Map<String, Calendar> map = new HashMap<>();
        //获得日期
        SimpleDateFormat sdf =  new SimpleDateFormat("yyyy/MM/dd" );
        Date beginDate = null;
        try {
            beginDate = sdf.parse(kaishi);
        } catch (ParseException e) {
            Log.e("devlog", "date1日期转换失败");
        }
        Date endDate = null;
        try {
            endDate= sdf.parse(jieshu);
        } catch (ParseException e) {
            Log.e("devlog", "date2日期转换失败");
        }
        // A java.util.Calendar splits each Date. Its MONTH is zero-based, so 1 is added to match
        // the one-based month that getSchemeCalendar and the calendar callbacks use.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        List<Date> dates = StringUtil.findDates(beginDate, endDate);
        for (int we=0;we<30;we++){
            calendar.setTime(dates.get(we));
            // The colour is taken at the day's index. For planType 1, days 0 and 1 get
            // color_rilia, 2 to 8 color_rilib and 9 to 29 color_rilic. For planType 3, day 7 falls
            // at the start of the second week and gets color_rilia again.
            if (planType == 2){
                map.put(getSchemeCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH)+1, calendar.get(java.util.Calendar.DAY_OF_MONTH),colors5.get(we), "假").toString(),
                        getSchemeCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH)+1, calendar.get(java.util.Calendar.DAY_OF_MONTH),colors5.get(we), "假"));
            }else if(planType == 3){
                map.put(getSchemeCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH)+1, calendar.get(java.util.Calendar.DAY_OF_MONTH),colors10.get(we), "假").toString(),
                        getSchemeCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH)+1, calendar.get(java.util.Calendar.DAY_OF_MONTH),colors10.get(we), "假"));
            }else if (planType == 1){
                map.put(getSchemeCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH)+1, calendar.get(java.util.Calendar.DAY_OF_MONTH),colors15.get(we), "假").toString(),
                        getSchemeCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH)+1, calendar.get(java.util.Calendar.DAY_OF_MONTH),colors15.get(we), "假"));
            }else {
                // Any planType other than 1, 2 or 3 marks every day with color_rilia.
                map.put(getSchemeCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH)+1, calendar.get(java.util.Calendar.DAY_OF_MONTH),getResources().getColor(R.color.color_rilia), "假").toString(),
                        getSchemeCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH)+1, calendar.get(java.util.Calendar.DAY_OF_MONTH),getResources().getColor(R.color.color_rilia), "假"));
            }
        }

        // The whole map is handed to the calendar view in one call each time the plan loads.
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Builds a calendar-library day carrying a mark colour and mark text for setSchemeDate; only
     * year, month, day, colour and text are set.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    private void getWeekColor(){
        // Five passes of seven entries give 35 colours, enough for indices 0 to 29 with one
        // pattern per week.
        for (int i=0;i<5;i++){
            colors10.add(getResources().getColor(R.color.color_rilia));
            colors10.add(getResources().getColor(R.color.color_rilia));
            colors10.add(getResources().getColor(R.color.color_rilib));
            colors10.add(getResources().getColor(R.color.color_rilib));
            colors10.add(getResources().getColor(R.color.color_rilib));
            colors10.add(getResources().getColor(R.color.color_rilib));
            colors10.add(getResources().getColor(R.color.color_rilib));
        }
        for (int i=0;i< 31;i++){
            colors5.add(getResources().getColor(R.color.color_rilia));
        }
        // Index 0 to 1 get color_rilia, 2 to 8 color_rilib, and 9 onward color_rilic, for 31
        // entries in all.
        for (int i=0;i< 31;i++){
            if (i >= 0 && i <= 1){
                colors15.add(getResources().getColor(R.color.color_rilia));
            }else if (i > 1 && i <= 8){
                colors15.add(getResources().getColor(R.color.color_rilib));
            }else {
                colors15.add(getResources().getColor(R.color.color_rilic));
            }
        }
    }

    /**
     * Listens for tab changes from the host; the index extra defaults to -1 when it is absent, and
     * only index 1 sets isComeIn, while every other index clears it.
     */
    public class BroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("onTabChanged".equals(action)){
                int index = intent.getIntExtra("index",-1);
                if (index == 1){
                    isComeIn = true;
                }else {
                    isComeIn = false;
                }

            }
        }
    }

}
