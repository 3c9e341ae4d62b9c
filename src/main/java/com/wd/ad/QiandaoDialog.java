/*
 * Shows a centered dialog at 3/4 of the screen width and half its height, with a line announcing
 * the coins from a BaseBeanJinbi. When its close button is tapped, it passes the balance stored by
 * setData to the caller's listener and dismisses. setData writes to a view that onCreate looks up,
 * so it must be called after show() has run onCreate.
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

public class QiandaoDialog extends Dialog implements View.OnClickListener {


    TextView tvText;
    /**
     * Holds the balance from setData until the close button reads it; it stays null if setData
     * never ran.
     */
    String balance;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public QiandaoDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl_qiandao);
        tvText = findViewById(R.id.tv_text);
        // The text is registered as a click target, but onClick acts only on tv_no, so tapping the
        // text does nothing.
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
            // For a 2340-pixel-tall display, the height is 2340*1/2 = 1170.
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
            // The listener gets the stored balance, not the coin amount shown in the text.
            itemOnClickInterface.onItemClick(balance);
            dismiss();
        }
    }

    public ItemOnClickInterface itemOnClickInterface;

    public interface ItemOnClickInterface {
        void onItemClick(String price);
    }

    public void setData(BaseBeanJinbi data) {
        // Builds the text by concatenation, so the view shows the fixed prefix followed directly
        // by getCoin().
        tvText.setText("本次获得金币" + data.getCoin());
        balance=data.getBalance();
    }
}
