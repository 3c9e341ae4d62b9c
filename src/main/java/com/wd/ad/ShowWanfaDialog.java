/*
 * Shows a dialog sized to the full display that only shows its layout. Tapping the close view
 * dismisses it, and that is its only action. The listener field and setter follow the same shape
 * as the other dialogs, with a three-string callback.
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

import androidx.annotation.NonNull;

public class ShowWanfaDialog extends Dialog implements View.OnClickListener {


    String type, name;

    public void setItemOnClickInterface(ShowWanfaDialog.ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public ShowWanfaDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl_wanfa_show);
        findViewById(R.id.close).setOnClickListener(this);

        final Window window = this.getWindow();
        if (window != null) {
            final WindowManager windowManager = window.getWindowManager();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            final Display defaultDisplay = windowManager.getDefaultDisplay();
            final DisplayMetrics dm = new DisplayMetrics();
            defaultDisplay.getMetrics(dm);
            // Both sizes are taken straight from the display metrics, so the window spans the
            // whole reported width and height.
            attributes.width = dm.widthPixels; //宽高可设置具体大小
            attributes.height = dm.heightPixels;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            // Closing only dismisses the dialog; no callback is made.
            dismiss();
        }
    }

    public ShowWanfaDialog.ItemOnClickInterface itemOnClickInterface;

    public interface ItemOnClickInterface {
        /**
         * The callback takes a phone number, a type and a task id.
         */
        void onTelItemClick(String phoneNum, String type, String taskid);
    }

}
