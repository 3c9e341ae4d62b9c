/*
 * Tests invite-code binding and the team screen with two users on one device. User A signs in and
 * its device id and code are kept. Removing the stored user and using a blank device then makes
 * signIn create user B. B binds A's code, and signing back in with A's device shows B as A's only
 * team member.
 */
package com.wd.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InviteTeamTest extends AppTest {
    private SharedPreferences sp() {
        return app.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    // signs this device in as another (or a new) user
    private void signInAs(String device) throws InterruptedException {
        // Removing userinfo makes signIn log in again; commit writes synchronously, so the next
        // step reads the new device.
        sp().edit().remove("userinfo").putString("device", device).commit();
        signIn();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Opens the bind dialog, types the code and confirms. The outcome arrives later as a toast, so
     * callers wait for it.
     */
    private static Dialog bind(YqmActivity y, String code) {
        y.findViewById(R.id.tv_bind).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText(code);
        d.findViewById(R.id.tv_no).performClick();
        return d;
    }

    @Test
    public void bindsInviterAndShowsTeam() throws Exception {
        signIn();
        String deviceA = sp().getString("device", "");
        String codeA = start(MyBaseActivity.class).userinfo().getRecommend_code();
        signInAs("");
        YqmActivity y = start(YqmActivity.class);
        String codeB = y.userinfo().getRecommend_code(), nameB = y.userinfo().getName();
        assertEquals(6, codeB.length());
        assertEquals(codeB, text(y.getWindow().getDecorView(), R.id.tv_yqm));
        // An empty code leaves the dialog open.
        assertTrue(bind(y, "").isShowing());
        waitForToast("邀请码不能为空");
        bind(y, "000000");
        waitForToast("邀请码不存在");
        bind(y, codeA);
        waitForToast("绑定成功");
        waitFor(() -> codeA.equals(y.userinfo().getPrecommend_code()));
        TuanDuiActivity t = start(TuanDuiActivity.class);
        assertEquals(codeA, text(t.getWindow().getDecorView(), R.id.tv_sstd));
        assertEquals("0", text(t.getWindow().getDecorView(), R.id.tv_tdrs));

        signInAs(deviceA);
        TuanDuiActivity ta = start(TuanDuiActivity.class);
        assertEquals("1", text(ta.getWindow().getDecorView(), R.id.tv_tdrs));
        // A bound no inviter, so its inviter field is empty, and B's binding gives it a head count
        // of 1.
        assertEquals("", text(ta.getWindow().getDecorView(), R.id.tv_sstd));
        LinearLayout rows = ta.findViewById(R.id.ll_yqlb);
        // Member rows fill in after the screen starts, so the test waits for them; each row shows
        // the name, a space, then the code.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(nameB + " " + codeB, text(rows.getChildAt(0), R.id.tv_text));
    }
}
