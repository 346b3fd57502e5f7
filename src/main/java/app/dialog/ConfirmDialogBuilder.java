package app.dialog;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tomfitpro.ring.R;

/**
 * MaterialDialog builder preset with the app's colours. Calling build() directly skips the
 * mixed-case button change made in show().
 */
public class ConfirmDialogBuilder extends MaterialDialog.Builder {

    public ConfirmDialogBuilder(Context context) {
        super(context);

        b(R.color.main_bg_alert_system);
        E(R.color.main_main);
        w(R.color.assist_assist_2_a9);
        L(R.color.assist_assist_1_22);
        s(R.color.assist_assist_1_22);
        n(R.color.assist_assist_2_a9);
        e(R.color.main_main);
        p(R.color.assist_assist_1_22);
        O(R.color.main_main);
        u(R.color.main_main);
        A(R.color.main_main);

        // State sets are matched top to bottom and the first match wins; a negative attribute
        // means that state is absent. Enabled-unchecked uses assist_2_a9, enabled-checked uses
        // main_main, and disabled uses assist_1_22 either way.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        // color_checkbox
                        new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                        new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                        // color_checkbox_disabled
                        new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}
                },
                new int[]{
                        ContextCompat.getColor(context, R.color.assist_assist_2_a9),
                        ContextCompat.getColor(context, R.color.main_main),
                        ContextCompat.getColor(context, R.color.assist_assist_1_22),
                        ContextCompat.getColor(context, R.color.assist_assist_1_22)
                }
        );

        i(colorStateList);
    }

    @Override
    public MaterialDialog show() {
        // The buttons are changed on the built dialog before it appears.
        MaterialDialog dialog = build();
        //false表示按钮文字不强制大写
        dialog.getActionButton(DialogAction.POSITIVE).setAllCapsCompat(false);
        dialog.getActionButton(DialogAction.NEGATIVE).setAllCapsCompat(false);
        dialog.getActionButton(DialogAction.NEUTRAL).setAllCapsCompat(false);

        dialog.show();
        return dialog;
    }
}
