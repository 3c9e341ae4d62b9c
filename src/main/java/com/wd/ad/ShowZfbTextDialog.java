/*
 * Shows two strings, given through setData, in a centered dialog at 3/5 of the screen width and
 * 1/3 of its height. The confirm button closes it only when both views hold text; otherwise it
 * shows a toast. It has no listener, so closing it reports nothing back. setData writes to views
 * looked up in onCreate, so it must be called after show().
 */
package com.wd.ad;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wd.ad.CsjJhUtil.TToastNew;

public class ShowZfbTextDialog extends Dialog implements View.OnClickListener {


    /**
     * These are plain TextViews even though their ids match the editable fields in the input
     * dialog.
     */
    TextView tvText;
    TextView tvText2;


    public ShowZfbTextDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl_zfb_text_show);
        tvText = findViewById(R.id.et_name);
        tvText2 = findViewById(R.id.et_name2);
        // Only the confirm view is wired; the two text views are display-only.
        findViewById(R.id.tv_no).setOnClickListener(this);

        final Window window = this.getWindow();
        if (window != null) {
            final WindowManager windowManager = window.getWindowManager();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            final Display defaultDisplay = windowManager.getDefaultDisplay();
            final DisplayMetrics dm = new DisplayMetrics();
            defaultDisplay.getMetrics(dm);
            attributes.width = dm.widthPixels * 3 / 5; //宽高可设置具体大小
            attributes.height = dm.heightPixels * 1 / 3;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_no) {
            // Both views are filled only by setData, so if either string was empty or null,
            // confirm keeps showing the toast. The dialog can then close only through the back key
            // or an outside tap, which the default cancelable setting allows.
            if (!TextUtils.isEmpty(tvText.getText().toString()) && !TextUtils.isEmpty(tvText2.getText().toString())) {
                dismiss();
            } else {
                TToastNew.show(getContext(), "请完善支付宝信息");
            }
        }
    }


    public void setData(String zfbZhStr, String zfbNameStr) {
        // The first string goes to the upper view and the second to the lower one.
        tvText.setText(zfbZhStr);
        tvText2.setText(zfbNameStr);
    }
}
