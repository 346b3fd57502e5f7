/*
 * Preconfigures a MaterialDialog.Builder with the app's colour resources, so callers only add
 * title, content, items and buttons. Its show() override builds the dialog, turns off forced
 * upper-case on the positive, negative and neutral buttons, then displays it and returns the shown
 * instance.
 */
package app.dialog;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tomfitpro.ring.R;

public class ConfirmDialogBuilder extends MaterialDialog.Builder {

    public ConfirmDialogBuilder(Context context) {
        super(context);

        backgroundColorRes(R.color.main_bg_alert_system);
        positiveColorRes(R.color.main_main);
        negativeColorRes(R.color.assist_assist_2_a9);
        titleColorRes(R.color.assist_assist_1_22);
        itemsColorRes(R.color.assist_assist_1_22);
        contentColorRes(R.color.assist_assist_2_a9);
        buttonRippleColorRes(R.color.main_main);
        dividerColorRes(R.color.assist_assist_1_22);
        widgetColorRes(R.color.main_main);
        linkColorRes(R.color.main_main);
        neutralColorRes(R.color.main_main);

        // Each row is matched against the widget's state, and a negated attribute means that state
        // must be absent. Enabled and unchecked uses assist_assist_2_a9, enabled and checked uses
        // main_main, and both disabled rows use assist_assist_1_22, so a disabled box looks the
        // same whether or not it is checked.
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

        // Applies the state list to the checkbox and radio widgets of choice-list dialogs, in
        // place of the single widget colour set above.
        choiceWidgetColor(colorStateList);
    }

    @Override
    public MaterialDialog show() {
        // build() has to come before the button calls, since the action buttons exist only on a
        // built dialog. Calling the inherited show() here would build a second dialog, and these
        // case changes would then be lost.
        MaterialDialog dialog = build();
        //false表示按钮文字不强制大写
        dialog.getActionButton(DialogAction.POSITIVE).setAllCapsCompat(false);
        dialog.getActionButton(DialogAction.NEGATIVE).setAllCapsCompat(false);
        dialog.getActionButton(DialogAction.NEUTRAL).setAllCapsCompat(false);

        dialog.show();
        return dialog;
    }
}
