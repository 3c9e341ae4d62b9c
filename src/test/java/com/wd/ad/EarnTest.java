/*
 * Tests the two coin-earning screens against the test server after signing in through
 * AppTest.signIn. Before each watering tap, the stored AllBean is replaced and the clock moves one
 * second, so neither the last ad's state nor the tap guard blocks it. The red-packet test checks
 * that a tap is refused before sign-in and credits 100 coins after.
 */
package com.wd.ad;

import static com.wd.ad.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.wd.ad.models.AllBean;
import com.wd.ad.utils.DataAll;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class EarnTest extends AppTest {

    @Test
    public void wateringCountsAndCredits() throws Exception {
        signIn();
        JiaoshuiActivity a = start(JiaoshuiActivity.class);
        View gif = a.findViewById(R.id.iv_dongtu);
        assertEquals("今日已浇水0次", text(a, R.id.tv_jiaoshui_number));
        for (int i = 1; i <= 2; i++) {
            // A fresh AllBean drops the ad time left by the previous round, so no cooldown can
            // block this tap.
            new DataAll(app).setDataList(new AllBean());
            // One second clears Utils.isFastClick, which rejects taps under 1000 ms apart.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            a.findViewById(R.id.tv_jiaoshui).performClick();
            assertEquals(View.VISIBLE, gif.getVisibility());
            String t = "今日已浇水" + i + "次";
            waitFor(() -> t.equals(text(a, R.id.tv_jiaoshui_number)));
            assertEquals("本次获得金币50", text(ShadowDialog.getLatestDialog(), R.id.tv_text));
            // Each round adds 50 coins: 50 after the first tap, 100 after the second.
            assertEquals("" + 50 * i, a.userinfo().getBalance());
        }
        // After ten idle seconds of main-looper time the animation view must be hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, gif.getVisibility());
    }

    @Test
    public void redPacketNeedsSignInThenCredits() throws Exception {
        HongbaoActivity a = start(HongbaoActivity.class);
        // The screen builds 20 packet entries inside ll_more.
        assertEquals(20, ((ViewGroup) a.findViewById(R.id.ll_more)).getChildCount());
        View p = a.findViewById(R.id.ll_5);
        p.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        signIn();
        // The sign-in moved no clock, so one second is advanced to get past the tap guard again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        p.performClick();
        waitFor(() -> "100".equals(a.userinfo().getBalance()));
        assertEquals("本次获得金币100", text(ShadowDialog.getLatestDialog(), R.id.tv_text));
        a.findViewById(R.id.tv_wodezhanghu).performClick();
        assertEquals(MineActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
