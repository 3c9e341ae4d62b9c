/*
 * Shows a centered dialog at 3/4 of the screen width and half its height, with a coin figure and a
 * separate message. Its close button dismisses the dialog and then notifies the listener with an
 * empty string. setData writes to views looked up in onCreate, so it must run after show().
 */
package com.wd.ad;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wd.ad.models.BaseBeanJinbi;

public class QiandaoSuccessDialog extends Dialog implements View.OnClickListener {


    TextView tvText;
    /**
     * Holds the free-text message that setData receives as its second argument.
     */
    TextView tv;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public QiandaoSuccessDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl_qiandao_success);
        tvText = findViewById(R.id.tv_price);
        tv = findViewById(R.id.tv);
        // The price view is registered, but onClick ignores its id, so tapping it does nothing.
        tvText.setOnClickListener(this);
        findViewById(R.id.tv_no).setOnClickListener(this);

        final Window window = this.getWindow();
        if (window != null) {
            final WindowManager windowManager = window.getWindowManager();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            final Display defaultDisplay = windowManager.getDefaultDisplay();
            final DisplayMetrics dm = new DisplayMetrics();
            defaultDisplay.getMetrics(dm);
            attributes.width = dm.widthPixels * 3 / 4; //宽高可设置具体大小
            // For a 1080 by 2340 pixel display, this gives a window of 810 by 1170.
            attributes.height = dm.heightPixels * 1 / 2;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_no) {
            // Here the dialog is dismissed before the listener runs, and the listener always
            // receives an empty string, never the coin value.
            dismiss();
            itemOnClickInterface.onItemQdClick("");
        }
    }

    public ItemOnClickInterface itemOnClickInterface;

    public interface ItemOnClickInterface {
        void onItemQdClick(String price);
    }

    public void setData(BaseBeanJinbi text, String coinmessage) {
        // The coin value and the message go into two separate views, with no prefix added.
        tvText.setText(text.getCoin());
        tv.setText(coinmessage);
    }
}
