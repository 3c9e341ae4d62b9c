/*
 * Tests the app's input and coin dialogs by typing into the shared et_name field and pressing
 * tv_no, taking the latest toast as the validation result. Each test records what a dialog hands
 * to its click callback in a list. A dialog closes itself on accepted input and stays open on
 * rejected input. The last test also checks that ViewHolder hands back the same view for repeated
 * lookups.
 */
package com.wd.ad;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.w.juxiangshenghuo.MainActivity;
import com.w.juxiangshenghuo.ViewHolder;
import com.wd.ad.models.BaseBeanJinbi;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogTest extends AppTest {
    private final List<String> got = new ArrayList<>();
    private final Activity a = start(MainActivity.class);

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String enter(Dialog d, String s) {
        // Toasts are reset first, so a null result means the entry was accepted with no toast.
        ShadowToast.reset();
        ((TextView) d.findViewById(R.id.et_name)).setText(s);
        d.findViewById(R.id.tv_no).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void txDialogChecksAmount() {
        ShowTxDialog d = new ShowTxDialog(a);
        d.setItemOnClickInterface(got::add);
        d.show();
        // With 2000000 set, the cases pinned here are: an empty entry, 3000000 and 1500000 are
        // rejected with toasts, while 500000 and exactly 2000000 are accepted and passed on as
        // typed.
        d.setData("2000000");
        String bad = "提现金额有误,请重新输入";
        assertEquals("提现金额不能为空", enter(d, ""));
        assertEquals(bad, enter(d, "3000000"));
        assertEquals(bad, enter(d, "1500000"));
        assertTrue(got.isEmpty() && d.isShowing());
        assertNull(enter(d, "500000"));
        assertFalse(d.isShowing());
        // The same dialog can be shown again after an accepted entry, and the callback list then
        // holds both accepted amounts in order.
        d.show();
        enter(d, "2000000");
        assertEquals(Arrays.asList("500000", "2000000"), got);
        assertFalse(d.isShowing());
    }

    @Test
    public void telDialog() {
        ShowTelDialog d = new ShowTelDialog(a);
        d.setItemOnClickInterface((tel, type, name) -> got.addAll(Arrays.asList(tel, type, name)));
        d.show();
        // The type and name given to setData come back with the typed number, in the order tel,
        // type, name.
        d.setData("2", "任务");
        assertEquals("电话号码不能为空", enter(d, ""));
        assertTrue(got.isEmpty());
        enter(d, "13800000000");
        assertEquals(Arrays.asList("13800000000", "2", "任务"), got);
        assertFalse(d.isShowing());
    }

    @Test
    public void coinDialogsAndViewHolder() {
        BaseBeanJinbi bean = new Gson().fromJson("{\"code\":1,\"info\":\"获得金币\",\"coin\":\"50\",\"balance\":\"150\"}",
                BaseBeanJinbi.class);
        QiandaoDialog q = new QiandaoDialog(a);
        q.setItemOnClickInterface(got::add);
        q.show();
        q.setData(bean);
        // The text is built from coin (50), not balance (150).
        assertEquals("本次获得金币50", text(q, R.id.tv_text));
        q.findViewById(R.id.tv_no).performClick();
        assertFalse(q.isShowing());
        QiandaoSuccessDialog s = new QiandaoSuccessDialog(a);
        s.setItemOnClickInterface(got::add);
        s.show();
        s.setData(bean, "签到成功");
        assertEquals("50", text(s, R.id.tv_price));
        assertEquals("签到成功", text(s, R.id.tv));
        s.findViewById(R.id.tv_no).performClick();
        assertFalse(s.isShowing());
        // The first dialog's tv_no passes the balance "150" and the success dialog's passes an
        // empty string, in click order.
        assertEquals(Arrays.asList("150", ""), got);

        // Looking up the same id again returns the very same view, so ViewHolder caches what it
        // finds in the inflated item layout.
        ViewHolder h = ViewHolder.get(a, null, new FrameLayout(a), R.layout.item_txlb, 0);
        TextView v = h.getView(R.id.tv_price);
        assertSame(h.getConvertView().findViewById(R.id.tv_price), v);
        assertSame(v, h.getView(R.id.tv_price));
    }
}
