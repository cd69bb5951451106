/*
 * Shows weight progress for the date in the "time" extra and lets the user record a weight or
 * start a body-fat measurement. Every onResume calls getWeightList, whose response fills the
 * start, current and target labels, the progress bar, the line chart (through setData) and the
 * history list. The record button opens a ruler popup seeded from the current-weight label. The
 * chosen value goes to editCurrentWeight, which sends it and reloads the list on success. The
 * body-fat button walks through Bluetooth, permission and GPS checks before opening
 * BodyFatActivity, and onRequestPermissionsResult continues that flow after the permission prompt.
 */
package com.velmera.fkb.activity.rxbg;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.githang.statusbar.StatusBarCompat;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.velmera.fkb.R;
import com.velmera.fkb.activity.rxbg.bodyfat.BodyFatActivity;
import com.velmera.fkb.adapter.WeightManagerAdapter;
import com.velmera.fkb.base.BaseActivity;
import com.velmera.fkb.bean.BGWeightListBean;
import com.velmera.fkb.bean.BaseBean;
import com.velmera.fkb.core.SPManager;
import com.velmera.fkb.customview.CommomDialog;
import com.velmera.fkb.customview.TitleHelp;
import com.velmera.fkb.network.GsonArrayCallback;
import com.velmera.fkb.network.OkHttpUtils;
import com.velmera.fkb.utils.StringUtil;
import com.velmera.fkb.view.MyMarkersView;
import com.velmera.fkb.view.PopMenuAndRuleview;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * 体重管理
 */
public class WeightManagerActivity extends BaseActivity {

    private LineChart lineChart;
    private ListView listView;
    private TextView tvNext;
    private TextView chushiKG;
    private TextView currentKG;
    private TextView targetKG;
    private ProgressBar progressBar;
    private WeightManagerAdapter adapter;
    /**
     * Anchor view passed to showAtLocation when the weight popup is opened.
     */
    private View view;
    /**
     * Built once in initView and reused for every recording; its item callback receives the
     * selected value as text.
     */
    private PopMenuAndRuleview popMenuAndRuleview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_manager);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("体重管理");
    }

    @Override
    protected void initData() {
        // Stores the "time" extra through SPManager under the key "SP_DATE". The network calls in
        // this class still read the same extra directly from the intent.
        SPManager.getInstance().saveString("SP_DATE", getIntent().getStringExtra("time"));
    }

    @Override
    protected void initView() {

        lineChart = findViewById(R.id.chart_weight);
        listView = findViewById(R.id.listview);
        tvNext = findViewById(R.id.tv_next);
        chushiKG = findViewById(R.id.chushi_kg);
        currentKG = findViewById(R.id.current_kg);
        targetKG = findViewById(R.id.target_kg);
        progressBar = findViewById(R.id.hori_progress);
        findViewById(R.id.tvBodyFatButton).setOnClickListener(this);
        view = findViewById(R.id.weightContainer);
        tvNext.setOnClickListener(this);
        popMenuAndRuleview = new PopMenuAndRuleview(this, R.style.pop_menu_tra_animation, 0,
                Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, new PopMenuAndRuleview.OnMenuItemClickListener() {
            @Override
            public void onItemClick(String value) {
                editCurrentWeight(value);
            }
        },"记录体重");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once at creation, refreshes the labels, chart and list
        // whenever the screen returns to the foreground, for example after BodyFatActivity closes.
        getWeightList();
    }

    private void editCurrentWeight(String value) {
        // The yyyy/MM/dd pattern cuts both dates to day precision, so comparing their timestamps
        // tells whether the "time" extra is today's date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String stringExtra = getIntent().getStringExtra("time");
        long targetTime = 0;
        long todayTime = 0;
        // If the first parse throws, both timestamps stay 0 and compare equal, so the current time
        // is sent. If only the second parse throws, the parsed target date is sent.
        try {
            targetTime = simpleDateFormat.parse(stringExtra).getTime();
            todayTime = simpleDateFormat.parse(StringUtil.getCurrentTime()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.d("reejee", todayTime + "");
        Log.d("reejee", targetTime + "");
        if (todayTime == targetTime) {//如果是今天就传当前时间戳
            targetTime = System.currentTimeMillis();
        }
        // The value is appended to the query string exactly as the popup produced it. The date
        // goes as epoch milliseconds: the exact current time for today, or local midnight of a
        // past date.
        OkHttpUtils.getInstance().get("https://api.example/health/rouxingbiguPlan/api/editCurrentWeight" + "?dateTime=" + targetTime + "&currentWeight=" + value, new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean baseBean) {
                if (baseBean.getResult() == 200) {
                    // Reloading after a successful edit is what updates the current label,
                    // progress bar, chart and list with the new value.
                    getWeightList();
                } else {
                    toast(baseBean.getError());
                }
            }
        });


    }

    private void getWeightList() {
        // Unlike in editCurrentWeight, the date goes to the server exactly as the extra holds it,
        // without parsing.
        String urlhttp = "https://api.example/health/rouxingbiguPlan/api/getWeightList" + "?dateTime=" + getIntent().getStringExtra("time");
        OkHttpUtils.getInstance().get(urlhttp, new GsonArrayCallback<BGWeightListBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BGWeightListBean bgWeightListBean) {
                if (bgWeightListBean.getResult() == 200) {
                    // The three labels show the server strings as given, before any parsing, so
                    // they update even when the progress calculation below fails.
                    chushiKG.setText(bgWeightListBean.getData().getWeight());
                    currentKG.setText(bgWeightListBean.getData().getCurrentWeight());
                    targetKG.setText(bgWeightListBean.getData().getTargetWeight());
                    //横向进度条progress
                    try {
                        double chushi = Double.parseDouble(bgWeightListBean.getData().getWeight());
                        double dang = Double.parseDouble(bgWeightListBean.getData().getCurrentWeight());
                        double mb = Double.parseDouble(bgWeightListBean.getData().getTargetWeight());
                        // value1 is the weight lost so far and value2 the planned loss, so
                        // progress is their ratio as a percentage: for start 70, current 67 and
                        // target 60 it is 3 / 10 * 100 = 30. A current weight at or above the
                        // start gives 0. A value that fails to parse skips the update and leaves
                        // the bar as it was.
                        double value1 = chushi - dang;
                        double value2 = chushi - mb;
                        if (value1 <= 0) {
                            progressBar.setProgress(0);
                        } else {
                            progressBar.setProgress((int) ((value1 / value2) * 100));
                        }
                    } catch (Exception e) {
                        Log.e("reejee", "体重返回错误");
                    }
                    //纵向体重折线数据
                    String[] list = bgWeightListBean.getData().getWeightList();
                    List<Float> data = new ArrayList<>();
                    if (list != null && list.length > 0) {
                        // Each entry is parsed on its own, so an unparseable one is logged and
                        // dropped while the others are still charted.
                        for (int i = 0; i < list.length; i++) {
                            try {
                                float value = Float.parseFloat(list[i]);
                                data.add(value);
                            } catch (Exception e) {
                                Log.e("reejee", "体重字符串转小数错误");
                            }
                        }
                    }
                    //横向时间折线数据
                    String[] date = bgWeightListBean.getData().getDateList();
                    // The chart is only rebuilt when dates and parsed weights exist; otherwise it
                    // keeps its previous data.
                    if (date != null && date.length > 0 && !data.isEmpty()) {
                        setData(data, date);
                    }
                    //体重明细列表
                    adapter = new WeightManagerAdapter(WeightManagerActivity.this, bgWeightListBean.getData().getWrightHistoryList());
                    listView.setAdapter(adapter);
                } else {
                    toast(bgWeightListBean.getError());
                }
            }
        });
    }

    /**
     * Each weight becomes an entry whose x is its index in dataList, and the x-axis formatter
     * turns that index back into the label at the same index of dates. getWeightList only calls
     * this with a non-empty list, which Collections.max below needs because it throws on an empty
     * one.
     */
    public void setData(final List<Float> dataList, String[] dates) {

        lineChart.setDrawBorders(false);//没有边框线

        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Entry entry = new Entry(i, dataList.get(i));
            entries.add(entry);
        }

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(getResources().getColor(R.color.login_se_color));//线条颜色
        dataSet.setLineWidth(2f); //设置线的宽度
        dataSet.setHighLightColor(Color.parseColor("#FFE2EAF3"));//设置高亮线条颜色
        dataSet.setDrawHorizontalHighlightIndicator(false);//不显示水平高亮方向的辅助线
        dataSet.setDrawVerticalHighlightIndicator(true);//显示纵向高亮方向的辅助线
        dataSet.setDrawCircles(false);//不画小圆点标识

        //平滑曲线
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //填充渐变色
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient_line));
        // Some properties set above are set again here, and the later call is the one in effect:
        // line width 1.75, circles drawn at size 3, and linear rather than Bezier mode.
        dataSet.setLineWidth(1.75f);
        dataSet.setCircleSize(3f);
        dataSet.setDrawCircles(true);
        dataSet.setCircleColor(getResources().getColor(R.color.login_se_color));
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(true);
        dataSet.setMode(LineDataSet.Mode.LINEAR);  //线性

        LineData lineData = new LineData(dataSet);

        lineChart.setNoDataText("暂无数据");

        // Setting this on the LineData applies it to its data sets, so point values are not drawn
        // despite the data set's own setting above.
        lineData.setDrawValues(false);

        //x轴配置
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置x轴显示在底部
        xAxis.setGranularity(1f); // 设置x轴的间隔
        xAxis.setLabelCount(7, false);  //最多显示7个值
        xAxis.setAxisMinimum(0f);
        // With the maximum at dataList.size(), the last point sits one unit before the right edge,
        // leaving an empty slot at the end of the axis.
        xAxis.setAxisMaximum(dataList.size());
        xAxis.setDrawGridLines(false);  //不显示竖线
        lineChart.getAxisRight().setEnabled(false); //隐藏右侧Y轴

        //不显示描述
        lineChart.getDescription().setEnabled(false);

        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int indexX = (int) value;
                // Any index outside dates, such as the slot at x = dataList.size() when dates has
                // the same length, gets an empty label instead of throwing.
                if (indexX < 0 || indexX >= dates.length) {
                    return "";
                }
                return dates[indexX];
            }
        });

        //y轴配置
        YAxis yAxis = lineChart.getAxisLeft();
        // 隐藏右侧Y轴
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false);
        // 隐藏左侧横线
        yAxis.setDrawGridLines(false);
        yAxis.setGranularity(20f);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);  //y坐标轴显示在表外面 (显示在线外的话，线会盖住y坐标轴的标签)
        // Both values follow the largest weight. For a maximum of 68.5 the label count is (int)
        // 70.5 = 70, and the axis runs from 0 to 69.5.
        yAxis.setLabelCount((int) (Collections.max(dataList) + 2), false);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(Collections.max(dataList) + 1);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);       //不显示说明数据对应的label（每条折线表示什么）

        // Attached as the chart's marker, which the chart draws for highlighted entries.
        MyMarkersView markerView = new MyMarkersView(this);
        lineChart.setMarker(markerView);
        // The data is set after all axis and formatter configuration, and invalidate redraws the
        // chart with it; both animations run for 1000 ms.
        lineChart.setData(lineData);
        lineChart.animateY(1000, Easing.EaseInExpo);//设置Y轴动画 控制动画速度
        lineChart.animateX(1000, Easing.EaseInExpo);//设置X轴动画
        lineChart.invalidate();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next://记录体重
                // The popup takes the weight times ten, so a label of 65.5 gives 655. parseFloat
                // throws NumberFormatException when the label does not hold a number.
                popMenuAndRuleview.setCurrentKg(Float.parseFloat(currentKG.getText().toString()) * 10);
                popMenuAndRuleview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvBodyFatButton:
                // The checks run in order: Bluetooth off leads to the permission check and the
                // enable request, GPS off leads to the settings dialog, and only with both on does
                // BodyFatActivity open.
                BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                BluetoothAdapter bluetoothAdapter = manager.getAdapter();
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (!bluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //申请蓝牙和定位权限（Android 12 起蓝牙连接权限为 BLUETOOTH_CONNECT）
                    String bluetooth = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Manifest.permission.BLUETOOTH_CONNECT : Manifest.permission.BLUETOOTH;
                    if (ActivityCompat.checkSelfPermission(this, bluetooth) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 routes the answer to onRequestPermissionsResult, which
                        // starts the enable request if any permission was granted; returning here
                        // leaves that request to the callback.
                        ActivityCompat.requestPermissions(this, new String[]{bluetooth, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                        return;
                    }
                    startActivity(enableBtIntent);
                } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    new CommomDialog(this, R.style.dialog, "请开启定位权限，用于体脂称检测服务", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // resolveActivity checks that some app handles the settings
                                // action. Without that check, startActivityForResult on a device
                                // lacking a location settings screen would throw
                                // ActivityNotFoundException.
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivityForResult(intent, 11);
                                } else {
                                    toast("该设备不支持位置服务");
                                }
                            }
                        }
                    }).setTitleVisible(View.VISIBLE).setTitle("权限申请").setNegativeButtonVisible(View.VISIBLE)
                            .setNegativeButton("取消").setPositiveButton("确定").show();

                } else {
                    // Reached only when Bluetooth is enabled and the GPS provider is on.
                    startActivity(new Intent(this, BodyFatActivity.class));
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When any entry is granted, the next step is turning Bluetooth on, as in the click.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                boolean granted = false;
                // Each result is checked on its own: every denied entry produces its own message,
                // while granted is set if at least one entry was granted.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // shouldShowRequestPermissionRationale returns false after a denial when
                        // the user chose not to be asked again, so that case gets the
                        // manual-settings message.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {//不再询问
                            Log.i("reejee", permissions[i] + " 未授权且不再询问");
                            // The system denies this at once; code 2 keeps its result out of this
                            // method, so it does not ask again in a loop.
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 2);
                            toast("权限已被设置不再询问,请手动开启");
                            //已经禁止提示了
                        } else {
                            Log.i("reejee", permissions[i] + " 未授权");
                            toast("未开启权限");
                        }
                    } else {//同意
                        granted = true;
                    }
                }
                // Because one granted entry is enough, the enable request can start while the
                // location permission is still denied.
                if (granted) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(enableBtIntent);
                }
            }
        }
    }
}
