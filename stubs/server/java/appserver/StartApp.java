// Start harness: runs the app as its host does, under Robolectric, against the server stand-in:
// a first start (privacy dialog → agree → splash ad → home), printing what each screen shows.
package appserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.w.juxiangshenghuo.R;
import com.w.juxiangshenghuo.SelectActivity;
import com.w.juxiangshenghuo.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    // The run's setting: every request of the app's HTTP client goes to the server stand-in.
    public static void pointAt(AppServer server) {
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request r = chain.request();
            return chain.proceed(r.newBuilder().url(r.url().newBuilder()
                    .scheme("http").host("127.0.0.1").port(server.port()).build()).build());
        }).build());
    }

    // Runs the main looper until the condition holds (answers of the server arrive there).
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000; i++, Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start();
        pointAt(server);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Dialog privacy = ShadowDialog.getLatestDialog();
            print("隐私政策 (对话框)", privacy.getWindow().getDecorView());
            System.out.println("-> 点击 同意");
            privacy.findViewById(R.id.tv_next).performClick();
            ViewGroup ad = splash.findViewById(R.id.splash_ad_container);
            waitFor(() -> ad.getChildCount() > 0);
            System.out.println("== 开屏广告: splash_ad_container 中有 " + ad.getChildCount() + " 个广告视图");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            SelectActivity home = Robolectric.buildActivity(SelectActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            print("首页", home.getWindow().getDecorView());
            System.out.println("-> 点击 签到 (未登录: 先登录)");
            home.findViewById(R.id.iv_1).performClick();
            waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
            System.out.println("提示: " + ShadowToast.getTextOfLatestToast());
            print("首页", home.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printViews(root);
    }

    private static void printViews(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printViews(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
