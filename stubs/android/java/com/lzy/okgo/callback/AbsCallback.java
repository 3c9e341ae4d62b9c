// Replacement for OkGo's AbsCallback (not served): turns an OkHttp response into T; results come on the main looper.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.io.IOException;

public abstract class AbsCallback<T> {
    public abstract T convertResponse(okhttp3.Response response) throws IOException;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
