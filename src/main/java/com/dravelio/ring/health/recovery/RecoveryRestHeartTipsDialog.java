/*
 * Supplies the resting heart rate tips layout to BaseDialog through getViewBinding and sets it up
 * in initBinding. Each call to the static show builds a fresh dialog on the given activity and
 * shows it, and no instance is kept, so repeated calls open separate dialogs.
 */
package com.dravelio.ring.health.recovery;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsRecoveryRestHeartBinding;

/**
 * Tip dialog for the resting heart rate, opened through show(Activity).
 */
public class RecoveryRestHeartTipsDialog extends BaseDialog<DialogTipsRecoveryRestHeartBinding> {
    @Override
    protected DialogTipsRecoveryRestHeartBinding getViewBinding() {
        return DialogTipsRecoveryRestHeartBinding.inflate(getLayoutInflater());
    }

    public RecoveryRestHeartTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new RecoveryRestHeartTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        // Shown as a bottom sheet; the close view dismisses it.
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());
    }
}
