package com.wd.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.wd.ad.models.AllBean;
import com.wd.ad.utils.DataAll;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import appserver.StartApp;

// Base of the tests: one server stand-in for the JVM, the app pointed at it, ads filled.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final AppServer server = AppServer.start();
    private static int tests;
    protected XApplication app;

    @Before
    public void setUpApp() {
        app = (XApplication) RuntimeEnvironment.getApplication();
        StartApp.pointAt(server);
        GMMediationAdSdk.setNoFill(false);
        RewardVideoAD.setNoFill(false);
        XApplication.initSdk(id -> { });
        new DataAll(app).setDataList(new AllBean());
        // The clock starts anew each test: move past the last accepted tap of Utils.isFastClick.
        ShadowSystemClock.advanceBy(Duration.ofHours(++tests));
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        if (!StartApp.waitFor(condition)) {
            throw new AssertionError("timed out");
        }
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    // Signs a new device in through the app's own goLogin, as the first tap on home does.
    protected void signIn() throws InterruptedException {
        MyBaseActivity a = start(MyBaseActivity.class);
        a.goLogin();
        waitFor(a::goLogin);
    }

    protected static Intent nextStarted(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }
}
