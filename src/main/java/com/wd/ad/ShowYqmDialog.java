/*
 * Shows a small centered dialog, at 3/5 of the screen width and 1/3 of its height, with one text
 * field. The confirm button passes the typed code to the listener and closes. If the field is
 * empty, it shows a toast and stays open. The listener must be set before confirm is tapped.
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

public class ShowYqmDialog extends Dialog implements View.OnClickListener {


    /**
     * This is an EditText, and onClick reads its current text at the moment of the tap.
     */
    EditText tvText;


    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public ShowYqmDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl_yqm_show);
        tvText = findViewById(R.id.et_name);
        findViewById(R.id.tv_no).setOnClickListener(this);

        final Window window = this.getWindow();
        if (window != null) {
            final WindowManager windowManager = window.getWindowManager();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            final Display defaultDisplay = windowManager.getDefaultDisplay();
            final DisplayMetrics dm = new DisplayMetrics();
            defaultDisplay.getMetrics(dm);
            attributes.width = dm.widthPixels * 3 / 5; //宽高可设置具体大小
            // For a 1080 by 2340 pixel display, this gives a window of 648 by 780.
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
            // Only an empty field is rejected; the code is not trimmed, so leading or trailing
            // spaces reach the listener.
            if (!TextUtils.isEmpty(tvText.getText().toString())) {


                // The listener runs before dismiss, while the dialog is still showing.
                itemOnClickInterface.onYqmItemClick(tvText.getText().toString());
                dismiss();
            } else {
                // The dialog stays open so the user can type a code and tap confirm again.
                TToastNew.show(getContext(), "邀请码不能为空");
            }

        }
    }

    public ItemOnClickInterface itemOnClickInterface;

    public interface ItemOnClickInterface {
        void onYqmItemClick(String code);
    }

}
