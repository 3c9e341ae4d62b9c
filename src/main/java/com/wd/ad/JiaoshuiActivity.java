/*
 * Watering screen. It shows today's watering count, passes the label to the base class's
 * initViewJiaoshui, and on a guarded tap plays an animated image, calls initNumber with userinfo()
 * and 2, and hides the animation after 10 seconds.
 */
package com.wd.ad;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.wd.ad.CsjJhUtil.TToastNew;
import com.wd.ad.utils.Utils;

import java.util.Calendar;

public class JiaoshuiActivity extends MyBaseActivity {
    ImageView ivDongtu;
    TextView tvJiaoshuiNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_jiaoshui);
        tvJiaoshuiNumber = findViewById(R.id.tv_jiaoshui_number);
        Calendar c = Calendar.getInstance();
        int date = c.get(Calendar.DAY_OF_YEAR);//value of day
        if (date == userinfo().getHours()) {
            tvJiaoshuiNumber.setText("今日已浇水" + userinfo().getCount() + "次");
        } else {
            tvJiaoshuiNumber.setText("今日已浇水0次");
        }
        ivDongtu = findViewById(R.id.iv_dongtu);


        initViewJiaoshui(tvJiaoshuiNumber);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_jiaoshui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    ivDongtu.setVisibility(View.VISIBLE);
                    Glide.with(JiaoshuiActivity.this).load(R.drawable.jiaoshuigif).into(ivDongtu);
                    initNumber(userinfo(), 2);

                    // The no-argument Handler posts to the current thread's looper, here the main
                    // thread. Each tap inside the 10-second window schedules its own hide, and the
                    // first one to fire hides the image.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ivDongtu.setVisibility(View.GONE);
                        }
                    }, 10000);
                } else {
                    // Shown when isFastClick returns false; the animation and count update are
                    // skipped.
                    TToastNew.show(JiaoshuiActivity.this, "禁止连续点击");
                }


            }
        });
    }
}
