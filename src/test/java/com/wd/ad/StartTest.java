/*
 * Tests the splash paths. A first start, after the agreement dialog, shows a splash ad and then
 * home; a failed ad load still reaches home. A later start resets the hourly counters, a newer
 * build forces a download and install prompt, and a dead server toasts. bean() seeds non-zero
 * counters so each reset can be seen, and laterStart clears the first-start flag so splash skips
 * the agreement dialog.
 */
package com.wd.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.lzy.okgo.OkGo;
import com.w.juxiangshenghuo.SelectActivity;
import com.w.juxiangshenghuo.SplashActivity;
import com.wd.ad.models.AllBean;
import com.wd.ad.utils.DataAll;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import okhttp3.OkHttpClient;

public class StartTest extends AppTest {
    /**
     * The day of the year is read once when the class loads and is compared with the day splash
     * stores.
     */
    private static final int DAY = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

    /**
     * Every counter is non-zero and the flag is true, so each test can see which of them splash
     * resets.
     */
    private static AllBean bean(int day, int hour) {
        AllBean b = new AllBean();
        b.setTime(day);
        b.setHours(hour);
        b.setCount(5);
        b.setCode2(1);
        b.setHours_count(3);
        b.setHours_count2(4);
        b.setFalse(true);
        return b;
    }

    private SplashActivity agree() {
        SplashActivity s = start(SplashActivity.class);
        // The agreement dialog's tv_next accepts it and lets splash continue.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_next).performClick();
        return s;
    }

    private void laterStart() {
        app.getSharedPreferences("NB_FIRST_START", 0).edit().putBoolean("FIRST_START", false).commit();
    }

    private static boolean home(SplashActivity s) throws InterruptedException {
        // Waits for any started activity, then checks that it is home; nextStarted also consumes
        // it.
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        return SelectActivity.class.getName().equals(nextStarted(s).getComponent().getClassName());
    }

    @Test
    public void firstStartShowsSplashAdThenHomeAndResetsDay() throws Exception {
        // On day 1 the day before would be 0, so 2 is used; any value other than DAY marks the
        // data as coming from another day.
        new DataAll(app).setDataList(bean(DAY == 1 ? 2 : DAY - 1, 0));
        SplashActivity s = agree();
        ViewGroup ad = s.findViewById(R.id.splash_ad_container);
        waitFor(() -> ad.getChildCount() > 0);
        // While the ad is on screen, nothing has been started yet.
        assertNull(shadowOf(s).peekNextStartedActivity());
        // After three idle seconds, splash moves on to home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(home(s));
        AllBean b = new DataAll(app).getDataList();
        // A new day sets today's day and clears count, code2 and the flag.
        assertEquals(DAY, b.getTime());
        assertEquals(0, b.getCount());
        assertEquals(0, b.getCode2());
        assertFalse(b.isFalse());
    }

    @Test
    public void failedSplashLoadStillGoesHome() throws Exception {
        GMMediationAdSdk.setNoFill(true);
        assertTrue(home(agree()));
    }

    @Test
    public void laterStartWithoutUpdateGoesHomeAndResetsHour() throws Exception {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The next hour, wrapping 23 to 0, makes the stored hour differ from now while the day
        // stays today.
        new DataAll(app).setDataList(bean(DAY, (hour + 1) % 24));
        laterStart();
        SplashActivity s = start(SplashActivity.class);
        AllBean b = new DataAll(app).getDataList();
        assertEquals(hour, b.getHours());
        // A new hour clears code2 and both hourly counters but keeps the daily count of 5 and the
        // flag.
        assertEquals(0, b.getCode2() + b.getHours_count() + b.getHours_count2());
        assertEquals(5, b.getCount());
        assertTrue(b.isFalse());
        ViewGroup ad = s.findViewById(R.id.splash_ad_container);
        waitFor(() -> ad.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(home(s));
    }

    @Test
    public void newerBuildForcesUpdateDownloadAndInstall() throws Exception {
        byte[] apk = {1, 2, 3, 4, 5};
        // Build 2, named 1.1, with a five-byte file makes the test server report an update.
        server.setLatestBuild(2, "1.1", "修复问题", apk);
        try {
            laterStart();
            start(SplashActivity.class);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // The update dialog can't be cancelled, and its title carries the version name.
            assertFalse(shadowOf(d).isCancelable());
            assertTrue(shadowOf(d).getTitle().toString().contains("1.1"));
            assertEquals("修复问题", shadowOf(d).getMessage().toString());
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent i = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            // The install intent points at the downloaded file, which must sit in the cache dir
            // and hold exactly the bytes that were served.
            File f = new File(i.getData().getPath());
            assertEquals(app.getCacheDir(), f.getParentFile());
            assertArrayEquals(apk, Files.readAllBytes(f.toPath()));
        } finally {
            // The server is static and shared across tests, so the update is cleared in finally
            // for the tests that follow.
            server.setLatestBuild(0, "", "", null);
        }
    }

    @Test
    public void serverDownToasts() throws Exception {
        // Binding and closing leaves a local port with nothing listening on it.
        ServerSocket ss = new ServerSocket(0);
        int port = ss.getLocalPort();
        ss.close();
        // Only the host and port are rewritten here; the scheme is kept.
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(c -> c.proceed(c.request()
                .newBuilder().url(c.request().url().newBuilder().host("127.0.0.1").port(port).build()).build())).build());
        laterStart();
        start(SplashActivity.class);
        waitForToast("网络异常,请重新打开");
    }
}
