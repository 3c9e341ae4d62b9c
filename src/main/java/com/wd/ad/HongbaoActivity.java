/*
 * Red-envelope screen. All nine tiles call the base class's initNumber with userinfo() and 3,
 * guarded by the fast-click check. The underlined account link opens MineActivity. Below them, a
 * list of 20 rows with randomly generated user numbers and coin amounts is built once in onCreate.
 */
package com.wd.ad;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wd.ad.CsjJhUtil.TToastNew;
import com.wd.ad.utils.Utils;

public class HongbaoActivity extends MyBaseActivity implements View.OnClickListener {
    LinearLayout ll_1;
    LinearLayout ll_2;
    LinearLayout ll_3;
    LinearLayout ll_4;
    LinearLayout ll_5;
    LinearLayout ll_6;
    LinearLayout ll_7;
    LinearLayout ll_8;
    LinearLayout ll_9;
    LinearLayout ll_more;
    TextView tv_wodezhanghu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hongbao);
        findViewById(R.id.back).setOnClickListener(v -> finish());

        ll_1 = findViewById(R.id.ll_1);
        ll_2 = findViewById(R.id.ll_2);
        ll_3 = findViewById(R.id.ll_3);
        ll_4 = findViewById(R.id.ll_4);
        ll_5 = findViewById(R.id.ll_5);
        ll_6 = findViewById(R.id.ll_6);
        ll_7 = findViewById(R.id.ll_7);
        ll_8 = findViewById(R.id.ll_8);
        ll_9 = findViewById(R.id.ll_9);
        ll_more = findViewById(R.id.ll_more);
        tv_wodezhanghu = findViewById(R.id.tv_wodezhanghu);

        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ll_5.setOnClickListener(this);
        ll_6.setOnClickListener(this);
        ll_7.setOnClickListener(this);
        ll_8.setOnClickListener(this);
        ll_9.setOnClickListener(this);

        tv_wodezhanghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_wodezhanghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HongbaoActivity.this, MineActivity.class);
                startActivity(intent);
            }
        });

        // Clearing first ensures the container holds only the 20 rows generated below.
        ll_more.removeAllViews();
        for (int i = 0; i < 20; i++) {
            // With a null root, the row's XML layout params are not applied and addView supplies
            // the defaults.
            View inflate = LayoutInflater.from(this).inflate(R.layout.nav_item_layout, null);

            TextView tv_text = inflate.findViewById(R.id.tv_text);
            // Example: the random parts 5321, 3 and 7 produce a row reading user 5321 received 3.7
            // coins.
            tv_text.setText("用户" + getRandomNumber(4) + "领取了" + getRandomNumber(1) + "." + getRandomNumber(1) + "金币");
            ll_more.addView(inflate);
        }
    }

    /**
     * Math.random() lies in [0,1). For 4 digits, 1 + r*9 lies in [1,10), and multiplying by 1000
     * and truncating gives 1000 to 9999; for example, r = 0.5 gives 5500. Any other argument gives
     * a single digit from 1 to 9, so 0 never appears.
     */
    public String getRandomNumber(int digits) {
        String raw;
        if (digits == 4) {
            raw = "" + (int) (1000 * (1 + (Math.random() * 9)));
        } else {
            raw = "" + (int) (1 + (Math.random() * 9));
        }

        return raw;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The id check limits the action to the nine tiles, and all nine behave identically.
        if (id == R.id.ll_1 || id == R.id.ll_2 || id == R.id.ll_3 || id == R.id.ll_4 || id == R.id.ll_5
                || id == R.id.ll_6 || id == R.id.ll_7 || id == R.id.ll_8 || id == R.id.ll_9) {
            if (Utils.isFastClick()) {
                initNumber(userinfo(), 3);
            } else {
                TToastNew.show(HongbaoActivity.this, "禁止连续点击");
            }
        }
    }
}
