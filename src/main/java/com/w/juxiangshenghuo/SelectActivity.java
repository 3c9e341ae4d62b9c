/*
 * Home screen shown after the splash. It binds the header views and hands them to the base class's
 * initViewMain to fill, passing flag 0 on creation and 1 on every resume, so the data is refreshed
 * whenever the user returns. Every tap first goes through goLogin. Only when that returns true
 * does the switch route to the profile, check-in, watering, red-envelope or main screen.
 */
package com.w.juxiangshenghuo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wd.ad.CsjJhUtil.TToastNew;
import com.wd.ad.HongbaoActivity;
import com.wd.ad.JiaoshuiActivity;
import com.wd.ad.MineActivity;
import com.wd.ad.MyBaseActivity;
import com.wd.ad.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectActivity extends MyBaseActivity implements View.OnClickListener {

    CircleImageView authorAvatar;
    TextView tvNickname;
    TextView tvJb;
    ProgressBar progressBar;
    TextView tv_bfb;
    TextView tvTime;
    TextView tvTab;
    TextView tv_tuanduirtenshu;
    ImageView ivLibao;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        authorAvatar = findViewById(R.id.author_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        tvJb = findViewById(R.id.tv_jb);
        progressBar = findViewById(R.id.progressBar);
        tv_bfb = findViewById(R.id.tv_bfb);
        tvTime = findViewById(R.id.tv_time);
        tvTab = findViewById(R.id.tv_tab);
        tv_tuanduirtenshu = findViewById(R.id.tv_tuanduirtenshu);
        ivLibao = findViewById(R.id.iv_libao);

        // onResume also runs straight after onCreate, so on first display initViewMain runs twice:
        // once with 0 and then once with 1.
        initViewMain(tv_tuanduirtenshu, tvJb, tvTime, ivLibao, tvTab, tvNickname, authorAvatar, progressBar, tv_bfb, 0);


        authorAvatar.setOnClickListener(this);
        tvNickname.setOnClickListener(this);

        findViewById(R.id.iv_4).setOnClickListener(this);
        findViewById(R.id.iv_1).setOnClickListener(this);
        findViewById(R.id.iv_2).setOnClickListener(this);
        findViewById(R.id.iv_3).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initViewMain(tv_tuanduirtenshu, tvJb, tvTime, ivLibao, tvTab, tvNickname, authorAvatar, progressBar, tv_bfb, 1);
    }

    @Override
    public void onClick(View v) {
        // A false result from goLogin swallows every tap, including the avatar and nickname links
        // to the profile.
        if (!goLogin()) {
            return;
        }

        switch (v.getId()) {
            case R.id.author_avatar:
            case R.id.tv_nickname:
                Intent mine = new Intent(this, MineActivity.class);
                startActivity(mine);
                break;
            case R.id.iv_1:
                // Check-in runs only when isFastClick returns true. Otherwise a toast refuses
                // repeated clicks and nothing else happens.
                if (Utils.isFastClick()) {
                    initQiandao();
                } else {
                    TToastNew.show(SelectActivity.this, "禁止连续点击");
                }
                break;
            case R.id.iv_2:
                //浇水
                startActivity(new Intent(this, JiaoshuiActivity.class));
                break;
            case R.id.iv_3:
                startActivity(new Intent(this, HongbaoActivity.class));
                break;
            case R.id.iv_4:
                Intent intent = new Intent(this, MainActivity.class);
                // Passes an integer extra under the key "grade" with value 3.
                intent.putExtra("grade", 3);
                startActivity(intent);
                break;
        }
    }

}
