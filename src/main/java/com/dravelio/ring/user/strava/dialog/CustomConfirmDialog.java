/*
 * Inflates its layout in the constructor and keeps the four text views for the setters, which take
 * string resource ids. Both buttons go through close, which dismisses the dialog before running
 * the action.
 */
package com.dravelio.ring.user.strava.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tomfitpro.ring.R;

/**
 * A title, a message and two buttons. Each button closes the dialog and then runs its action, if
 * one is set; the actions may be set after show().
 */
public class CustomConfirmDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvCancel;
    private final TextView tvOk;
    private Runnable onCancelClick;
    private Runnable onOkClick;

    public CustomConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_custom_confirm);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        // The lambdas read the fields when clicked, not when built, which is why an action set
        // later still runs.
        tvCancel.setOnClickListener(v -> close(onCancelClick));
        tvOk.setOnClickListener(v -> close(onOkClick));
    }

    private void close(Runnable action) {
        dismiss();
        // A button without an action only closes the dialog.
        if (action != null) {
            action.run();
        }
    }

    public void setTitleTxt(int textRes) {
        tvTitle.setText(textRes);
    }

    public void setContentTxt(int textRes) {
        tvContent.setText(textRes);
    }

    public void setCancelTxt(int textRes) {
        tvCancel.setText(textRes);
    }

    public void setOkTxt(int textRes) {
        tvOk.setText(textRes);
    }

    public void hideCancelTv() {
        // GONE, so the cancel button also takes no space.
        tvCancel.setVisibility(View.GONE);
    }

    public void setOnCancelClick(Runnable onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public void setOnOkClick(Runnable onOkClick) {
        this.onOkClick = onOkClick;
    }
}
