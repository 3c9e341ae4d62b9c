/*
 * Tests the more-apps list. Rows must match the test server's more_apps.json entry by entry, and
 * each download button must open its href with ACTION_VIEW. An unreachable server must toast a
 * data error and leave the list empty.
 */
package com.wd.ad;

import static org.junit.Assert.assertEquals;
import static java.nio.charset.StandardCharsets.UTF_8;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.ServerSocket;

import appserver.AppServer;
import okhttp3.OkHttpClient;

public class MoreTest extends AppTest {
    @Test
    public void listsServerAppsAndOpensLink() throws Exception {
        JsonArray apps = JsonParser.parseReader(new InputStreamReader(
                AppServer.class.getResourceAsStream("more_apps.json"), UTF_8)).getAsJsonArray();
        MoreActivity a = start(MoreActivity.class);
        LinearLayout rows = a.findViewById(R.id.ll_yxlb);
        waitFor(() -> rows.getChildCount() == apps.size());
        for (int i = 0; i < apps.size(); i++) {
            JsonObject app = apps.get(i).getAsJsonObject();
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_nickname);
            assertEquals(app.get("appname").getAsString(), name.getText().toString());
            rows.getChildAt(i).findViewById(R.id.tv_xz).performClick();
            Intent intent = nextStarted(a);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(app.get("href").getAsString(), intent.getDataString());
        }
    }

    @Test
    public void unreachableServerShowsError() throws Exception {
        int port;
        // Binding port 0 picks a free local port, and nothing listens on it once the socket
        // closes.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(c -> c.proceed(
                c.request().newBuilder().url(c.request().url().newBuilder()
                        .scheme("http").host("127.0.0.1").port(port).build()).build())).build());
        LinearLayout rows = start(MoreActivity.class).findViewById(R.id.ll_yxlb);
        waitForToast("数据错误");
        // No rows are added after a failed load.
        assertEquals(0, rows.getChildCount());
    }
}
