package com.dravelio.ring.health.workout.popular;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityPopularWorkoutPrepareBinding;
import com.dravelio.ring.health.workout.WorkOutGoalSettingActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.tomfitpro.ring.R;

import statusbar.StatusBarUtil;

import logging.Logger;

public class PopularWorkOutPrepareActivity extends BaseVbActivity<ActivityPopularWorkoutPrepareBinding> {
    private ActivityResultLauncher goalSettingLauncher;

    private CRPGoalsType goalType = CRPGoalsType.NOT_GOALS;
    private float goalValue;
    private final boolean showGoalSetting = true;

    public static Intent createIntent(Context context, int trainingType) {
        Intent intent = new Intent(context, PopularWorkOutPrepareActivity.class);
        intent.putExtra("training_type", trainingType);
        return intent;
    }

    private int getTrainingType() {
        return getIntent().getIntExtra("training_type", -1);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initBinding() {
        setTitle();
        bindClickListeners();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_bg_ff));
        goalSettingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onGoalSettingResult
        );
    }

    private void bindClickListeners() {
        binding.btnGoalSetting.setOnClickListener(this::onGoalSettingClick);
        binding.tvStart.setOnClickListener(this::onStartClick);
    }


    private void onGoalSettingResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            goalType = (CRPGoalsType) result.getData().getSerializableExtra("training_goal_type");
            goalValue = result.getData().getFloatExtra("training_goal_value", 0f);
            Logger.debug("goalType: " + goalType + ", goalValue: " + goalValue);
            startActivity(PopularWorkoutActivity.newIntent(
                this,
                goalType,
                goalValue,
                getTrainingType(),
                0
            ));
            finish();
        }
    }


    private void onGoalSettingClick(View view) {
        Intent intent = WorkOutGoalSettingActivity.createIntent(this, getTrainingType(), 2);
        goalSettingLauncher.launch(intent);
    }

    private void onStartClick(View view) {
        startActivity(PopularWorkoutActivity.newIntent(
            this,
            goalType,
            goalValue,
            getTrainingType(),
            0
        ));
        finish();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void setTitle() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setNavigationOnClickListener(this::onBackClick);

        String[] trainingNames = getResources().getStringArray(R.array.training_names128);

        WorkOutTrainingType[] types = WorkOutTrainingType.values();
        for (int i = 0; i < types.length; i++) {
            if (getTrainingType() == types[i].getValue()) {
                // Auto walking and auto running use the first two names of the array.
                if (getTrainingType() == WorkOutTrainingType.AUTO_WALKING.getValue()) {
                    binding.bar.tvToolbarTitle.setText(trainingNames[0]);
                    return;
                }
                if (getTrainingType() == WorkOutTrainingType.AUTO_RUNNING.getValue()) {
                    binding.bar.tvToolbarTitle.setText(trainingNames[1]);
                    return;
                }
                binding.bar.tvToolbarTitle.setText(trainingNames[i]);
            }
        }
    }

}
