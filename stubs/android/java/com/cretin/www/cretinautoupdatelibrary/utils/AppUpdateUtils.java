// Replacement for CretinAutoUpdate's AppUpdateUtils (not served): update dialog, APK download into the cache, install intent.
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.Toast;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.net.DownloadConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

public class AppUpdateUtils {
    private static AppUpdateUtils instance;
    private final Application app;
    private final UpdateConfig config;

    private AppUpdateUtils(Application app, UpdateConfig config) {
        this.app = app;
        this.config = config;
    }

    public static void init(Application app, UpdateConfig config) {
        instance = new AppUpdateUtils(app, config);
    }

    public static AppUpdateUtils getInstance() {
        return instance;
    }

    /**
     * Shows a plain AlertDialog on the resumed activity instead of the library's themed update
     * screen; the ignored UpdateConfig settings (theme, notification, MD5 check) have no effect.
     */
    public void checkUpdate(DownloadInfo info) {
        boolean forced = info.getForceUpdateFlag() == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(resumedActivity())
                .setTitle("发现新版本 " + info.getProdVersionName())
                .setMessage(info.getUpdateLog())
                .setCancelable(!forced)
                .setPositiveButton("立即更新", null);
        if (!forced) builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.show();
        Button update = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        update.setOnClickListener(v -> {
            if (forced) update.setEnabled(false);
            else dialog.dismiss();
            download(info, update);
        });
    }

    /**
     * Downloads with no progress display or notification, both of which the library provides, and
     * reports only success or failure at the end.
     */
    private void download(DownloadInfo info, Button update) {
        Handler main = new Handler(Looper.getMainLooper());
        File apk = new File(app.getCacheDir(), "update_" + info.getProdVersionCode() + ".apk");
        new Thread(() -> {
            Runnable done;
            try (DownloadConnection c = config.getCustomDownloadConnectionCreator().create(info.getApkUrl());
                 InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                done = () -> app.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (Exception e) {
                apk.delete();
                done = () -> Toast.makeText(app, "下载失败", Toast.LENGTH_SHORT).show();
            }
            Runnable result = done;
            main.post(() -> {
                update.setEnabled(true);
                result.run();
            });
        }).start();
    }

    private static Activity resumedActivity() {
        try {
            Class<?> thread = Class.forName("android.app.ActivityThread");
            Field activities = thread.getDeclaredField("mActivities");
            activities.setAccessible(true);
            for (Object record : ((Map<?, ?>) activities.get(thread.getMethod("currentActivityThread").invoke(null))).values()) {
                Field activity = record.getClass().getDeclaredField("activity"), paused = record.getClass().getDeclaredField("paused");
                activity.setAccessible(true);
                paused.setAccessible(true);
                Activity a = (Activity) activity.get(record);
                if (!paused.getBoolean(record) && !a.isFinishing()) return a;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("no resumed activity");
    }
}
