/*
 * Shows a small centered dialog at 3/5 of the screen width and 1/3 of its height, with one text
 * field. The confirm button passes the typed text, plus the type and name stored by setData, to
 * the listener and closes. If the field is empty, it shows a toast and stays open. setData only
 * stores strings, so it can run before or after show().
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

public class ShowTelDialog extends Dialog implements View.OnClickListener {


    EditText tvText;
    /**
     * Both are passed through unchanged to the listener; each is null if setData was never called.
     */
    String type, name;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public ShowTelDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl_tel_show);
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
            // TextUtils.isEmpty rejects only zero-length text, so a field holding just spaces
            // passes and is sent as typed.
            if (!TextUtils.isEmpty(tvText.getText().toString())) {


                // name is passed as the third argument, which the interface calls taskid.
                itemOnClickInterface.onTelItemClick(tvText.getText().toString(), type, name);
                dismiss();
            } else {
                TToastNew.show(getContext(), "电话号码不能为空");
            }

        }
    }

    public ItemOnClickInterface itemOnClickInterface;

    public interface ItemOnClickInterface {
        void onTelItemClick(String phoneNum, String type, String taskid);
    }

    /**
     * Touches no views, so unlike the other setData methods here it is safe to call before the
     * dialog is shown.
     */
    public void setData(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
