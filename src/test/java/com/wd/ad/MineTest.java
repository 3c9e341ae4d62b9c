/*
 * Tests the profile screen: it shows name, invite code and a money figure after a check-in; it
 * shares an invite picture through a chooser; it logs out even while a profile refresh is running;
 * and it opens the rules dialog and its link screens, the wallet only after sign-in.
 */
package com.wd.ad;

import static com.wd.ad.HomeTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.w.juxiangshenghuo.SelectActivity;
import com.wd.ad.models.UserBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

import okhttp3.Dispatcher;

public class MineTest extends AppTest {

    @Test
    public void profileShowsUserAndBalance() throws Exception {
        signIn();
        SelectActivity home = start(SelectActivity.class);
        home.findViewById(R.id.iv_1).performClick();
        waitFor(() -> "100".equals(home.userinfo().getBalance()));
        UserBean u = home.userinfo();
        MineActivity m = start(MineActivity.class);
        assertEquals(u.getName(), text(m, R.id.tv_nickname));
        assertEquals(6, u.getRecommend_code().length());
        assertEquals(u.getRecommend_code(), text(m, R.id.tv_yqm));
        // A balance of 100 coins shows as 0.01元.
        assertEquals("0.01元", text(m, R.id.tv_jine));
    }

    @Test
    public void shareSendsInvitePicture() throws Exception {
        signIn();
        MineActivity m = start(MineActivity.class);
        m.findViewById(R.id.tv_fenxiang).performClick();
        Intent[] got = new Intent[1];
        // nextStarted consumes the intent, so the first non-null one is stored in the array and
        // later polls succeed from it.
        waitFor(() -> got[0] != null || (got[0] = nextStarted(m)) != null);
        assertEquals(Intent.ACTION_CHOOSER, got[0].getAction());
        Intent send = got[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Exactly one PNG must sit in the cache dir, and the shared Uri must end with its name.
        File[] png = app.getCacheDir().listFiles((d, n) -> n.endsWith(".png"));
        assertEquals(1, png.length);
        assertTrue(uri.toString().endsWith(png[0].getName()));
        try (InputStream in = new FileInputStream(png[0])) {
            // The file must start with the PNG signature bytes.
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(in.readAllBytes(), 4));
        }
        // targetSdk 34: a file:// Uri leaving the app throws FileUriExposedException
        assertEquals("content", uri.getScheme());
    }

    @Test
    public void logoutEvenWithRefreshInFlight() throws Exception {
        signIn();
        MineActivity m = start(MineActivity.class);
        // Starting a refresh just before the logout tap leaves a request in flight while the
        // screen finishes.
        m.initLoginData("");
        m.findViewById(R.id.tv_tuichu).performClick();
        assertTrue(m.isFinishing());
        Dispatcher net = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waiting until OkHttp has no running or queued calls lets any late response arrive, and
        // idling then runs its callback before the sign-out is checked.
        waitFor(() -> net.runningCallsCount() + net.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TextUtils.isEmpty(m.userinfo().getUnionId()));
    }

    @Test
    public void rulesAndLinksWalletNeedsSignIn() throws Exception {
        MineActivity m = start(MineActivity.class);
        m.findViewById(R.id.tv_wanfajieshao).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ShowWanfaDialog && d.isShowing());
        d.findViewById(R.id.close).performClick();
        assertFalse(d.isShowing());
        m.findViewById(R.id.tv_qianbao).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(m));
        signIn();
        // Parallel arrays: each clicked id must start the class at the same index.
        int[] ids = {R.id.tv_yqm_text, R.id.tv_tuandui, R.id.tv_more, R.id.tv_qianbao};
        Class<?>[] to = {YqmActivity.class, TuanDuiActivity.class, MoreActivity.class, TxActivity.class};
        for (int i = 0; i < ids.length; i++) {
            m.findViewById(ids[i]).performClick();
            assertEquals(to[i].getName(), nextStarted(m).getComponent().getClassName());
        }
    }
}
