/*
 * Shows a centered dialog, at 3/5 of the screen width and 1/3 of its height, where the user types
 * a whole-number amount. The confirm button checks the amount against the balance given to setData
 * and against the allowed values. An accepted amount goes to the listener as a string and the
 * dialog closes; any rejection shows a toast and leaves it open. setData should run before the
 * confirm button is tapped.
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

public class ShowTxDialog extends Dialog implements View.OnClickListener {


    EditText tvText;
    String txNum;
    /**
     * This is the upper limit set by setData; it stays 0.0 if setData never ran, and then every
     * positive amount fails the limit check.
     */
    double allprice;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public ShowTxDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl_tx_show);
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
            try {
                if (!TextUtils.isEmpty(tvText.getText().toString())) {
                    // Text that is not an integer, or is beyond the int range, throws here. The
                    // catch below shows the amount error, and the dialog stays open.
                    int txNumInt = Integer.parseInt(tvText.getText().toString());
                    // The int is widened to double for the comparison, so an amount equal to the
                    // balance passes; with balance "2000000.5", typing 2000000 passes this check.
                    if (txNumInt > allprice) {
                        TToastNew.show(getContext(), "提现金额有误,请重新输入");
                    } else {
                        // only positive whole multiples of 1000000, or exactly 500000, may be withdrawn
                        if (txNumInt > 0 && txNumInt % 1000000 == 0 || txNumInt == 500000) {
                            // The string is rebuilt from the parsed int, so typing "0500000" sends
                            // "500000".
                            txNum = txNumInt + "";
                            itemOnClickInterface.onTxItemClick(txNum);
                            dismiss();

                        } else {
                            TToastNew.show(getContext(), "提现金额有误,请重新输入");

                        }
                    }


                } else {
                    TToastNew.show(getContext(), "提现金额不能为空");
                }

            } catch (Exception e) {
                // Besides parse failures, this also catches any exception the listener throws,
                // which then shows the same toast.
                TToastNew.show(getContext(), "提现金额有误,请重新输入");
            }
        }
    }

    public ItemOnClickInterface itemOnClickInterface;

    public interface ItemOnClickInterface {
        void onTxItemClick(String txNum);
    }

    public void setData(String balance) {
        // A null balance throws NullPointerException and non-numeric text throws
        // NumberFormatException; either one reaches the caller of setData.
        allprice = Double.parseDouble(balance);
    }
}
