// Replacement for the Pgyer SDK (not served): asks the update service for the latest build and compares it with the installed one.
package com.pgyer.pgyersdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class PgyerSDKManager {
    private static Application context;

    public static void init(Application app) {
        context = app;
    }

    public static void checkVersionUpdate(CheckoutCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        // Posts an empty form, whereas Pgyer's own check endpoint requires an API key and an app
        // key among its parameters.
        Request request = new Request.Builder().url("http://update.example/apiv2/app/check")
                .post(new FormBody.Builder().build()).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onFail("网络异常: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    JsonObject answer = new Gson().fromJson(r.body().string(), JsonObject.class);
                    CheckSoftModel model = new Gson().fromJson(answer.get("data"), CheckSoftModel.class);
                    int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    if (Integer.parseInt(model.getBuildVersionNo()) > installed) main.post(() -> callBack.onNewVersionExist(model));
                    else main.post(() -> callBack.onNonentityVersionExist("当前已是最新版本"));
                } catch (Exception e) {
                    main.post(() -> callBack.onFail("检查更新失败: " + e.getMessage()));
                }
            }
        });
    }
}
