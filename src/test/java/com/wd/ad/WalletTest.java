/*
 * Runs the withdrawal screens under Robolectric against the server the app is configured for. The
 * first test signs in, binds a payment account through the bind dialog, withdraws the whole
 * balance and checks the URLs the app sent. The second seeds a withdrawal history with direct form
 * posts on the same OkGo client, then pages through it. Replies arrive asynchronously, so results
 * are awaited with AppTest's waitFor and waitForToast rather than read at once.
 */
package com.wd.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WalletTest extends AppTest {
    /**
     * Works for the dialog's EditText fields too, since EditText extends TextView.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsAlipayAndWithdraws() throws Exception {
        // The URLs as the app sends them, before the run's setting points them at the stand-in.
        List<String> sent = new ArrayList<>();
        OkHttpClient.Builder client = OkGo.getInstance().getOkHttpClient().newBuilder();
        client.interceptors().add(0, chain -> {
            sent.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        });
        // Installed before signIn so that the sign-in request and every later one pass through the
        // recording interceptor.
        OkGo.getInstance().setOkHttpClient(client.build());
        signIn();
        MyBaseActivity m = start(MyBaseActivity.class);
        m.initQiandao();
        // The balance arrives asynchronously after the check-in call; TxActivity is then expected
        // to show this 100 as 0.01元.
        waitFor(() -> "100".equals(m.userinfo().getBalance()));
        TxActivity t = start(TxActivity.class);
        TextView jb = t.findViewById(R.id.tv_jb), zfb = t.findViewById(R.id.tv_zfb);
        assertEquals("0.01元", jb.getText().toString());
        assertEquals("支付宝未绑定", zfb.getText().toString());
        // Withdrawing before any account is bound must only prompt for the account details.
        t.findViewById(R.id.iv_tx).performClick();
        waitForToast("请点击右上角完善支付宝信息");

        zfb.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText("a@b.cn");
        // With only the first field filled the bind is refused; both fields are needed before it
        // succeeds.
        d.findViewById(R.id.tv_no).performClick();
        waitForToast("请完善支付宝信息");
        ((EditText) d.findViewById(R.id.et_name2)).setText("张三");
        d.findViewById(R.id.tv_no).performClick();
        waitForToast("绑定成功");
        assertFalse(d.isShowing());
        assertEquals("我的支付宝", zfb.getText().toString());
        // The stored user info changes only after the bind reply, so it is polled rather than read
        // right away.
        waitFor(() -> "张三".equals(t.userinfo().getZfb_name()));
        assertEquals("a@b.cn", t.userinfo().getZfb_number());
        zfb.performClick();
        Dialog z = ShadowDialog.getLatestDialog();
        // Compared as a set, so the test passes whichever of the two fields holds the account and
        // which holds the name.
        assertEquals(Set.of("a@b.cn", "张三"), Set.of(text(z, R.id.et_name), text(z, R.id.et_name2)));

        // The default amount exceeds the balance of 100, so this first withdrawal is refused.
        t.findViewById(R.id.iv_tx).performClick();
        waitForToast("余额不足");
        GridView grid = t.findViewById(R.id.gridview);
        // Position 5 must already be a laid-out child. After choosing it the withdrawal empties
        // the balance to 0, so that choice costs exactly the 100 held.
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        t.findViewById(R.id.iv_tx).performClick();
        waitForToast("提现申请成功");
        assertEquals("0.0元", jb.getText().toString());
        waitFor(() -> "0".equals(t.userinfo().getBalance()));
        // The bind request went out as https, and no request used plain http.
        assertTrue(sent.contains("https://app.example/api/user/updateZfb"));
        assertTrue(sent.stream().allMatch(u -> u.startsWith("https://")));

        t.findViewById(R.id.tv_more).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TxjlDialog);
        t.findViewById(R.id.tv_txjl).performClick();
        // nextStarted reads the intent TxActivity fired; only its target class is checked.
        assertEquals(TxjlActivity.class.getName(), nextStarted(t).getComponent().getClassName());
    }

    /**
     * Expects kv as alternating name and value; an odd count makes kv[i + 1] run past the end and
     * throw.
     */
    private static void call(String op, String... kv) throws Exception {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < kv.length; i += 2) b.addFormDataPart(kv[i], kv[i + 1]);
        try (okhttp3.Response r = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder()
                .url("http://app.example/api/user/" + op).post(b.build()).build()).execute()) {
            // Success is judged only by the reply body starting with {"code":1; try-with-resources
            // closes the response either way.
            assertTrue(r.body().string().startsWith("{\"code\":1"));
        }
    }

    @Test
    public void pagesWithdrawalRecords() throws Exception {
        // Signed out, the server refuses the list (no data): the screen stays, empty.
        TxjlActivity out = start(TxjlActivity.class);
        // All calls must finish and the main looper must idle so the list callback has run before
        // the empty count is checked.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, out.recyclerView.getAdapter().getItemCount());
        signIn();
        String id = start(MyBaseActivity.class).userinfo().getUnionId();
        call("updateZfb", "unionId", id, "zfbnumber", "a@b.cn", "zfbname", "张三");
        // Each round adds coins and then withdraws 100, so 41 records result: a first page of 40
        // and a single record left for load-more.
        for (int i = 0; i < 41; i++) {
            call("addCoin", "unionId", id, "type", "3");
            call("withdrawal", "unionId", id, "amount", "100");
        }
        TxjlActivity a = start(TxjlActivity.class);
        RecyclerView.Adapter<?> rows = a.recyclerView.getAdapter();
        // A bound child view is needed as well as the count, because row 0's views are read next.
        waitFor(() -> rows.getItemCount() == 40 && a.recyclerView.getChildCount() > 0);
        TextView status = a.recyclerView.getChildAt(0).findViewById(R.id.tv_status);
        TextView price = a.recyclerView.getChildAt(0).findViewById(R.id.tv_price);
        // The newest row is a 100 withdrawal still pending, shown as 0.01元.
        assertEquals("申请中", status.getText().toString());
        assertEquals("0.01元", price.getText().toString());
        a.onLoadMore(a.refreshView);
        waitFor(() -> rows.getItemCount() == 41);
        // Refresh clears the adapter synchronously, then the first page of 40 is fetched again.
        a.onRefresh(a.refreshView);
        assertEquals(0, rows.getItemCount());
        waitFor(() -> rows.getItemCount() == 40);
    }
}
