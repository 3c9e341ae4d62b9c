/*
 * Withdrawal screen that shows the balance in yuan and lets the user pick one of six amounts in a
 * grid. The choice is submitted through the base class's initTx. A grid click stores the chosen
 * index in position, and initTxGo later maps that index to an amount string. The tv_zfb label text
 * also works as the Alipay bound/unbound flag: clicking it opens either the binding dialog or the
 * details dialog, and the withdraw button refuses while it reads unbound. openAuthScheme and
 * initBangding form an Alipay OAuth path that also ends in initTxGo.
 */
package com.wd.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.OpenAuthTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.wd.ad.CsjJhUtil.TToastNew;
import com.wd.ad.models.BaseInfoBean;
import com.wd.ad.models.BaseStringBean;
import com.wd.ad.models.YqmBean;
import com.wd.ad.utils.DoubleUtil;
import com.wd.ad.utils.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing the dialog's interface lets ShowZfbDialog hand the entered account back through
 * onZfbItemClick.
 */
public class TxActivity extends MyBaseActivity implements ShowZfbDialog.ItemOnClickInterface{
    /**
     * Grid labels. Their order must match the cases in initTxGo, because the grid's click index is
     * used directly as the switch key. The last entry asks for the whole balance.
     */
    String[] name = {"2元", "5元", "10元", "50元","100元","全部"};
    private List<Map<String, Object>> dataList;
    TextView tvJb,tv_more;
    TextView tv_zfb;
    private SimpleAdapter adapter;
    private GridView gridView;
    private ImageView ivTx;
    /**
     * Index of the selected grid cell. It starts at 0, which TxNumAdapter draws as selected, so a
     * withdrawal made without touching the grid uses the first amount.
     */
    private int position=0;
    RadioGroup radio_group;
    RadioButton rb_alipay,rb_webchart;
    ShowZfbDialog showZfbDialog;
    ShowZfbTextDialog showZfbTextDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tx);
        showZfbDialog =  new ShowZfbDialog(this);
        showZfbTextDialog =  new ShowZfbTextDialog(this);
        showZfbDialog.setItemOnClickInterface(this);
        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);
        tvJb = findViewById(R.id.tv_jb);
        tv_zfb = findViewById(R.id.tv_zfb);
        ivTx = findViewById(R.id.iv_tx);
        rb_alipay = findViewById(R.id.rb_alipay);
        rb_alipay.setChecked(true);
        rb_webchart = findViewById(R.id.rb_webchart);
        tv_more = findViewById(R.id.tv_more);
        gridView = findViewById(R.id.gridview);
        radio_group = findViewById(R.id.radio_group);
        // The account counts as bound only when both name and number are non-empty. The label set
        // here is the text that the click handlers below compare against.
        if (!TextUtils.isEmpty(userinfo().getZfb_name())&&!TextUtils.isEmpty(userinfo().getZfb_number())){
            tv_zfb.setText("我的支付宝");
        }else tv_zfb.setText("支付宝未绑定");
        // The balance string is parsed and divided by 10000 to show yuan, the same unit scale
        // initTxGo uses, where 2元 is 20000. A non-numeric balance makes parseDouble throw.
        tvJb.setText(""+ DoubleUtil.div(Double.parseDouble(userinfo().getBalance()),10000)+"元");
        findViewById(R.id.tv_txjl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TxActivity.this,TxjlActivity.class));
            }
        });
        tv_zfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tests the label rather than userinfo, so a successful onZfbItemClick
                    // switches this branch at once without reloading user data.
                    if (tv_zfb.getText().equals("支付宝未绑定")){
                        showZfbDialog.show();
                    } else {
                        // setData comes after show(), by which point Dialog has run onCreate for
                        // its first display.
                        showZfbTextDialog.show();
                        showZfbTextDialog.setData(userinfo().getZfb_name(),userinfo().getZfb_number());
                    }
                }
            });
        initGridView();
        ivTx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Withdrawal is blocked until an account is bound, and a toast points the user
                    // to the top-right binding entry.
                    if (tv_zfb.getText().equals("支付宝未绑定")){
                        TToastNew.show(TxActivity.this,"请点击右上角完善支付宝信息");
                    }else initTxGo();
                }
            });
        tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new TxjlDialog(TxActivity.this).show();
                }
            });
    }

    /**
     * Asks the server whether Alipay is bound, but only while the Alipay radio button is checked.
     * Code 1 with data "1" goes straight to initTxGo, code 1 with any other data starts OAuth via
     * openAuthScheme, and any other code shows the server's info text.
     */
    private void initTxBangdingChaxun() {
        if (rb_alipay.isChecked()) {
            OkGo.<String>post("https://app.example/api/user/isBindAli")
                    .tag(this)
                    .params("unionId", userinfo().getUnionId())
                    .headers("unionId", userinfo().getUnionId())
                    .params("appid","02")
                    .isMultipart(true)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            BaseStringBean baseStringBean = new Gson().fromJson(body, BaseStringBean.class);
                            Log.v("@@@", body);
                            if (baseStringBean.getCode() == 1) {
                                if (baseStringBean.getData().equals("1")) {
                                    initTxGo();
                                } else openAuthScheme();
                            } else TToastNew.show(TxActivity.this, baseStringBean.getInfo());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            TToastNew.show(TxActivity.this, "接口出错了");
                        }
                    });
        }
    }

    /**
     * Maps the selected grid index to the amount string initTx expects, in units of 1/10000 yuan.
     * For example, index 1 (5元) becomes "50000" and index 5 becomes "all". An index outside 0 to 5
     * would leave the string empty.
     */
    private void initTxGo() {
        String s_price = "";
        switch (position){
            case 0:
                s_price = "20000";
                break;
            case 1:
                s_price = "50000";
                break;
            case 2:
                s_price = "100000";
                break;
            case 3:
                s_price = "500000";
                break;
            case 4:
                s_price = "1000000";
                break;
            case 5:
                s_price = "all";
                break;
        }
        initTx(tvJb, s_price);
    }

    /**
     * Starts Alipay's OpenAuthTask account authorization. On OK, the auth_code from the result
     * bundle goes to initBangding; any other result code shows a failure toast.
     */
    public void openAuthScheme() {
        Map<String, String> bizParams = new HashMap<>();
        bizParams.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        // The callback holds the activity only weakly, so a result that arrives after the activity
        // is gone is dropped instead of keeping the activity alive.
        final WeakReference<Context> ctxRef = new WeakReference<Context>(this);
        OpenAuthTask task = new OpenAuthTask(this);
        task.execute
                (
                        "__alipaysdkdemo__",
                        OpenAuthTask.BizType.AccountAuth,
                        bizParams,
                        new OpenAuthTask.Callback() {
                            @Override
                            public void onResult(int resultCode, String resultStr, Bundle bundle) {
                                final Context context = ctxRef.get();
                                if (context != null) {
                                    String result = String.format("结果码: %s\n结果信息: %s\n结果数据: %s", resultCode, resultStr, bundleToString(bundle));
                                    Log.v("@@@", result);
                                    if (resultCode == OpenAuthTask.OK) initBangding(bundle.get("auth_code").toString());
                                    else TToastNew.show(_activity, "授权失败了");
                                }
                            }
                        },
                        true
                );
    }
    /**
     * Sends the OAuth code to the server to bind the account. On code 1 it continues to initTxGo,
     * so the withdrawal goes ahead with whatever grid cell is selected at that moment.
     */
    private void initBangding(String authCode) {
        OkGo.<String>post("https://app.example/api/user/bindAlicode")
                .tag(this)
                .params("unionId", userinfo().getUnionId())
                .headers("unionId", userinfo().getUnionId())
                .params("code",authCode)
                .params("appid","02")
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.v("@@@@", body);
                        BaseInfoBean baseInfoBean = new Gson().fromJson(body, BaseInfoBean.class);
                        if (baseInfoBean.getCode() == 1) {
                            initTxGo();
                        } else TToastNew.show(TxActivity.this, baseInfoBean.getInfo());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        TToastNew.show(TxActivity.this, "数据绑定错误");
                    }
                });
    }
    /**
     * Formats each bundle entry as a key=>value line for the log. A null bundle gives the literal
     * text "null".
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key)
                    .append("=>")
                    .append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    /**
     * Builds one map per label under the key "text", which the adapter binds to R.id.text in each
     * gridview_item cell.
     */
    private void initGridView() {
        dataList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("text", name[i]);
            dataList.add(map);
        }
        //配置适配器
        String[] from = {"text"};
        int[] to = {R.id.text};
        adapter = new TxNumAdapter(this, dataList,
                R.layout.gridview_item, from, to);
        gridView.setAdapter(adapter);
        //条目点击
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("posi", "==>>" + position + "==>>" + id);
                // The field has to be qualified because the click parameter of the same name
                // shadows it.
                TxActivity.this.position = position;
                GridView grid = (GridView) view.getParent();
                // Repaints every cell, giving the clicked one the outlined background and the rest
                // the plain one. getChildAt counts visible children, so it lines up with adapter
                // positions while all six cells are laid out from the first.
                for (int j = 0; j < name.length; j++) {
                    LinearLayout v = (LinearLayout) grid.getChildAt(j);
                    if (j == position) {
                        v.setBackground(ContextCompat.getDrawable(TxActivity.this, R.drawable.bg_fff8f6_5dp_line));
                    } else {
                        v.setBackground(ContextCompat.getDrawable(TxActivity.this, R.drawable.bg_fff8f6_5dp));
                    }
                }
            }
        });
    }

    @Override
    public void onZfbItemClick(String zfb,String name) {
        OkGo.<String>post("https://app.example/api/user/updateZfb")
                .tag(this)
                .headers("unionId", userinfo().getUnionId())
                .params("unionId", userinfo().getUnionId())
                .params("zfbnumber", zfb)
                .params("zfbname", name)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body =response.body();
                        YqmBean bean = new Gson().fromJson(body, YqmBean.class);
                        if (bean.getCode()==1){
                            tv_zfb.setText("我的支付宝");
                            initLoginData("");
                        }
                        TToastNew.show(TxActivity.this,bean.getInfo());
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        TToastNew.show(TxActivity.this, "接口出错了");
                    }
                });

    }
}
