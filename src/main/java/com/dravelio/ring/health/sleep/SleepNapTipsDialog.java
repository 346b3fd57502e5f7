/*
 * Shows the nap tips layout as a dialog. getViewBinding inflates it, initBinding calls
 * setShowBottom, and tapping viewClose dismisses it.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepNapBinding;

public class SleepNapTipsDialog extends BaseDialog<DialogTipsSleepNapBinding> {
    @Override
    protected DialogTipsSleepNapBinding getViewBinding() {
        return DialogTipsSleepNapBinding.inflate(getLayoutInflater());
    }

    public SleepNapTipsDialog(Context context) {
        super(context);
    }

    /**
     * Each call builds and shows a new dialog and reuses no existing one.
     */
    public static void show(Activity activity) {
        new SleepNapTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> {
            SleepNapTipsDialog.this.dismiss();
        });
    }
}
