/*
 * Invite-code screen. It shows the stored user's own code and opens a dialog for entering an
 * inviter's code. On the dialog callback it posts that code to "bindYqm" with the user's unionId.
 * A successful bind refreshes the stored user, and the server message is toasted either way.
 */
package com.wd.ad;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.wd.ad.CsjJhUtil.TToastNew;
import com.wd.ad.models.BaseInfoBean;
import com.wd.ad.utils.StatusBarUtil;

//邀请码: 自己的邀请码, 填写邀请人的邀请码
public class YqmActivity extends MyBaseActivity implements ShowYqmDialog.ItemOnClickInterface {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_yqm);
        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);
        TextView tvYqm = findViewById(R.id.tv_yqm);
        // Read from the stored user once, so it shows the code as it was when the screen opened.
        tvYqm.setText(userinfo().getRecommend_code());
        // One dialog is created per screen and reused for every tap on the bind button.
        ShowYqmDialog showYqmDialog = new ShowYqmDialog(this);
        showYqmDialog.setItemOnClickInterface(this);
        findViewById(R.id.tv_bind).setOnClickListener(v -> showYqmDialog.show());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onYqmItemClick(String code) {
        post("bindYqm").params("code", code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseInfoBean bean = new Gson().fromJson(response.body(), BaseInfoBean.class);
                if (bean.getCode() == 1) {
                    // Re-fetches the stored user so the local record picks up the bind.
                    initLoginData("");
                }
                TToastNew.show(YqmActivity.this, bean.getInfo());
            }
        });
    }
}
