/*
 * Shows a tips dialog inflated from its view binding, placed through the base class's
 * setShowBottom, and closed by its close view.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepBloodOxygenBinding;

public class SleepBloodOxygenTipsDialog extends BaseDialog<DialogTipsSleepBloodOxygenBinding> {
    @Override
    protected DialogTipsSleepBloodOxygenBinding getViewBinding() {
        return DialogTipsSleepBloodOxygenBinding.inflate(getLayoutInflater());
    }

    public SleepBloodOxygenTipsDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Builds and shows a new dialog on every call.
     */
    public static void show(Activity activity) {
        new SleepBloodOxygenTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        // The close view only dismisses; nothing is returned to the caller.
        binding.viewClose.setOnClickListener(v -> {
            dismiss();
        });
    }
}
