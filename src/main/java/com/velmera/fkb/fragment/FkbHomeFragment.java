/*
 * Builds a home screen for a fasting plan and keeps it in step with the server. onResume, and an
 * "onTabChanged" broadcast for tab 0, both re-fetch the fasting start time, banner list, plan
 * state, current weight and drink totals. The elapsed fasting time picks one of nine stages for
 * the center card and drives the circle progress bar. A "CircleBarViewTimer" broadcast moves the
 * card forward as time passes. Fields shared across callbacks link the parts: isGotoDrinkAndWeight
 * gates the water and weight actions, toScroll goes to the detail screen, and the volume fields
 * feed drinkJia. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.velmera.fkb.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velmera.fkb.R;
import com.velmera.fkb.activity.HomeStatusDetailActivity;
import com.velmera.fkb.activity.WebActivity;
import com.velmera.fkb.activity.rxbg.DrinkActivity;
import com.velmera.fkb.activity.rxbg.WeightManagerActivity;
import com.velmera.fkb.base.BaseFragment;
import com.velmera.fkb.bean.BGDrinkBean;
import com.velmera.fkb.bean.BGStateBean;
import com.velmera.fkb.bean.BGWeightListBean;
import com.velmera.fkb.bean.BannerListBean;
import com.velmera.fkb.bean.BaseBean;
import com.velmera.fkb.bean.DateIntergerBean;
import com.velmera.fkb.customview.Commom2222Dialog;
import com.velmera.fkb.network.GsonArrayCallback;
import com.velmera.fkb.network.OkHttpUtils;
import com.velmera.fkb.utils.StringUtil;
import com.velmera.fkb.view.CircleBarView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 首页
 */
public class FkbHomeFragment extends BaseFragment {

    private CircleBarView circleBarView;
    private Banner banner;
    private TextView tvStart;
    private RelativeLayout rlWater, rlWeight, rlCenter;
    private TextView tvCurrentVolume, tvTargetVolume, tvWeight, tvJia, tvJian;
    private TextView centertv1;
    private TextView tvCenterTitle, tvCenterDesc;
    private BroadReceiver br;
    /**
     * Last totals read by getDrink. targetVolume is sent back unchanged on every editDrink call.
     */
    private int currentVolume, targetVolume;
    /**
     * Step added or removed per +/- tap. getDrink stores it without a sign, so the direction comes
     * only from drinkJia's prefix.
     */
    private int waterCup;
    /**
     * Stage index 0 to 8 for the center card. It is set in three places: the elapsed-time bands,
     * the status broadcasts and stopTime.
     */
    private int toScroll = 0;
    /**
     * Stays false until getState reports state 2. Any water or weight tap before that shows the
     * info dialog.
     */
    private boolean isGotoDrinkAndWeight = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContenLayout(R.layout.fragment_fkb_home);
        super.onCreate(savedInstanceState);
        // The receiver is registered on the activity here, not in onResume. Broadcasts therefore
        // still reach the fragment while it is paused, until onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CircleBarViewTimer");
        intentFilter.addAction("onTabChanged");
        br = new BroadReceiver();
        mActivity.registerReceiver(br, intentFilter);
    }

    @Override
    protected void lazyLoad() {
        // After the guard nothing else runs, so all loading happens in initData and onResume.
        if (!isPrepared || !isVisible) {
            return;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume refreshes all five sources. getStartTime2 updates only the stage card and
        // progress; the start/stop label comes from getStartTime, startTime and stopTime.
        getStartTime2();
        getBannerData();
        getState();
        getWeightList();
        getDrink();
    }

    private void getDrink() {
        // The date sent to this endpoint has every "/" removed. getWeightList sends the same
        // current time unchanged.
        OkHttpUtils.getInstance().get("https://health-api.example/health/rouxingbiguPlan/api/getDrink?dateTime=" + StringUtil.getCurrentTime().replaceAll("/", ""), new GsonArrayCallback<BGDrinkBean>() {
            @Override
            public void success(BGDrinkBean response) {
                if (response.getResult() == 200) {
                    BGDrinkBean.MyData data = response.getData();
                    // With no data, the fields fall back to 0 current, 2000 target and 200 per
                    // cup, so later +/- taps still have values to send.
                    if (data == null) {
                        currentVolume = 0;
                        targetVolume = 2000;
                        waterCup = 200;
                    } else {
                        currentVolume = response.getData().getCurrentVolume();
                        targetVolume = response.getData().getTargetVolume();
                        // The volume is turned into text, any "-" is stripped, and the result is
                        // parsed back. For example, -200 becomes "200" and then 200.
                        waterCup = Integer.parseInt((response.getData().getVolume() + "").replaceAll("-", ""));
                        // A negative current total is shown as 0.
                        tvCurrentVolume.setText((currentVolume >= 0 ? currentVolume : 0) + "");
                        tvTargetVolume.setText("/" + targetVolume + "ml");
                    }
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }


    private void getState() {
        OkHttpUtils.getInstance().get("https://health-api.example/health/rouxingbiguPlan/api/getState", new GsonArrayCallback<BGStateBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BGStateBean response) {

                // State 2 enables the drink and weight actions. States 1, 3 and 4 disable them,
                // and any other state leaves the flag as it was.
                if (response.getResult() == 200) {
                    if (response.getData().getState() == 2) {
                        isGotoDrinkAndWeight = true;
                    } else if (response.getData().getState() == 1 || response.getData().getState() == 4) {
                        isGotoDrinkAndWeight = false;
                    } else if (response.getData().getState() == 3) {
                        isGotoDrinkAndWeight = false;
                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        mActivity.unregisterReceiver(br);
    }

    @Override
    protected void initView() {

        // Every listener set below points to this fragment. The ids are the cases switched on in
        // onNoDoubleClick.
        circleBarView = mContentView.findViewById(R.id.circleProgress);
        banner = mContentView.findViewById(R.id.banner);
        tvStart = mContentView.findViewById(R.id.tvStart);
        rlWater = mContentView.findViewById(R.id.rlWater);
        rlWeight = mContentView.findViewById(R.id.rlWeight);
        tvCurrentVolume = mContentView.findViewById(R.id.tvCurrentVolume);
        tvTargetVolume = mContentView.findViewById(R.id.tvTargetVolume);
        tvWeight = mContentView.findViewById(R.id.tvWeight);
        tvJia = mContentView.findViewById(R.id.tvJia);
        tvJian = mContentView.findViewById(R.id.tvJian);
        centertv1 = mContentView.findViewById(R.id.centertv1);
        tvCenterTitle = mContentView.findViewById(R.id.tvCenterTitle);
        tvCenterDesc = mContentView.findViewById(R.id.tvCenterDesc);
        rlCenter = mContentView.findViewById(R.id.rlCenter);
        rlCenter.setOnClickListener(this);
        tvStart.setOnClickListener(this);
        rlWater.setOnClickListener(this);
        rlWeight.setOnClickListener(this);
        tvJia.setOnClickListener(this);
        tvJian.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Only this one-time load sets the start/stop label from the server and starts the
        // animated progress. Resumes use getStartTime2 instead.
        getStartTime();
    }


    private void getBannerData() {
        // Asks for the first page of up to 10 articles. A non-200 result or a failure leaves the
        // banner as it was.
        OkHttpUtils.getInstance().get("https://health-api.example/health/baojunArticle/api/getList?current=1&size=10", new GsonArrayCallback<BannerListBean>() {
            @Override
            public void success(BannerListBean response) {
                if (response.getResult() == 200) {
                    List<BannerListBean.BannerBean> data = response.getData();
                    initBanner(data);
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Each successful fetch installs a fresh adapter over the whole new list.
     */
    private void initBanner(List<BannerListBean.BannerBean> bannerList) {

        banner.setAdapter(new BannerImageAdapter<BannerListBean.BannerBean>(bannerList) {

            @Override
            public void onBindView(BannerImageHolder holder, final BannerListBean.BannerBean data, int position, int size) {
                // Memory and disk caches are both skipped, so each bind loads the image again. A
                // local placeholder shows meanwhile, and corners are rounded with radius 30.
                Glide.with(holder.itemView)
                        .load(data.getImg())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .thumbnail(Glide.with(holder.itemView).load(R.mipmap.banner_defult))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .fitCenter()
                        .into(holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap opens the web screen only when the item has a non-blank url,
                        // passing its title and url as extras.
                        if (!StringUtil.isBlank(data.getUrl())) {
                            startActivity(new Intent(getActivity(), WebActivity.class).
                                    putExtra("title", data.getTitle()).
                                    putExtra("url", data.getUrl()));
                        }
                    }
                });
            }
        });
        banner.setIndicator(new RoundLinesIndicator(mActivity));
        // The selected indicator width is 15 dp, converted to pixels.
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(15));
    }

    private void getWeightList() {
        OkHttpUtils.getInstance().get("https://health-api.example/health/rouxingbiguPlan/api/getWeightList?dateTime=" + StringUtil.getCurrentTime(), new GsonArrayCallback<BGWeightListBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BGWeightListBean response) {
                if (response.getResult() == 200) {
                    // The current weight from the response is shown as is. On a failed request
                    // only a toast appears.
                    tvWeight.setText(response.getData().getCurrentWeight());
                }
            }
        });
    }

    /**
     * A positive start value means a fast is running. The elapsed value is sorted into nine bands,
     * and each bound equals the hours in its label times 3600. For example, 30000 falls in [28800,
     * 43200), which selects the "8-12" stage with toScroll 2.
     */
    private void getStartTime2() {
        OkHttpUtils.getInstance().get("https://health-api.example/health/startTime/api/get", new GsonArrayCallback<DateIntergerBean>() {
            @Override
            public void success(DateIntergerBean response) {
                if (response.getResult() == 200) {

                    try {
                        long start = response.getData();
                        // A start of zero or less leaves both the card and the progress bar
                        // untouched.
                        if (start > 0) {

                            float compareTime = StringUtil.getCompareTime(start);

                            // A negative elapsed value matches no band, so the card keeps its
                            // previous stage.
                            if (compareTime >= 0 && compareTime < 18000) {
                                centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home1));
                                tvCenterTitle.setText("血糖上升");
                                tvCenterDesc.setText("0-5小时 (血糖上升)");
                                toScroll = 0;
                            } else if (compareTime >= 18000 && compareTime < 28800) {
                                centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home4));
                                tvCenterTitle.setText("血糖恢复");
                                tvCenterDesc.setText("5-8小时 (血糖恢复)");
                                toScroll = 1;
                            } else if (compareTime >= 28800 && compareTime < 43200) {
                                centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home3));
                                tvCenterTitle.setText("糖质新生");
                                tvCenterDesc.setText("8-12小时 (糖质新生)");
                                toScroll = 2;
                            } else if (compareTime >= 43200 && compareTime < 64800) {
                                centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home7));
                                tvCenterTitle.setText("酮症状态");
                                tvCenterDesc.setText("12-18小时 (酮症状态)");
                                toScroll = 3;
                            } else if (compareTime >= 64800 && compareTime < 86400) {
                                centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home6));
                                tvCenterTitle.setText("深度酮症");
                                tvCenterDesc.setText("18-24小时 (深度酮症)");
                                toScroll = 4;
                            } else if (compareTime >= 86400 && compareTime < 172800) {
                                centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home8));
                                tvCenterTitle.setText("自噬");
                                tvCenterDesc.setText("24-48小时 (自噬)");
                                toScroll = 5;
                            } else if (compareTime >= 172800 && compareTime < 201600) {
                                centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home5));
                                tvCenterTitle.setText("生长激素升高");
                                tvCenterDesc.setText("48-56小时 (生长激素升高)");
                                toScroll = 6;
                            } else if (compareTime >= 201600 && compareTime < 259200) {
                                centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home2));
                                tvCenterTitle.setText("胰岛素水平下降");
                                tvCenterDesc.setText("56-72小时 (胰岛素水平下降)");
                                toScroll = 7;
                            } else if (compareTime >= 259200) {
                                centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home9));
                                tvCenterTitle.setText("免疫细胞再生");
                                tvCenterDesc.setText("72小时以上 (免疫细胞再生)");
                                toScroll = 8;
                            }
                            // The progress is set after the band chain, even when no band matched.
                            circleBarView.setProgressNum(compareTime);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    private void getStartTime() {
        OkHttpUtils.getInstance().get("https://health-api.example/health/startTime/api/get", new GsonArrayCallback<DateIntergerBean>() {
            @Override
            public void success(DateIntergerBean response) {
                if (response.getResult() == 200) {
                    try {
                        long start = response.getData();
                        if (start > 0) {
                            // A running fast shows the end label and starts the bar from the
                            // elapsed value. The full bar is 43200, which is 12 × 3600.
                            float compareTime = StringUtil.getCompareTime(start);
                            tvStart.setText("结束断食");
                            int totalTime = 43200;
                            circleBarView.setProgressNum(mActivity, compareTime, totalTime, 3000);
                        } else {
                            // The start label written here is the text that the tvStart case in
                            // onNoDoubleClick compares against.
                            tvStart.setText("开始断食");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.rlCenter:
                // Opens the detail screen at the current stage index.
                startActivity(new Intent(mActivity, HomeStatusDetailActivity.class).putExtra("scroll", toScroll));
                break;
            case R.id.tvStart:
                // The action depends on the label currently shown, not on a separate flag. The
                // label reads "开始断食" only when no fast is running.
                if ("开始断食".equals(tvStart.getText().toString())) {
                    startTime();
                } else {
                    // Ending a fast needs confirmation. Only the confirm button dismisses the
                    // dialog and calls stopTime, and a cancel is not handled here.
                    new Commom2222Dialog(mActivity, R.style.dialog, "结束轻断食？", "结束将清空当前断食计时进度", new Commom2222Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                stopTime();
                            }
                        }
                    }).setTitleVisible(View.GONE)
                            .setNegativeButtonVisible(View.VISIBLE)
                            .setNegativeButton("取消")
                            .setPositiveButton("确认")
                            .setPosiButtonTextColor(R.color.color_dialog_red)
                            .setContent2TextColor(R.color.text_color_black50)
                            .show();
                }

                break;
            case R.id.rlWater:
                // A gated tap shows the info dialog and returns, skipping the navigation below.
                if (!isGotoDrinkAndWeight) {
                    showDialog();
                    return;
                }
                String currentTime = StringUtil.getCurrentTime();
                // The drink screen gets the time with every "/" removed, while the weight screen
                // below gets it unchanged.
                startActivity(new Intent(mActivity, DrinkActivity.class)
                        .putExtra("time", currentTime.replaceAll("/", "")));
                break;
            case R.id.rlWeight:
                if (!isGotoDrinkAndWeight) {
                    showDialog();
                    return;
                }
                String currentTime1 = StringUtil.getCurrentTime();
                startActivity(new Intent(mActivity, WeightManagerActivity.class)
                        .putExtra("time", currentTime1));
                break;
            case R.id.tvJia:
                if (!isGotoDrinkAndWeight) {
                    showDialog();
                    return;
                }
                drinkJia("");
                break;
            case R.id.tvJian:
                if (!isGotoDrinkAndWeight) {
                    showDialog();
                    return;
                }
                // Removal is sent only while the current total is above 0. With 100 logged and a
                // 200 cup, "-200" is still sent.
                if (currentVolume > 0) {
                    drinkJia("-");
                }
                break;
        }
    }

    /**
     * drink is either "" or "-" and is placed directly before waterCup. For example, "-" with 200
     * sends drink=-200 and "" sends drink=200, with targetVolume echoed. A 200 result then
     * re-reads the totals through getDrink to refresh the text.
     */
    private void drinkJia(String drink) {
        OkHttpUtils.getInstance().get("https://health-api.example/health/rouxingbiguPlan/api/editDrink?dateTime=" + StringUtil.getCurrentTime().replaceAll("/", "")
                + "&drink=" + drink + waterCup + "&targetVolume=" + targetVolume, new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean response) {
                if (response.getResult() == 200) {
                    getDrink();
                }
            }
        });
    }

    private void showDialog() {
        // A one-button notice: the negative button is hidden, and confirming only dismisses it.
        new Commom2222Dialog(mActivity, R.style.dialog, "开启断食方案使用更多功能", new Commom2222Dialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                }
            }
        }).setTitleVisible(View.GONE)
                .setNegativeButtonVisible(View.GONE)
                .setPositiveButton("知道了")
                .show();
    }

    private void startTime() {
        // Starts a fast on the server. On success the label switches to the end text and the bar
        // restarts from 0 out of the same 43200 total used in getStartTime.
        OkHttpUtils.getInstance().get("https://health-api.example/health/startTime/api/start", new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean response) {
                if (response.getResult() == 200) {
                    tvStart.setText("结束断食");
                    int circleTotalTime = 43200;  //进度条总进度时间12小时
                    circleBarView.setProgressNum(mActivity, 0f, circleTotalTime, 3000);
                } else {
                    toast("请求失败");
                }
            }
        });
    }

    private void stopTime() {
        // Stops the fast on the server. On success the label, timer and center card go back to the
        // first stage, toScroll 0, matching the first band in getStartTime2.
        OkHttpUtils.getInstance().get("https://health-api.example/health/startTime/api/stop", new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean response) {
                if (response.getResult() == 200) {
                    tvStart.setText("开始断食");
                    circleBarView.setStopTimer();
                    centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home1));
                    tvCenterTitle.setText("血糖上升");
                    tvCenterDesc.setText("0-5小时 (血糖上升)");
                    toScroll = 0;
                } else {
                    toast("请求失败");
                }
            }
        });
    }

    /**
     * An inner class so it can update this fragment's views and fields directly.
     */
    public class BroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A status matching none of "2" to "9", or a missing one, changes nothing. Stage 0 is
            // set only by getStartTime2 and stopTime.
            if ("CircleBarViewTimer".equals(intent.getAction())) {
                // Status "2" to "9" show the same stages that getStartTime2 gives toScroll 1 to 8.
                if ("2".equals(intent.getStringExtra("status"))) {
                    centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home4));
                    tvCenterTitle.setText("血糖恢复");
                    tvCenterDesc.setText("5-8小时 (血糖恢复)");
                    toScroll = 1;
                } else if ("3".equals(intent.getStringExtra("status"))) {
                    centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home3));
                    tvCenterTitle.setText("糖质新生");
                    tvCenterDesc.setText("8-12小时 (糖质新生)");
                    toScroll = 2;
                } else if ("4".equals(intent.getStringExtra("status"))) {
                    centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home7));
                    tvCenterTitle.setText("酮症状态");
                    tvCenterDesc.setText("12-18小时 (酮症状态)");
                    toScroll = 3;
                } else if ("5".equals(intent.getStringExtra("status"))) {
                    centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home6));
                    tvCenterTitle.setText("深度酮症");
                    tvCenterDesc.setText("18-24小时 (深度酮症)");
                    toScroll = 4;
                } else if ("6".equals(intent.getStringExtra("status"))) {
                    centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home8));
                    tvCenterTitle.setText("自噬");
                    tvCenterDesc.setText("24-48小时 (自噬)");
                    toScroll = 5;
                } else if ("7".equals(intent.getStringExtra("status"))) {
                    centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home5));
                    tvCenterTitle.setText("生长激素升高");
                    tvCenterDesc.setText("48-56小时 (生长激素升高)");
                    toScroll = 6;
                } else if ("8".equals(intent.getStringExtra("status"))) {
                    centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home2));
                    tvCenterTitle.setText("胰岛素水平下降");
                    tvCenterDesc.setText("56-72小时 (胰岛素水平下降)");
                    toScroll = 7;
                } else if ("9".equals(intent.getStringExtra("status"))) {
                    centertv1.setBackground(getResources().getDrawable(R.mipmap.icon_home9));
                    tvCenterTitle.setText("免疫细胞再生");
                    tvCenterDesc.setText("72小时以上 (免疫细胞再生)");
                    toScroll = 8;
                }
            } else if ("onTabChanged".equals(intent.getAction())) {
                // A missing index defaults to -1, so only a switch to tab 0 triggers the same five
                // fetches that onResume runs.
                if (intent.getIntExtra("index", -1) == 0) {
                    getStartTime2();
                    getBannerData();
                    getState();
                    getWeightList();
                    getDrink();
                }
            }
        }
    }
}
