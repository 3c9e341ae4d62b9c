/*
 * Profile screen. It fills the avatar (with a placeholder image if loading fails), nickname, phone
 * and referral code from userinfo(), and fills the balance through initYue. onClick checks ids one
 * after another, and each match returns at once. Sharing runs on a background thread, which
 * inflates an invite card, sets a QR code, renders the card to a bitmap and saves it as a cache
 * file. It then goes back to the UI thread to pass the file list to the share call.
 */
package com.wd.ad;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.wd.ad.utils.BitmapUtil;
import com.wd.ad.utils.CodeUtils;
import com.wd.ad.utils.PlatformUtil;
import com.wd.ad.utils.StatusBarUtil;
import com.wd.ad.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MineActivity extends MyBaseActivity implements View.OnClickListener {
    CircleImageView authorAvatar;
    TextView tvNickname;
    TextView tvId;
    TextView tvYqm;
    TextView tvPrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mine);
        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);

        authorAvatar = findViewById(R.id.author_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        tvId = findViewById(R.id.tv_id);
        tvYqm = findViewById(R.id.tv_yqm);
        tvPrice = findViewById(R.id.tv_jine);

        findViewById(R.id.back).setOnClickListener(v -> finish());


        Glide.with(this)
                .load(userinfo().getAvatar())
                .error(R.mipmap.zhanweitouxiang)
                .into(authorAvatar);
        tvNickname.setText(userinfo().getName());
        tvId.setText(userinfo().getPhonenumber());

        tvYqm.setText(userinfo().getRecommend_code());

        initYue(tvPrice, 1);

        initOnClick();
    }




    private void initShare() {

        // Inflating, drawing and writing the file happen off the main thread. Only the share call
        // is posted back with runOnUiThread. When getShareImage returns null, shareImages still
        // runs with an empty list.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    final List<File> imageList = new ArrayList<>();
                    File shareImage = getShareImage();
                    if (shareImage != null) imageList.add(shareImage);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PlatformUtil.shareImages(MineActivity.this, imageList);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    /**
     * Returns null when saving throws IOException. The QR code encodes an invite URL ending in the
     * user's referral code, sized 110dp square.
     */
    private File getShareImage() {
        try {
            LayoutInflater inflater = LayoutInflater.from(this);
            View v = inflater.inflate(R.layout.view_share, null, false);

            ImageView iv_yqm = v.findViewById(R.id.iv_yqm);
            Bitmap qrCode = CodeUtils.createImage("http://invite.example/api/user/yaoqing?appid=02&code=" + userinfo().getRecommend_code()
                    , PlatformUtil.dip2px(MineActivity.this, 110)
                    , PlatformUtil.dip2px(MineActivity.this, 110)
                    , null);

            iv_yqm.setImageBitmap(qrCode);

            Bitmap b = this.createBitmap(v);
            // The file name includes the current time in milliseconds, so each share writes a new
            // file.
            return BitmapUtil.saveCacheFile(b, "a_" + System.currentTimeMillis() + ".png");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * A detached view has no size, so it is measured EXACTLY at 380dp on both axes and laid out at
     * the origin before getWidth and getHeight return non-zero values. The canvas is filled white
     * first so transparent areas do not come out transparent. Example: if dpToPx(380) gives 1140
     * px, the ARGB_8888 bitmap takes 1140 × 1140 × 4 bytes, about 5.2 MB.
     */
    private Bitmap createBitmap(View v) {
        int width = PlatformUtil.dpToPx(380);
        int height = PlatformUtil.dpToPx(380);
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bmp;
    }


    private void initOnClick() {
        findViewById(R.id.tv_yqm_text).setOnClickListener(this);
        findViewById(R.id.tv_fenxiang).setOnClickListener(this);
        findViewById(R.id.tv_tuandui).setOnClickListener(this);
        findViewById(R.id.tv_qianbao).setOnClickListener(this);
        findViewById(R.id.tv_jine).setOnClickListener(this);
        findViewById(R.id.tv_wanfajieshao).setOnClickListener(this);
        findViewById(R.id.tv_tuichu).setOnClickListener(this);

        findViewById(R.id.tv_yqm).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Every branch returns, so at most one action runs per tap. Ids not listed fall through
        // and do nothing.
        if (v.getId() == R.id.tv_yqm_text
                || v.getId() == R.id.tv_yqm
        ) {
            startActivity(new Intent(this, YqmActivity.class));

            return;
        }

        if (v.getId() == R.id.tv_fenxiang) {
            initShare();
            return;
        }

        if (v.getId() == R.id.tv_tuandui) {
            startActivity(new Intent(this, TuanDuiActivity.class));
            return;
        }


        if (v.getId() == R.id.tv_wanfajieshao) {
            new ShowWanfaDialog(this).show();
            return;
        }

        if (v.getId() == R.id.tv_qianbao
                || v.getId() == R.id.tv_jine) {
            // The wallet opens only when Utils.isZc returns true. Otherwise the tap does nothing
            // here.
            if (Utils.isZc(this)) {
                Intent intent = new Intent(this, TxActivity.class);
                startActivity(intent);
            }
            return;
        }

        if (v.getId() == R.id.tv_tuichu) {
            // Logs out and then closes the profile screen.
            outlogin();
            finish();
            return;
        }

        if (v.getId() == R.id.tv_more) {
            Intent intent = new Intent(this, MoreActivity.class);
            startActivity(intent);
            return;
        }


    }


}
