/*
 * Shows the sleep quality tips layout as a dialog. Its binding is inflated in getViewBinding, and
 * initBinding calls setShowBottom and wires viewClose to dismiss it.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepQualityBinding;

public class SleepQualityTipsDialog extends BaseDialog<DialogTipsSleepQualityBinding> {
    @Override
    protected DialogTipsSleepQualityBinding getViewBinding() {
        return DialogTipsSleepQualityBinding.inflate(getLayoutInflater());
    }

    public SleepQualityTipsDialog(Context context) {
        super(context);
    }

    /**
     * A new dialog is created and shown for the given activity on each call.
     */
    public static void show(Activity activity) {
        new SleepQualityTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> {
            SleepQualityTipsDialog.this.dismiss();
        });
    }
}
