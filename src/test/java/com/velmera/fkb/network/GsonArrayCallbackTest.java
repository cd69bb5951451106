/*
 * Serves an HTML page with status 200 on every path, sets the fkb.server property to that address,
 * and expects MainActivity to show the "request failed" toast.
 */
package com.velmera.fkb.network;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.velmera.fkb.AppTest;
import com.velmera.fkb.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class GsonArrayCallbackTest extends AppTest {

    @Test
    public void bodyThatIsNotJsonFailsTheRequest() throws Exception {
        // Port 0 takes any free port; getAddress() reads it back to build the property value.
        HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        html.createContext("/", exchange -> {
            byte[] body = "<html>维护中</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        html.start();
        System.setProperty("fkb.server", "http://127.0.0.1:" + html.getAddress().getPort());
        try {
            start(MainActivity.class, new Intent());
            assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopped in finally so the port is freed even when the assertion fails.
            html.stop(0);
        }
    }
}
