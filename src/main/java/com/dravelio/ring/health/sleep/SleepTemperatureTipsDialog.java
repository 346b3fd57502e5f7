/*
 * Shows the sleep temperature tips layout as a dialog. getViewBinding inflates its binding, and
 * initBinding calls setShowBottom and makes viewClose dismiss the dialog.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepTemperatureBinding;

public class SleepTemperatureTipsDialog extends BaseDialog<DialogTipsSleepTemperatureBinding> {
    @Override
    protected DialogTipsSleepTemperatureBinding getViewBinding() {
        return DialogTipsSleepTemperatureBinding.inflate(getLayoutInflater());
    }

    public SleepTemperatureTipsDialog(Context context) {
        super(context);
    }

    /**
     * Each call creates and shows a fresh instance tied to the activity passed in.
     */
    public static void show(Activity activity) {
        new SleepTemperatureTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> {
            SleepTemperatureTipsDialog.this.dismiss();
        });
    }
}
