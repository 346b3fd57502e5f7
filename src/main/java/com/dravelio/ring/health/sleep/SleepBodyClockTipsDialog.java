/*
 * Presents a tips dialog from its generated binding. It is shown through the static helper and
 * dismissed when the close view is tapped.
 */
package com.dravelio.ring.health.sleep;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsSleepBodyClockBinding;

public class SleepBodyClockTipsDialog extends BaseDialog<DialogTipsSleepBodyClockBinding> {
    @Override
    protected DialogTipsSleepBodyClockBinding getViewBinding() {
        return DialogTipsSleepBodyClockBinding.inflate(getLayoutInflater());
    }

    public SleepBodyClockTipsDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Each call creates a fresh dialog for the given activity.
     */
    public static void show(Activity activity) {
        new SleepBodyClockTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        // setShowBottom runs before the click listener is attached.
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> {
            dismiss();
        });
    }
}
