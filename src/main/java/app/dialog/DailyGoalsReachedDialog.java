/*
 * Shows a centred message for a reached daily goal. The goal type passed in picks the unit word
 * and the goal value read from GoalConfig, and those two fill the value text and the formatted
 * message. onCreate fills the views, then sizes the window to the screen width less 80dp; OK
 * dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.databinding.DialogDailyGoalsReachedBinding;
import com.tomfitpro.ring.R;

import app.settings.GoalConfig;
import util.DensityUtil;

public class DailyGoalsReachedDialog extends Dialog {

    private final CRPGoalsType goalType;
    /**
     * Filled in initViews, so it holds the goal as GoalConfig reports it when the dialog is
     * created, not when it is constructed. It stays 0 if the type matches none of the branches.
     */
    private int goalValue;

    public DailyGoalsReachedDialog(Context context, CRPGoalsType goalType) {
        super(context, R.style.UserInfoChoiceDialog);
        this.goalType = goalType;
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.width = widthPixels - DensityUtil.dpToPx(getContext(), 80F);
        window.setAttributes(lp);
    }

    private void initViews(){
        DialogDailyGoalsReachedBinding goalsReachedBinding = DialogDailyGoalsReachedBinding.inflate(getLayoutInflater());
        setContentView(goalsReachedBinding.getRoot());

        goalsReachedBinding.tvOk.setOnClickListener(this::onOkClick);

        // The steps word is the default, so a null or unlisted goal type shows the steps unit with
        // the value 0. The == comparisons cannot throw on null.
        String goalUnit = getContext().getString(R.string.activity_steps).toLowerCase();
        if (goalType == CRPGoalsType.CALORIES) {
            goalUnit = getContext().getString(R.string.gps_training_kcal).toLowerCase();
            goalValue = GoalConfig.getTodayGoalCalories();
        } else if (goalType == CRPGoalsType.TIME) {
            goalUnit = getContext().getString(R.string.unit_minute).toLowerCase();
            goalValue = GoalConfig.getTodayGoalDuration();
        } else if (goalType == CRPGoalsType.STEPS) {
            goalUnit = getContext().getString(R.string.activity_steps).toLowerCase();
            goalValue = GoalConfig.getTodayGoalSteps();
        }

        // The value is shown as a plain integer, for example a steps goal of 8000 appears as
        // "8000".
        goalsReachedBinding.tvGoalValue.setText(String.valueOf(goalValue));
        String content = getContext().getString(R.string.dialog_daily_goals_content, goalUnit);
        goalsReachedBinding.tvReminderContent.setText(content);
    }


    private void onOkClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupWindow();
    }
}
