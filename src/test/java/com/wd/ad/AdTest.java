/*
 * Robolectric tests that drive both ad entry points, recording every callback bean in a list.
 * Before each call the list is cleared, and the main looper is idled so posted callbacks land
 * before statuses are read. The id and the type choose the path. The stored AllBean is then read
 * to check what each show leaves behind, such as a positive ad time or a set exhausted flag.
 */
package com.wd.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.w.juxiangshenghuo.MainActivity;
import com.wd.ad.CsjJhUtil.AdUtils;
import com.wd.ad.CsjJhUtil.BackBean;
import com.wd.ad.CsjJhUtil.CsjJhAdGo;
import com.wd.ad.models.AllBean;
import com.wd.ad.utils.DataAll;
import com.wd.ad.ylh.YlhAdGo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdTest extends AppTest {
    private final List<BackBean> got = new ArrayList<>();

    /**
     * Pending main-thread work runs first, because callbacks may be posted rather than delivered
     * inline; without idling, the list can still be empty.
     */
    private List<Integer> statuses() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> s = new ArrayList<>();
        for (BackBean b : got) s.add(b.getStatus());
        return s;
    }

    /**
     * Clearing first means the returned list holds only this call's callbacks, although later
     * statuses() calls keep reading the same list.
     */
    private List<Integer> csj(MainActivity a, String id, int type) {
        got.clear();
        CsjJhAdGo.getInstance(a).csjGoVideo(id, type, got::add);
        return statuses();
    }

    private AllBean data() {
        return new DataAll(app).getDataList();
    }

    @Test
    public void csjTypes() {
        MainActivity a = start(MainActivity.class);
        assertEquals(Arrays.asList(5, 1, 4), csj(a, "1", 2));
        // Showing a type-2 video stamps a positive ad time into the stored data.
        assertTrue(data().getAd_time() > 0);
        assertEquals(Arrays.asList(2), csj(a, "1", 3));
        View banner = got.get(0).getView();
        assertNotNull(banner.findViewById(R.id.tv_listitem_ad_title));
        // Attaching the banner view to the activity adds one more callback, so the list grows from
        // 2 to 2, 5.
        a.addContentView(banner, new ViewGroup.LayoutParams(-1, -2));
        assertEquals(Arrays.asList(2, 5), statuses());
        assertEquals(Arrays.asList(0), csj(a, "1", 4));
        assertNotNull(got.get(0).getView3());
        // Type 1 reports no callback; its only visible result is the caching toast.
        assertEquals(Arrays.asList(), csj(a, "1", 1));
        assertEquals("全屏广告缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(5), csj(a, "1", 6));
        assertFalse(data().isFalse());
        // Id "0" gives status 3 and sets the isFalse flag, which was false just before.
        assertEquals(Arrays.asList(3), csj(a, "0", 2));
        assertTrue(data().isFalse());
    }

    @Test
    public void ylhVideo() {
        MainActivity a = start(MainActivity.class);
        YlhAdGo.getInstance(a).ylhGoVideo("1", 2, got::add);
        assertEquals(Arrays.asList(7, 1, 5, 4), statuses());
        assertTrue(data().getAd_time() > 0);
        got.clear();
        List<BackBean> other = new ArrayList<>();
        // A second caller with another id gets four callbacks on its own list while the first list
        // stays empty, so each call reports only to the listener passed with it.
        YlhAdGo.getInstance(a).ylhGoVideo("2", 2, other::add);
        assertEquals(Arrays.asList(), statuses());
        assertEquals(4, other.size());
        // Id "0" on this path gives status 3 and sets isFalse2.
        YlhAdGo.getInstance(a).ylhGoVideo("0", 2, got::add);
        assertEquals(Arrays.asList(3), statuses());
        assertTrue(data().isFalse2());
    }

    @Test
    public void setCsjjhIdNeedsSignInAndCooldown() {
        MainActivity a = start(MainActivity.class);
        AdUtils.getInstance(a).setCsjjhId(2, got::add);
        // No user is stored yet, so the sign-in toast appears and nothing is reported.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(), statuses());
        AllBean b = new AllBean();
        // An ad time of now, in seconds, puts the stored data inside the cooldown, so the next
        // call ends with the cooldown toast and still reports nothing.
        b.setAd_time(System.currentTimeMillis() / 1000);
        new DataAll(app).setDataList(b);
        AdUtils.getInstance(a).setCsjjhId(2, got::add);
        assertEquals("广告冷却中,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(), statuses());
    }
}
