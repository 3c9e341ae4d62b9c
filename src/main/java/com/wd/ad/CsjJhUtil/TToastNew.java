package com.wd.ad.CsjJhUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public final class TToastNew {

    private static Toast sToast;

    /**
     * 普通的toast 在子线程中调用
     *
     * @param context
     * @param msg
     */
    public static void show(Context context, String msg) {
        try {
            // A thread without a looper gets one prepared here, so a Toast can be created on it.
            boolean prepared = Looper.myLooper() == null;
            if (prepared){
                // 在子线程中调用
                Looper.prepare();
            }
            show(context, msg, Toast.LENGTH_SHORT);
            // Only a looper prepared here is run: it blocks this worker thread until that looper
            // quits. A thread that already loops (the main thread) returns at once.
            if (prepared) Looper.loop();
        } catch (Exception e) {
        }
    }
    public static void show(Context context, String msg, int length) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(length);
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            Log.i("TToast", "toast msg: " + msg);
        }
    }

    @SuppressLint("ShowToast")
    private static Toast getToast(Context context) {
        // With a null context, the last Toast is reused. It is null if none was made yet or after
        // reset, and then the message is only logged.
        if (context == null)
            return sToast;
        // The application context is used, and each call replaces the shared Toast.
        sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return sToast;
    }

    public static void reset(){
        sToast = null;
    }


}
