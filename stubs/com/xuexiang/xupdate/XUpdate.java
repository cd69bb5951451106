// 替身：代替 XUpdate 更新库（本地仓库不提供），只有 AboutActivity 与 CustomUpdateParser 用到的成员。
// 取更新地址（设置了 fkb.server 时改发到它），交给解析器，有更新就弹框显示新版本；不下载、不安装
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class XUpdate {

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /**
         * 替身不下载，后台更新无从谈起
         */
        public Builder supportBackgroundUpdate(boolean support) {
            return this;
        }

        public void update() {
            HttpUrl url = HttpUrl.get(updateUrl);
            String server = System.getProperty("fkb.server");
            // The library has no such redirect; only scheme, host and port change here, so path
            // and query stay as given.
            if (server != null) {
                HttpUrl target = HttpUrl.get(server);
                url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            }
            new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                // Failures are dropped silently; the library hands them to its failure listener.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String body = response.body().string();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            show(body);
                        }
                    });
                }
            });
        }

        private void show(String body) {
            try {
                UpdateEntity entity = parser.parseJson(body);
                if (entity.isHasUpdate()) {
                    // Both buttons only close the dialog; in the library confirming starts the
                    // download.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                            .setTitle("发现新版本 V" + entity.getVersionName())
                            .setMessage(entity.getUpdateContent())
                            .setPositiveButton("知道了", null)
                            .setCancelable(!entity.isForce());
                    if (!entity.isForce()) {
                        dialog.setNegativeButton("以后再说", null);
                    }
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
