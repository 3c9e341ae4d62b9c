/*
 * Shows a small centered dialog, at 3/5 of the screen width and 1/3 of its height, with two text
 * fields. The confirm button sends both values to the listener and closes only when neither field
 * is empty. Otherwise it shows one toast and stays open. The listener must be set beforehand.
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
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.wd.ad.CsjJhUtil.TToastNew;

public class ShowZfbDialog extends Dialog implements View.OnClickListener {


    EditText tvText;
    /**
     * The second field; its text becomes the listener's second argument.
     */
    EditText tvText2;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public ShowZfbDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl_zfb_show);
        tvText = findViewById(R.id.et_name);
        tvText2 = findViewById(R.id.et_name2);
        findViewById(R.id.tv_no).setOnClickListener(this);

        final Window window = this.getWindow();
        if (window != null) {
            final WindowManager windowManager = window.getWindowManager();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            final Display defaultDisplay = windowManager.getDefaultDisplay();
            final DisplayMetrics dm = new DisplayMetrics();
            defaultDisplay.getMetrics(dm);
            attributes.width = dm.widthPixels * 3 / 5; //宽高可设置具体大小
            // For a 2340-pixel-tall display, the height is 2340*1/3 = 780.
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
            // Both fields must have at least one character; if either is empty, the same toast
            // appears, without saying which one.
            if (!TextUtils.isEmpty(tvText.getText().toString()) && !TextUtils.isEmpty(tvText2.getText().toString())) {
                // The first field is passed as zfbZh and the second as zfbName, each untrimmed and
                // in that order.
                itemOnClickInterface.onZfbItemClick(tvText.getText().toString(), tvText2.getText().toString());
                dismiss();
            } else {
                TToastNew.show(getContext(), "请完善支付宝信息");
            }
        }
    }

    public ItemOnClickInterface itemOnClickInterface;

    public interface ItemOnClickInterface {
        void onZfbItemClick(String zfbZh, String zfbName);
    }


}
