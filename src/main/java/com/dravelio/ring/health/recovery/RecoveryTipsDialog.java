/*
 * Supplies the recovery score tips layout to BaseDialog through getViewBinding and sets it up in
 * initBinding. Each call to the static show builds and shows a new dialog tied to the given
 * activity, and nothing holds on to it afterwards.
 */
package com.dravelio.ring.health.recovery;

import android.app.Activity;
import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogTipsRecoveryBinding;

/**
 * Tip dialog for the recovery score, opened through show(Activity).
 */
public class RecoveryTipsDialog extends BaseDialog<DialogTipsRecoveryBinding> {
    @Override
    protected DialogTipsRecoveryBinding getViewBinding() {
        return DialogTipsRecoveryBinding.inflate(getLayoutInflater());
    }

    public RecoveryTipsDialog(Context context) {
        super(context);
    }

    public static void show(Activity activity) {
        new RecoveryTipsDialog(activity).show();
    }

    @Override
    protected void initBinding() {
        // Shown as a bottom sheet; the close view dismisses it.
        setShowBottom();
        binding.viewClose.setOnClickListener(v -> dismiss());
    }
}
