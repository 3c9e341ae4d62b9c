/*
 * Shows a screen whose video button starts the inherited reward-video flow for the stored user.
 * The "grade" intent extra is passed as the reward type, or 3 when the launching intent has none.
 */
package com.w.juxiangshenghuo;

import android.os.Bundle;

import com.wd.ad.MyBaseActivity;

//看视频领金币, 金币档位由 grade 决定
public class MainActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // userinfo() is read at click time, so a login that finishes after onCreate still supplies
        // the current unionId.
        findViewById(R.id.btn_video).setOnClickListener(v -> initNumber(userinfo(), getIntent().getIntExtra("grade", 3)));
    }
}
