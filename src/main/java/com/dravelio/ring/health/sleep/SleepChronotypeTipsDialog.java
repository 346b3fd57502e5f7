/*
 * Displays a tips dialog inflated from its binding. It opens through show and closes through its
 * close view.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepChronotypeBinding;

public class SleepChronotypeTipsDialog extends BaseDialog<DialogTipsSleepChronotypeBinding> {
    @Override
    protected DialogTipsSleepChronotypeBinding getViewBinding() {
        return DialogTipsSleepChronotypeBinding.inflate(getLayoutInflater());
    }

    public SleepChronotypeTipsDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * A new instance is created and shown each time.
     */
    public static void show(Activity activity) {
        new SleepChronotypeTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        // Tapping the close view simply dismisses the dialog.
        binding.viewClose.setOnClickListener(v -> {
            dismiss();
        });
    }
}
