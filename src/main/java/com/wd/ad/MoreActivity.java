/*
 * Fetches a list of entries from a server for the signed-in user and shows each one as a row with
 * a name, a remote image and a button that opens the entry's link through a VIEW intent. onCreate
 * sets the layout, status bar style and back button, then hands the row container to initMore.
 * initMore posts the request, and on success it parses the body with Gson and rebuilds the
 * container row by row. On failure it only shows a toast.
 */
package com.wd.ad;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.wd.ad.CsjJhUtil.TToastNew;
import com.wd.ad.models.MoreBean;
import com.wd.ad.utils.StatusBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreActivity extends MyBaseActivity {



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_more);
        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);

        // The container is passed down so that the asynchronous callback in initMore can fill it
        // once the response arrives.
        LinearLayout llYxLb = findViewById(R.id.ll_yxlb);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        initMore(llYxLb);
    }

    public void initMore(LinearLayout llYqlb) {
        // The multipart POST carries only the user's unionId; tagging it with this activity lets
        // OkGo find or cancel it by that tag.
        PostRequest<String> request = OkGo.<String>post("https://api.example/api/user/getMoreGame");
        request.tag(this)
                .params("unionId", userinfo().getUnionId())
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MoreBean moreBean = new Gson().fromJson(body, MoreBean.class);
                        // Clearing first means a later successful load replaces the rows instead
                        // of appending a second copy of them.
                        llYqlb.removeAllViews();
                        // An empty data list leaves the container empty; getData() is read again
                        // on every pass and for every field.
                        for (int i = 0; i < moreBean.getData().size(); i++) {
                            View contentView = LayoutInflater.from(MoreActivity.this)
                                    .inflate(R.layout.nav_item_more, null);
                            TextView tvTitle = contentView.findViewById(R.id.tv_nickname);
                            TextView tvXz = contentView.findViewById(R.id.tv_xz);
                            CircleImageView ivImg = contentView.findViewById(R.id.author_avatar);
                            tvTitle.setText(moreBean.getData().get(i).getAppname());
                            // If the image fails to load, the placeholder mipmap is drawn in the
                            // circle view instead.
                            Glide.with(MoreActivity.this).
                                    load(moreBean.getData().get(i).getImg())
                                    .error(R.mipmap.zhanweitouxiang)
                                    .into(ivImg);

                            // i is copied into an effectively final local so the listener can
                            // capture it; each row's button then reads its own entry.
                            int finalI = i;
                            tvXz.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    // The href is read and parsed at click time, not when the row
                                    // is built.
                                    Uri contentUrl = Uri.parse(moreBean.getData().get(finalI).getHref());
                                    intent.setData(contentUrl);
                                    // startActivity throws ActivityNotFoundException when no
                                    // installed app handles the URI.
                                    startActivity(intent);
                                }
                            });
                            llYqlb.addView(contentView);
                        }
                        // The raw body is logged only after all rows have been added.
                        Log.v("@@@bd", body);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rows from an earlier successful load stay in place, because the
                        // container is cleared only on success.
                        TToastNew.show(MoreActivity.this, "数据错误");
                    }
                });
    }


}
