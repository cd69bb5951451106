/*
 * Parses an OkHttp response body into the type argument a subclass declares, then hands the object
 * or the error to that subclass on the main thread. onResponse checks the HTTP status, parses with
 * Gson and closes the response. An HTTP error, a parse error or a null result becomes an
 * IOException and goes through onFailure, so success and failure reach the main looper the same
 * way. Subclasses must extend it directly with a concrete type, for example an anonymous class.
 */
package com.velmera.fkb.network;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 把响应体用 Gson 解析成子类声明的 T；success 与 failed 都在主线程回调
 */
public abstract class GsonArrayCallback<T> implements Callback {
    /**
     * Bound to the main looper, so each posted callback runs on the UI thread whichever thread
     * OkHttp calls from.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public abstract void success(T response);

    public abstract void failed(Call call, IOException e);

    @Override
    public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                failed(call, e);
            }
        });
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        final T result;
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // T is read from the subclass's direct superclass declaration; a subclass that is
            // itself generic, or that extends this class indirectly, fails at runtime here, and
            // that exception is not caught.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            result = new Gson().fromJson(response.body().string(), type);
            if (result == null) {
                throw new IOException("响应为空");
            }
        } catch (IOException | JsonParseException e) {
            // JsonParseException is unchecked, so it is wrapped to fit failed's IOException
            // parameter.
            onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
            return;
        } finally {
            // Runs on every path, so the body is closed before success or failed is posted.
            response.close();
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                success(result);
            }
        });
    }
}
