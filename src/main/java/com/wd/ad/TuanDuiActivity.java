/*
 * Shows the user's team screen: the precommend code and team count read from userinfo(), and an
 * invitee list that the base class's initYqrList builds inside the ll_yqlb container.
 */
package com.wd.ad;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wd.ad.utils.StatusBarUtil;

public class TuanDuiActivity extends MyBaseActivity {

    TextView tv_sstd, tv_tdrs;
    LinearLayout llYqlb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tuandui);
        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);
        tv_sstd = findViewById(R.id.tv_sstd);
        tv_tdrs = findViewById(R.id.tv_tdrs);
        llYqlb = findViewById(R.id.ll_yqlb);
        tv_sstd.setText(userinfo().getPrecommend_code());
        // Concatenating with an empty string turns the team number into a String before it reaches
        // setText.
        tv_tdrs.setText(""+userinfo().getTeamnumber());
        initYqrList(llYqlb);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
