/*
 * Shows a non-cancelable dialog, centered at 4/5 of the screen width and 2/3 of its height,
 * holding a text view, a web view and three buttons. The next button calls the caller's listener
 * and then closes. The back button hides the web view and itself and shows the text again. The no
 * button ends the process. setItemOnClickInterface must be called before the next button is
 * tapped, since that branch calls the listener directly.
 */
package com.wd.ad;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class PrivacyRightsDialog extends Dialog implements View.OnClickListener {


    /**
     * These are fields because onClick toggles their visibility after onCreate has run.
     */
    TextView tvText;
    WebView mWebview;
    TextView tvBack;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public PrivacyRightsDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl_private_jxsh);
        tvText = findViewById(R.id.tv_text);
        TextView tvNext = findViewById(R.id.tv_next);
        mWebview = findViewById(R.id.webview);
        tvBack = findViewById(R.id.tv_back);
        TextView tvNo = findViewById(R.id.tv_no);
        tvNext.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvNo.setOnClickListener(this);

        final Window window = this.getWindow();
        if (window != null) {
            final WindowManager windowManager = window.getWindowManager();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            final Display defaultDisplay = windowManager.getDefaultDisplay();
            final DisplayMetrics dm = new DisplayMetrics();
            defaultDisplay.getMetrics(dm);
            // Multiplication runs before division in integer math, so a 1080 by 2340 pixel display
            // gives 1080*4/5 = 864 wide and 2340*2/3 = 1560 tall.
            attributes.width = dm.widthPixels * 4 / 5; //宽高可设置具体大小
            attributes.height = dm.heightPixels * 2 / 3;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            window.setGravity(Gravity.CENTER);
        }
        // With cancel off, the back key and taps outside do not close the dialog; only the buttons
        // act.
        this.setCancelable(false);
        String textAll = tvText.getText().toString();

        SpannableStringBuilder sb = new SpannableStringBuilder(textAll);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        tvText.setText(sb);
        // LinkMovementMethod makes clickable spans inside the text respond to taps and lets the
        // text scroll.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch is checked on its own, and each compares against a different view id, so one
        // click runs at most one branch.
        if (id == R.id.tv_next) {
            // The listener runs while the dialog is still showing; dismiss follows it.
            itemOnClickInterface.onItemClick();
            dismiss();
        }
        if (id == R.id.tv_back) {
            // Returns the dialog to its text-only state: web view hidden, text shown, back button
            // hidden.
            mWebview.setVisibility(View.GONE);
            tvText.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.GONE);
        }
        if (id == R.id.tv_no) {
            // Ends the whole app process from inside the dialog.
            System.exit(0);
            dismiss();
        }
    }

    /**
     * Set through setItemOnClickInterface and read only in the next-button branch.
     */
    public PrivacyRightsDialog.ItemOnClickInterface itemOnClickInterface;

    public interface ItemOnClickInterface {
        void onItemClick();
    }
}
