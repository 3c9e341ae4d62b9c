/*
 * Centered dialog holding a text view, a WebView and three buttons, sized from the display to four
 * fifths of the screen width and two thirds of its height. One button closes the dialog. Another
 * hides the WebView, shows the text and hides itself. The third ends the app process.
 */
package com.wd.ad;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class TxjlDialog extends Dialog implements View.OnClickListener {
    TextView tvText,tvBack;
    WebView mWebview;
    public ItemOnClickInterface itemOnClickInterface;
    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }
    public interface ItemOnClickInterface{
        void onItemClick();
    }

    public TxjlDialog(@NonNull Context context) {
        // Applies the app's dialog style to the window.
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl_tx);
        tvText = findViewById(R.id.tv_text);
        TextView tvNext = findViewById(R.id.tv_next);
        mWebview = findViewById(R.id.webview);
        tvBack = findViewById(R.id.tv_back);
        TextView tvNo = findViewById(R.id.tv_no);
        tvNext.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        Window window = getWindow();
        // The size is computed from the display metrics after setContentView. For example, a
        // 1080×2340 screen gives 1080*4/5 = 864 by 2340*2/3 = 1560 pixels.
        if (window != null) {
            WindowManager windowManager = window.getWindowManager();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics display = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(display);
            layoutParams.width = display.widthPixels * 4 / 5;
            layoutParams.height = display.heightPixels * 2 / 3;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
        }
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_next) {
            dismiss();
        } else if (id == R.id.tv_back) {
            // Swaps the WebView for the text view and hides this back button, so it can be used
            // once.
            mWebview.setVisibility(View.GONE);
            tvText.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.GONE);
        } else if (id == R.id.tv_no) {
            // Ends the whole app process, not just the dialog.
            System.exit(0);
            dismiss();
        }
    }
}
