/*
 * Long and short toasts for ad messages, shown through the application instance so that callers
 * need no Context.
 */
package com.wd.ad.ylh;

import android.widget.Toast;

import com.wd.ad.CsjJhUtil.TToastNew;
import com.wd.ad.XApplication;

/**
 * 优量汇提示，使用应用的Context
 */

public class ToastUtil {
    public static void l(String msg) {
        TToastNew.show(XApplication.getInstance(), msg, Toast.LENGTH_LONG);
    }

    public static void s(String msg) {
        TToastNew.show(XApplication.getInstance(), msg, Toast.LENGTH_SHORT);
    }
}
