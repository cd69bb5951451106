/*
 * Singleton wrapper around one OkHttpClient that builds GET, form POST and JSON POST requests and
 * enqueues them with a GsonArrayCallback. Every URL first passes through toServer, which can
 * redirect it to another server without changing its path.
 */
package com.velmera.fkb.network;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求。设置了系统属性 fkb.server（如 http://127.0.0.1:8080）时，每个请求的协议、主机和端口换成它
 */
public class OkHttpUtils {
    private static OkHttpUtils instance;
    /**
     * One shared client, and with it one dispatcher; AppTest reads this field by reflection to
     * count running calls.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Created lazily on first use; synchronized so concurrent first calls still share a single
     * instance and client.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public <T> void get(String url, GsonArrayCallback<T> callback) {
        enqueue(new Request.Builder().url(toServer(url)), callback);
    }

    /**
     * 表单提交；值为 null 时发空串。第三个参数调用方都传 false，未使用
     */
    public <T> void post(String url, Map params, boolean isShowLoading, GsonArrayCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Object key : params.keySet()) {
            Object value = params.get(key);
            // Keys and values are stringified with String.valueOf, and a null value is sent as an
            // empty field rather than being dropped.
            body.add(String.valueOf(key), value == null ? "" : String.valueOf(value));
        }
        enqueue(new Request.Builder().url(toServer(url)).post(body.build()), callback);
    }

    public <T> void postJson(String url, String json, Map headers, boolean isShowLoading, GsonArrayCallback<T> callback) {
        Request.Builder builder = new Request.Builder().url(toServer(url))
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
        if (headers != null) {
            for (Object key : headers.keySet()) {
                builder.addHeader(String.valueOf(key), String.valueOf(headers.get(key)));
            }
        }
        enqueue(builder, callback);
    }

    private <T> void enqueue(Request.Builder builder, GsonArrayCallback<T> callback) {
        client.newCall(builder.build()).enqueue(callback);
    }

    private static HttpUrl toServer(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        // Read on every request, so setting or clearing the property takes effect on the very next
        // call.
        String server = System.getProperty("fkb.server");
        if (server == null) {
            return httpUrl;
        }
        HttpUrl target = HttpUrl.get(server);
        // Only scheme, host and port are swapped: a request for /plan/list?a=1 keeps that path and
        // query but goes to the host and port given in fkb.server.
        return httpUrl.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
