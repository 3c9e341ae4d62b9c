/*
 * Carries one ad result to callers. initNumber in the base activity grants coins only when status
 * is 1. The other fields hold a code, an eCPM as text, a view, and a splash ad object in view3.
 */
package com.wd.ad.CsjJhUtil;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

/**
 * 广告回调结果
 */

public class BackBean {
    private int status;
    private int code;
    private String ecpm;
    private View view;
    private GMSplashAd view3;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getEcpm() { return ecpm; }
    public void setEcpm(String ecpm) { this.ecpm = ecpm; }
    public View getView() { return view; }
    public void setView(View view) { this.view = view; }
    public GMSplashAd getView3() { return view3; }
    public void setView3(GMSplashAd view3) { this.view3 = view3; }
}
