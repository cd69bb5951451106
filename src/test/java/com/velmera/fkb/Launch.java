/*
 * Starts MainActivity against the test server and prints the home screen's fields once its
 * requests have finished; it asserts nothing.
 */
package com.velmera.fkb;

import android.content.Intent;

import com.velmera.fkb.activity.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;

/**
 * 启动应用：替身服务器 + Robolectric 里的 MainActivity，打印首页请求答完后显示的内容。
 * mvn -q test -Dtest=Launch（不在 surefire 默认的测试名单里）
 */
public class Launch extends AppTest {

    @Test
    public void home() {
        MainActivity activity = start(MainActivity.class, new Intent());
        // Shows the server's actual address, including the port chosen when the server started.
        System.out.println("服务器 " + System.getProperty("fkb.server"));
        System.out.println("首页：" + text(activity, R.id.tvStart) + " | 阶段 " + text(activity, R.id.tvCenterDesc)
                + " | 饮水 " + text(activity, R.id.tvCurrentVolume) + text(activity, R.id.tvTargetVolume)
                + " | 体重 " + text(activity, R.id.tvWeight) + "kg | 文章 "
                + ((Banner) activity.findViewById(R.id.banner)).getRealCount() + " 篇");
    }
}
