/*
 * Shows an about screen. On creation it sets up the title bar, registers the clickable rows and
 * shows the installed version name, then fetches contact details from the server to fill the phone
 * and WXZH text views. Clicks open web pages in WebActivity, open the dialer, copy WXZH to the
 * clipboard, open YQActivity or run a version check. The version check compares the server's
 * internal version with the local version code and passes any actual update to XUpdate with
 * CustomUpdateParser. phone and WXZH are the state shared between the fetch callback and the click
 * handler.
 */
package com.velmera.fkb.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.githang.statusbar.StatusBarCompat;
import com.velmera.fkb.R;
import com.velmera.fkb.base.BaseActivity;
import com.velmera.fkb.bean.UserBean;
import com.velmera.fkb.bean.VersionResult;
import com.velmera.fkb.customview.TitleHelp;
import com.velmera.fkb.network.GsonArrayCallback;
import com.velmera.fkb.network.OkHttpUtils;
import com.velmera.fkb.utils.SystemUtils;
import com.velmera.fkb.view.CustomUpdateParser;
import com.xuexiang.xupdate.XUpdate;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AboutActivity extends BaseActivity {
    /**
     * Set only by a successful contact fetch and null until then; the dial and copy actions read
     * it, together with WXZH.
     */
    private String phone;
    private String WXZH;
    private TextView tvPhone;
    private TextView tvWXZH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).setTitle("关于我们").back();
        tvPhone = findViewById(R.id.tvPhone);
        tvWXZH = findViewById(R.id.tvWXZH);
        findViewById(R.id.ll_yonghuxieyi).setOnClickListener(this);
        findViewById(R.id.ll_banben).setOnClickListener(this);
        findViewById(R.id.ll_yinsi).setOnClickListener(this);
        findViewById(R.id.ll_Phone).setOnClickListener(this);
        findViewById(R.id.ll_WX).setOnClickListener(this);
        findViewById(R.id.ll_YQ).setOnClickListener(this);
        TextView tvVersionName = findViewById(R.id.tvVersionName);
        // The name gets a "V" prefix, so a version name of 1.2.0 is shown as V1.2.0.
        tvVersionName.setText("V" + SystemUtils.getVersionName(this));
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, String> mMap = new HashMap<>();
        // Posts an empty parameter map and parses the response as a UserBean.
        OkHttpUtils.getInstance().post("https://api.example/health/contact/api/info", mMap, false, new GsonArrayCallback<UserBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(UserBean result) {
                // Only result code 200 updates the fields and views; any other code is dropped
                // silently, while a network failure shows a toast.
                if (result.getResult() == 200) {
                    phone = result.getData().getPhone();
                    WXZH = result.getData().getWechat();
                    tvPhone.setText(phone);
                    tvWXZH.setText(WXZH);
                }
            }
        });

    }

    @Override
    public void onNoDoubleClick(View v) {
        // Each registered row id maps to one action; any other id falls through to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.ll_yonghuxieyi:
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "用户协议").putExtra("url", "https://api.example/Financial/fangkongba_userAgreement.html"));
                break;
            case R.id.ll_banben:
                //版本检查
                getVersion();
                break;
            case R.id.ll_yinsi:
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "隐私政策").putExtra("url", "https://api.example/Financial/fangkongba_agreement.html"));
                break;
            case R.id.ll_Phone:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // Uses whatever number getData stored; ACTION_DIAL only opens the dialer with the
                // number filled in, so no call is placed without the user.
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
            case R.id.ll_WX:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(WXZH);
                ToastUtils.showLong("复制微信号成功");
                break;
            case R.id.ll_YQ:
                startActivity(new Intent(this, YQActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * Queries release info and compares internalVersion with SystemUtils.getVersionCode: a server
     * value of 12 against a local 12 gives the up-to-date toast, while a server 13 starts an
     * update.
     */
    private void getVersion() {
        OkHttpUtils.getInstance().get("https://api.example/health/release/api/query?deviceType=0&appType=2", new GsonArrayCallback<VersionResult>() {
            @Override
            public void failed(Call call, IOException e) {
                ToastUtils.showShort("请求失败");
            }

            @Override
            public void success(VersionResult result) {
                if (result.getResult() == 200) {
                    VersionResult.VersionData data = result.getVersionData();
                    if (data.getInternalVersion() <= SystemUtils.getVersionCode(AboutActivity.this)) {
                        toast("已经是最新版本了");
                    } else {
                        // XUpdate requests the same query URL again and parses it with
                        // CustomUpdateParser; only the non-forced branch enables
                        // supportBackgroundUpdate, so a forced update offers no background option.
                        if (data.isForce())
                            XUpdate.newBuild(mContext).updateUrl("https://api.example/health/release/api/query?deviceType=0&appType=2")
                                    .updateParser(new CustomUpdateParser())
                                    .update();
                        else
                            XUpdate.newBuild(mContext).updateUrl("https://api.example/health/release/api/query?deviceType=0&appType=2")
                                    .updateParser(new CustomUpdateParser())
                                    .supportBackgroundUpdate(true)
                                    .update();
                    }
                }
            }
        });
    }
}
