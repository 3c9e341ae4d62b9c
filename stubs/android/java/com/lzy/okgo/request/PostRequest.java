// Replacement for OkGo's PostRequest (not served): a form or multipart POST through OkHttp, answered on the main looper.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Request.Builder request = new Request.Builder();
    private boolean multipart;

    public PostRequest(String url) {
        request.url(url);
    }

    public PostRequest<T> tag(Object tag) {
        request.tag(tag);
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> headers(String key, String value) {
        request.header(key, value == null ? "" : value);
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public void execute(AbsCallback<T> callback) {
        RequestBody body;
        if (multipart && !params.isEmpty()) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) b.addFormDataPart(e.getKey(), e.getValue());
            body = b.build();
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) b.add(e.getKey(), e.getValue());
            body = b.build();
        }
        Handler main = new Handler(Looper.getMainLooper());
        // Only onSuccess or onError is ever called here; OkGo's own execute also calls onStart
        // before the request goes out and onFinish after the answer.
        OkGo.getInstance().getOkHttpClient().newCall(request.post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onError gets a Response holding only a null body, so the IOException or HTTP
                // status is lost; OkGo's own Response also carries the exception.
                main.post(() -> callback.onError(new Response<>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response r) {
                try {
                    T body = callback.convertResponse(r);
                    if (r.code() >= 400) onFailure(call, new IOException("HTTP " + r.code()));
                    else main.post(() -> callback.onSuccess(new Response<>(body)));
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    r.close();
                }
            }
        });
    }
}
