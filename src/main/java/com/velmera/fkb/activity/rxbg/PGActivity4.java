/*
 * Collects two weight readings from ruler widgets, then either saves them to the server or passes
 * them on to the main screen. initView reads the profile values from intent extras. When the
 * "from" extra is "1", it also fetches the stored profile into the server fields. Tapping next in
 * that mode runs next(), which posts the stored profile with the second ruler's reading as the
 * target weight; on result 200 it calls next2() to create a plan with the same values, and the
 * screen finishes when that succeeds. In any other mode a dialog confirms, then starts
 * MainActivity with the intent values and both readings.
 */
package com.velmera.fkb.activity.rxbg;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.fkb.R;
import com.velmera.fkb.activity.MainActivity;
import com.velmera.fkb.base.BaseActivity;
import com.velmera.fkb.bean.BaseBean;
import com.velmera.fkb.bean.UserBean;
import com.velmera.fkb.customview.Commom2222Dialog;
import com.velmera.fkb.customview.TitleHelp;
import com.velmera.fkb.network.GsonArrayCallback;
import com.velmera.fkb.network.OkHttpUtils;
import com.velmera.fkb.utils.ActivityMgrUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

import yanzhikai.ruler.BooheeRuler;
import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

public class PGActivity4 extends BaseActivity {

    private BooheeRuler booheeRuler;
    private BooheeRuler booheeRuler2;
    private TextView tvWNew;
    private TextView tvWOlg;
    private TextView tvNext;
    /**
     * Both readings are assigned only inside the ruler callbacks, so a ruler that never reports
     * leaves its value null for next(), next2() or the MainActivity extras.
     */
    private String weightOld;
    private String weightNew;
    /**
     * Static handle to the most recently created instance, assigned in onCreate and cleared in
     * onDestroy.
     */
    public static PGActivity4 instance;
    private String name;
    private String age;
    /**
     * The default is replaced in initView by the intent extra, which is null when that extra is
     * absent.
     */
    private String gender = "1";
    private String height;
    /**
     * Replaced in initView by the "from" extra. Only "1" selects the fetch-and-save path, and a
     * null extra falls to the dialog path because the checks call equals on the literal.
     */
    private String from = "";
    /**
     * These hold the fetched profile, and it is these, not the intent values, that next() and
     * next2() send, so in the save path only the target weight comes from this screen.
     */
    private int serverAge;
    private int serverHeight;
    private int serverGender;
    private String serverNickName = "";
    private BigDecimal serverWeight;
    private BigDecimal serverMBweight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pgactivity4);
        instance = this;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Comparing against this keeps an older instance's late onDestroy from clearing the handle
        // after a newer instance has already replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("完善信息");
        from = getIntent().getStringExtra("from");
        name = getIntent().getStringExtra("stringName");
        age = getIntent().getStringExtra("stringAge");
        gender = getIntent().getStringExtra("stringGender");
        height = getIntent().getStringExtra("stringHeight");
        // In the "1" mode the progress bar is hidden and the profile fetch starts here; its
        // response arrives asynchronously, after initView has returned.
        if ("1".equals(from)) {
            findViewById(R.id.hori_progress).setVisibility(View.GONE);
            getUserInfo();
        } else {
            findViewById(R.id.hori_progress).setVisibility(View.VISIBLE);
        }
        booheeRuler = findViewById(R.id.ruller);
        booheeRuler2 = findViewById(R.id.ruller2);
        tvWNew = findViewById(R.id.tv_weight_new);
        tvWOlg = findViewById(R.id.tv_weight_old);
        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        booheeRuler.setCallback(new RulerCallback() {
            @Override
            public void onScaleChanging(float scale) {
                // The scale is formatted as text with the 0.1 step passed here and shown in the
                // first label; that text is also kept for the MainActivity extras.
                weightOld = RulerStringUtil.resultValueOf(scale, 0.1f);
                tvWOlg.setText(weightOld);
            }
        });
        booheeRuler2.setCallback(new RulerCallback() {
            @Override
            public void onScaleChanging(float scale) {
                Log.d("reejee", scale + "");
                // The second ruler is handled the same way, and its value becomes the target
                // weight in the save path.
                weightNew = RulerStringUtil.resultValueOf(scale, 0.1f);
                tvWNew.setText(weightNew);
            }
        });


    }

    /**
     * The server fields are filled only on result 200. Until then they keep their defaults: 0, an
     * empty nickname and null weights, and tapping next fetches again instead of saving. On 603
     * it sends the user to login, as next() does.
     */
    private void getUserInfo() {
        Map map = new HashMap();
        String urlhttp = "https://api.example/health/userInfo/api/getUserInfo";
        OkHttpUtils.getInstance().post(urlhttp, map, false, new GsonArrayCallback<UserBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(UserBean userBean) {
                // Results other than 200 and 603 are ignored without a message, leaving the server
                // fields unchanged.
                if (userBean.getResult() == 200) {
                    serverGender = userBean.getData().getGender();
                    serverNickName = userBean.getData().getNickName();
                    serverAge = userBean.getData().getAge();
                    serverHeight = userBean.getData().getHeight();
                    serverWeight = userBean.getData().getWeight();
                    serverMBweight = userBean.getData().getTargetWeight();
                } else if (userBean.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(PGActivity4.this);
                }
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                if ("1".equals(from)) {
                    // 资料未取回时不保存，以免空值覆盖资料
                    if (serverWeight == null) {
                        toast("未获取到个人资料，请稍后再试");
                        getUserInfo();
                    } else {
                        next();
                    }
                } else {
                    // Outside the "1" mode nothing is sent to the server here. The dialog shows
                    // only the positive button, and confirming forwards the values.
                    new Commom2222Dialog(this, R.style.dialog, "保存成功！修改信息请前往“我”页面", new Commom2222Dialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // The weights come from the rulers and the rest from this screen's
                                // own intent extras, so any extra missing on arrival is forwarded
                                // as null.
                                startActivity(new Intent(PGActivity4.this, MainActivity.class).putExtra("stringName", name)
                                        .putExtra("stringAge", age)
                                        .putExtra("stringGender", gender)
                                        .putExtra("stringHeight", height)
                                        .putExtra("weightOld", weightOld)
                                        .putExtra("weightNew", weightNew));
                                dialog.dismiss();
                            }
                        }
                    }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.GONE).setPositiveButton("我知道了").show();

                }

                break;
        }
    }

    private void next() {
        Map map = new HashMap();
        // The fetched weight is sent as the current weight and the second ruler's reading as the
        // target. The BigDecimal and int fields are turned into text by concatenating them with an
        // empty string.
        map.put("pictureUrl", "");
        map.put("nickName", serverNickName);
        map.put("height", serverHeight + "");
        map.put("weight", serverWeight + "");
        map.put("targetWeight", weightNew);
        map.put("gender", serverGender + "");
        map.put("age", serverAge + "");
        String urlhttp = "https://api.example/health/userInfo/api/addUserInfo";
        OkHttpUtils.getInstance().post(urlhttp, map, false, new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean baseBean) {
                if (baseBean.getResult() == 200) {
                    // Plan creation runs only after the profile save returns 200. The plan type
                    // comes from the "dsPlanType" extra and defaults to 0 when that extra is
                    // absent.
                    next2(getIntent().getIntExtra("dsPlanType", 0));
                } else if (baseBean.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(PGActivity4.this);
                } else {
                    toast(baseBean.getError());
                }
            }
        });

    }

    /**
     * 创建计划
     */
    private void next2(int type) {
        Map map = new HashMap();
        // Unlike in next(), these values are serialized as a JSON body. planType goes in as an
        // int, so it becomes a JSON number while the other values are strings.
        map.put("planType", type);
        map.put("weight", serverWeight + "");
        map.put("targetweight", weightNew);
        map.put("height", serverHeight + "");
        map.put("age", serverAge + "");
        map.put("gender", serverGender + "");
        map.put("nickName", serverNickName+"");
        JSONObject jsonObject = new JSONObject(map);

        String urlhttp = "https://api.example/health/rouxingbiguPlan/api/create";
        OkHttpUtils.getInstance().postJson(urlhttp, jsonObject.toString(), null, false, new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean baseBean) {
                if (baseBean.getResult() == 200) {
                    // The screen closes only when the plan is created; other results leave it open
                    // with a message or move the user to login.
                    finish();
                } else if (baseBean.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(PGActivity4.this);
                } else {
                    toast("保存失败");
                }

            }
        });

    }
}
