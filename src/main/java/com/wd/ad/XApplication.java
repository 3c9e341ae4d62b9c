/*
 * Keeps the application instance for static access and initializes the OkGo HTTP client and the
 * Pgyer SDK at startup. Callers start the ad SDK later through initSdk.
 */
package com.wd.ad;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.wd.ad.CsjJhUtil.GMAdManagerHolder;
import com.wd.ad.CsjJhUtil.ICallBack;

public class XApplication extends Application {
    //广告聚合应用 id
    private static final String APP_ID = "5001121";
    /**
     * Null until onCreate runs, so getInstance must not be used before then.
     */
    private static XApplication instance;

    public static XApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        PgyerSDKManager.init(this);
    }

    //初始化广告 SDK, 完成后回调应用 id
    public static void initSdk(ICallBack<String> callBack) {
        GMAdManagerHolder.init(getInstance(), APP_ID);
        // The callback runs right after init returns, on the caller's thread, and receives the app
        // id.
        callBack.onCallBack(APP_ID);
    }
}
