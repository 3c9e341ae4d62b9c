/*
 * Tests the home screen. The avatar signs in on the first tap and opens MineActivity once signed
 * in. Daily check-in credits 100 coins once and refuses a repeat. The fourth tile starts
 * MainActivity, whose video adds coins that home shows after it resumes. The text helper reads a
 * TextView from either a Dialog or an Activity.
 */
package com.wd.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.w.juxiangshenghuo.MainActivity;
import com.w.juxiangshenghuo.SelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class HomeTest extends AppTest {

    /**
     * EarnTest and MineTest also use this through a static import; anything that isn't a Dialog is
     * cast to Activity, so other types throw ClassCastException.
     */
    static String text(Object o, int id) {
        View v = o instanceof Dialog ? ((Dialog) o).findViewById(id) : ((Activity) o).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    @Test
    public void avatarSignsInThenOpensMine() throws Exception {
        SelectActivity home = start(SelectActivity.class);
        View avatar = home.findViewById(R.id.author_avatar);
        avatar.performClick();
        // The first tap starts no screen; it signs in, which is seen through the success toast.
        assertNull(nextStarted(home));
        waitForToast("登录成功");
        String name = home.userinfo().getName();
        assertTrue(name.startsWith("用户"));
        assertEquals(name, text(home, R.id.tv_nickname));
        avatar.performClick();
        assertEquals(MineActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void dailySignInOncePerDay() throws Exception {
        signIn();
        SelectActivity home = start(SelectActivity.class);
        View iv1 = home.findViewById(R.id.iv_1);
        iv1.performClick();
        // The second tap comes with no clock advance, falls inside the one-second guard and gets
        // the no-repeated-tap toast.
        iv1.performClick();
        assertEquals("禁止连续点击", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "100".equals(text(home, R.id.tv_jb)));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof QiandaoSuccessDialog && d.isShowing());
        assertEquals("100", text(d, R.id.tv_price));
        // A second's advance lets the third tap past the guard, so the refusal that follows comes
        // from the once-per-day rule and the balance stays 100.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        iv1.performClick();
        waitForToast("今日已签到");
        assertEquals("100", home.userinfo().getBalance());
    }

    @Test
    public void fourthTileVideoCreditsGradeCoins() throws Exception {
        signIn();
        // The controller is kept so that home can later be paused and resumed to refresh its
        // figures.
        ActivityController<SelectActivity> c = Robolectric.buildActivity(SelectActivity.class).setup();
        SelectActivity home = c.get();
        home.findViewById(R.id.iv_1).performClick();
        waitFor(() -> "100".equals(home.userinfo().getBalance()));
        home.findViewById(R.id.iv_4).performClick();
        Intent i = nextStarted(home);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        // The fourth tile passes grade 3 to MainActivity.
        assertEquals(3, i.getIntExtra("grade", 0));
        MainActivity main = start(MainActivity.class, i);
        main.findViewById(R.id.btn_video).performClick();
        waitFor(() -> "200".equals(main.userinfo().getBalance()));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof QiandaoDialog);
        assertEquals("本次获得金币100", text(d, R.id.tv_text));
        // Pausing and resuming makes home reread the user: a 200-coin balance shows as 1% and a
        // progress of 1.
        c.pause().resume();
        assertEquals("200", text(home, R.id.tv_jb));
        assertEquals("1%", text(home, R.id.tv_bfb));
        assertEquals(1, ((ProgressBar) home.findViewById(R.id.progressBar)).getProgress());
    }
}
