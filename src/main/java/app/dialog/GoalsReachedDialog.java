/*
 * Shows a centred, animated workout goal-reached reminder. The integer goalType chooses between
 * two image and button-background pairs. onCreate fills the views and starts the animation, then
 * sizes the window; OK dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dravelio.ring.databinding.DialogWorkoutGoalsReachedBinding;
import com.tomfitpro.ring.R;

import util.DensityUtil;

public class GoalsReachedDialog extends Dialog {

    /**
     * Only the value 1 selects the GPS-training image and button. Every other value, including 0
     * or a negative number, gets the other pair.
     */
    private final int goalType;

    public GoalsReachedDialog(Context context, int goalType) {
        super(context, R.style.UserInfoChoiceDialog);
        this.goalType = goalType;
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        // Same sizing as the other centred reminders: the screen width minus 80dp converted to
        // pixels.
        lp.width = widthPixels - DensityUtil.dpToPx(getContext(), 80F);
        window.setAttributes(lp);
    }

    private void initViews(){
        DialogWorkoutGoalsReachedBinding goalsReachedBinding = DialogWorkoutGoalsReachedBinding.inflate(getLayoutInflater());
        setContentView(goalsReachedBinding.getRoot());

        goalsReachedBinding.tvOk.setOnClickListener(this::onOkClick);

        // The image resource is set before playAnimation, so the animation that starts belongs to
        // the chosen image.
        if (goalType == 1) {
            goalsReachedBinding.ivReminder.setImageResource(R.drawable.ic_reminder_training_gps);
            goalsReachedBinding.tvOk.setBackgroundResource(R.drawable.selector_dialog_btn_gps_goal);
        } else {
            goalsReachedBinding.ivReminder.setImageResource(R.drawable.ic_reminder_training);
            goalsReachedBinding.tvOk.setBackgroundResource(R.drawable.selector_dialog_btn_popular_goal);
        }

        // 开始动画
        goalsReachedBinding.ivReminder.playAnimation();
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
