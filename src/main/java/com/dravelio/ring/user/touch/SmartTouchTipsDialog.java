/*
 * CustomConfirmDialog with its cancel button gone and ok labelled to confirm; setTips puts the
 * reason, a string resource, in the message.
 */
package com.dravelio.ring.user.touch;

import android.content.Context;

import com.dravelio.ring.user.strava.dialog.CustomConfirmDialog;
import com.tomfitpro.ring.R;

/**
 * Tells why smart touch can't be switched on, with one button that closes it.
 */
public class SmartTouchTipsDialog extends CustomConfirmDialog {
    public SmartTouchTipsDialog(Context context) {
        super(context);
        hideCancelTv();
        setOkTxt(R.string.dialog_confirm);
    }

    public void setTips(int tips) {
        setContentTxt(tips);
    }
}
