/*
 * Base activity for every screen. It keeps the logged-in user as JSON under "userinfo" in the
 * "user" preferences and calls the server through post(), which sends the stored unionId as both a
 * field and a header. Check-in, coin, withdrawal and invite calls parse the reply with Gson and,
 * on code 1, call initLoginData("") to refresh the stored user. Each initView/initYue method
 * installs a show Runnable that redraws its page, runs it at once, and lets that refresh run it
 * again. It also routes pull-to-refresh paging to subclasses through getListData and
 * checkLoadState.
 */
package com.wd.ad;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.ad.CsjJhUtil.AdUtils;
import com.wd.ad.CsjJhUtil.TToastNew;
import com.wd.ad.models.BaseBeanJinbi;
import com.wd.ad.models.LoginBean;
import com.wd.ad.models.UserBean;
import com.wd.ad.models.YqmBean;
import com.wd.ad.utils.DoubleUtil;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import de.hdodenhof.circleimageview.CircleImageView;

//所有页面的基类: 本机保存的登录用户(SharedPreferences "user" / "userinfo")与服务器接口
public class MyBaseActivity extends Activity implements OnRefreshLoadMoreListener {
    private static final String URL = "https://app.example/api/user/";
    protected Activity _activity;
    /**
     * Set to true by onRefresh; checkLoadState reads it to decide whether a refresh or a load-more
     * is finishing.
     */
    protected boolean isRefesh;
    /**
     * Page index starting at 1; onRefresh resets it and onLoadMore advances it.
     */
    protected int pageNumber = 1;
    //用户刷新后重新显示本页的用户数据
    private Runnable show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so subclasses can pass the activity wherever a context or activity is required.
        _activity = this;
    }

    private SharedPreferences sp() {
        return getSharedPreferences("user", MODE_PRIVATE);
    }

    /**
     * A user counts as logged in whenever any non-empty userinfo JSON is stored; its contents are
     * not checked.
     */
    private boolean isLogin() {
        return !TextUtils.isEmpty(sp().getString("userinfo", ""));
    }

    /**
     * Gson returns null for the empty string stored before login, so callers always get an object.
     * A blank one has unionId "" and balance "0".
     */
    public UserBean userinfo() {
        UserBean user = new Gson().fromJson(sp().getString("userinfo", ""), UserBean.class);
        return user == null ? new UserBean() : user;
    }

    /**
     * Every request is multipart, tagged with this activity, and carries the stored unionId as
     * both a parameter and a header. Before login that unionId is "".
     */
    protected PostRequest<String> post(String path) {
        return OkGo.<String>post(URL + path)
                .tag(this)
                .params("unionId", userinfo().getUnionId())
                .headers("unionId", userinfo().getUnionId())
                .isMultipart(true);
    }

    //已登录返回 true; 否则用本机标识登录并返回 false
    public boolean goLogin() {
        if (isLogin()) {
            return true;
        }
        // The device key is generated once and then reused, so repeated logins from this install
        // send the same code.
        String key = sp().getString("device", "");
        if (key.isEmpty()) {
            // A random UUID with its dashes removed gives a 32-character hex key.
            key = UUID.randomUUID().toString().replace("-", "");
            sp().edit().putString("device", key).apply();
        }
        // Login is asynchronous; returning false only means it has been started.
        initLoginData(key);
        return false;
    }

    //code 为空时刷新已登录的用户
    public void initLoginData(String code) {
        post("login").params("code", code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LoginBean bean = new Gson().fromJson(response.body(), LoginBean.class);
                // A non-empty code logs in, while "" re-fetches the current user. A reply to a
                // refresh is stored only while a user is still logged in, so a refresh finishing
                // after outlogin does not restore the record.
                if (bean.getCode() == 1 && (!code.isEmpty() || isLogin())) {
                    sp().edit().putString("userinfo", new Gson().toJson(bean.getData())).apply();
                    // show belongs to whichever initView method ran last. It is skipped once the
                    // activity is destroyed, because its views are gone.
                    if (show != null && !isDestroyed()) {
                        show.run();
                    }
                }
                // Messages appear for explicit logins and for any failure; a silent refresh that
                // succeeds shows nothing.
                if (!code.isEmpty() || bean.getCode() != 1) {
                    TToastNew.show(MyBaseActivity.this, bean.getInfo());
                }
            }
        });
    }

    public void outlogin() {
        // Only the user record is removed; the device key stays, so the next goLogin reuses it.
        sp().edit().remove("userinfo").apply();
    }

    public void initViewMain(TextView tuandui, TextView jb, TextView time, ImageView libao, TextView tab,
                             TextView nickname, CircleImageView avatar, ProgressBar progressBar, TextView bfb, int type) {
        // Redraws the main page from the stored user; it is kept in show so a later refresh
        // repaints it.
        show = () -> {
            UserBean user = userinfo();
            nickname.setText(user.getName());
            Glide.with(this).load(user.getAvatar()).error(R.mipmap.zhanweitouxiang).into(avatar);
            jb.setText(user.getBalance());
            tuandui.setText("" + user.getTeamnumber());
            //第一档提现 2元 = 20000 金币
            int percent = (int) Math.min(100, Double.parseDouble(user.getBalance()) / 200);
            progressBar.setMax(100);
            progressBar.setProgress(percent);
            bfb.setText(percent + "%");
        };
        show.run();
        // type 1 also fetches fresh data, which repaints through show when it arrives; nothing is
        // fetched before login.
        if (type == 1 && isLogin()) {
            initLoginData("");
        }
    }

    public void initQiandao() {
        post("qiandao").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBeanJinbi bean = new Gson().fromJson(response.body(), BaseBeanJinbi.class);
                if (bean.getCode() == 1) {
                    // Starts a refresh of the stored user so the new balance reaches the page
                    // through show.
                    initLoginData("");
                    QiandaoSuccessDialog dialog = new QiandaoSuccessDialog(MyBaseActivity.this);
                    dialog.show();
                    dialog.setData(bean, bean.getInfo());
                    dialog.setItemOnClickInterface(price -> {
                    });
                } else {
                    TToastNew.show(MyBaseActivity.this, bean.getInfo());
                }
            }
        });
    }

    //看完激励视频后按 type 领金币: 2 浇水, 3 红包
    public void initNumber(UserBean user, int type) {
        AdUtils.getInstance(this).setCsjjhId(2, backBean -> {
            // The reward request is sent only when the ad callback reports status 1; any other
            // status ends here with no request.
            if (backBean.getStatus() != 1) {
                return;
            }
            // Unlike post(), this sends the unionId of the user passed in, captured when the video
            // was started, and adds the type field.
            OkGo.<String>post(URL + "addCoin")
                    .tag(this)
                    .params("unionId", user.getUnionId())
                    .params("type", type)
                    .headers("unionId", user.getUnionId())
                    .isMultipart(true)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseBeanJinbi bean = new Gson().fromJson(response.body(), BaseBeanJinbi.class);
                            if (bean.getCode() == 1) {
                                initLoginData("");
                                QiandaoDialog dialog = new QiandaoDialog(MyBaseActivity.this);
                                dialog.show();
                                dialog.setData(bean);
                                dialog.setItemOnClickInterface(price -> {
                                });
                            } else {
                                TToastNew.show(MyBaseActivity.this, bean.getInfo());
                            }
                        }
                    });
        });
    }

    public void initViewJiaoshui(TextView textView) {
        show = () -> {
            UserBean user = userinfo();
            // The day of year is compared with the stored hours field, and a count from another
            // day shows as 0. For example, hours 44 on day 45 shows 0.
            int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            textView.setText("今日已浇水" + (user.getHours() == day ? user.getCount() : 0) + "次");
        };
        show.run();
    }

    //余额(元); type 1 先从服务器刷新
    public void initYue(TextView textView, int type) {
        // Coins are divided by 10000 and rounded half-up to two decimals, so balance "12345" shows
        // 1.23元.
        show = () -> textView.setText(DoubleUtil.div(Double.parseDouble(userinfo().getBalance()), 10000) + "元");
        show.run();
        if (type == 1 && isLogin()) {
            initLoginData("");
        }
    }

    //提现 amount 金币或 "all"
    public void initTx(TextView tvJb, String amount) {
        post("withdrawal").params("amount", amount).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBeanJinbi bean = new Gson().fromJson(response.body(), BaseBeanJinbi.class);
                if (bean.getCode() == 1) {
                    // The returned balance is converted the same way as in initYue and written
                    // straight into the given view, before the refresh arrives.
                    tvJb.setText(DoubleUtil.div(Double.parseDouble(bean.getBalance()), 10000) + "元");
                    initLoginData("");
                }
                // The server message is shown on success and on failure alike.
                TToastNew.show(MyBaseActivity.this, bean.getInfo());
            }
        });
    }

    //邀请的人
    public void initYqrList(LinearLayout layout) {
        post("getTeamList").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                YqmBean bean = new Gson().fromJson(response.body(), YqmBean.class);
                if (bean.getCode() != 1) {
                    TToastNew.show(MyBaseActivity.this, bean.getInfo());
                    return;
                }
                // Old rows are cleared only on success, so a failed call leaves the previous list
                // on screen.
                layout.removeAllViews();
                for (UserBean user : bean.getData()) {
                    // With a null parent, the layout params on the row's root element are not
                    // applied.
                    View item = LayoutInflater.from(MyBaseActivity.this).inflate(R.layout.nav_item_layout, null);
                    TextView tvText = item.findViewById(R.id.tv_text);
                    // Each row shows the name and invite code separated by a space.
                    tvText.setText(user.getName() + " " + user.getRecommend_code());
                    layout.addView(item);
                }
            }
        });
    }

    /**
     * This activity receives both the refresh and the load-more callbacks; loadMore false disables
     * the footer.
     */
    public void initRefesh(SmartRefreshLayout refreshLayout, boolean loadMore) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableLoadMore(loadMore);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1 and marks the next checkLoadState as finishing a
        // refresh.
        pageNumber = 1;
        isRefesh = true;
        getListData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only advances the page number here.
        pageNumber++;
    }

    /**
     * Empty hook for subclasses to fetch page pageNumber; onRefresh calls it.
     */
    protected void getListData() {
    }

    //一页不足 40 条时没有更多
    protected void checkLoadState(RefreshLayout refreshLayout, List<?> list) {
        if (isRefesh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // The page size is 40: a page of 39 items turns off further load-more, while a page of 40
        // keeps it on.
        refreshLayout.setNoMoreData(list.size() < 40);
    }

    /**
     * Overload for failed loads: it finishes the active animation with success false and leaves
     * the no-more-data state unchanged.
     */
    protected void checkLoadState(RefreshLayout refreshLayout) {
        if (isRefesh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }
}
