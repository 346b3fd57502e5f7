/*
 * Home-screen card for today's workouts: the constructor fills static labels and the goal
 * duration, computes today's totals, then subscribes to app-wide events so later goal, connection,
 * training, battery, measurement and record changes refresh parts of the card. updateWorkoutStats
 * reads today's records through WorkOutRecordsProxy and writes count, calories and minutes,
 * showing a blank placeholder for zeros. Training, battery and measurement events all lead to
 * updateStartButton, which colours and enables the start text from HealthMeasureState.
 */
package app.workout;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.DatedViewHolder;
import com.dravelio.ring.health.MeasureEvent;
import com.tomfitpro.ring.R;

import app.data.proxy.WorkOutRecordsProxy;
import app.settings.GoalConfig;
import app.settings.HealthMeasureState;

import ring.ble.BleConnectionManager;

import java.util.Date;
import java.util.List;

public class WorkoutTodayCard extends DatedViewHolder {

  /**
   * context must be an AppCompatActivity, since it is cast for each observer registration and any
   * other Context type throws ClassCastException.
   */
  public WorkoutTodayCard(Context context, BaseViewHolder holder) {
    super(context, holder);
    updateTime(new Date());
    this.holder.setText(R.id.tv_type_name, R.string.training_records_title);
    this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_workout_records);
    this.holder.setGone(R.id.tv_data_part_one_unit, true);
    this.holder.setGone(R.id.tv_data_part_two_unit, true);
    this.holder.setGone(R.id.tv_data_part_one_value, true);
    this.holder.setGone(R.id.tv_data_part_two_value, true);
    this.holder.setVisible(R.id.tv_recommend_data, true);
    // Shows the goal number followed by the localized minute unit; updateRecommendDuration
    // rebuilds the same text when the goal changes.
    String goalDuration = GoalConfig.getTodayGoalDuration() + " "
            + context.getString(R.string.unit_minute);
    this.holder.setText(R.id.tv_recommend_data, goalDuration);
    updateWorkoutStats();
    // The start area begins hidden unless BleConnectionManager reports a connection; afterwards
    // the connectionState observer decides.
    this.holder.setGone(R.id.ll_start_workout, !BleConnectionManager.getInstance().isConnected());
    RingApplication.events.goalUpdateEvent.observeInActivity((AppCompatActivity) context, (Boolean changed) -> updateRecommendDuration(context, changed));
    RingApplication.events.connectionState.observeInActivity((AppCompatActivity) context, (Integer deviceMode) -> {
      // Only mode 2 shows the start area; any other value hides it.
      if (deviceMode == 2) {
        this.holder.setVisible(R.id.ll_start_workout, true);
      } else {
        this.holder.setGone(R.id.ll_start_workout, true);
      }
    });
    RingApplication.events.trainingState.observeInActivity((AppCompatActivity) context, (CRPTrainingState state) -> onTrainingStateChanged(state));
    RingApplication.events.workoutSupported.observeInActivity((AppCompatActivity) context, (Boolean show) -> onStartVisibilityChanged(show));
    RingApplication.events.battery.observeInActivity((AppCompatActivity) context, (Integer battery) -> onBatteryChanged(battery));
    RingApplication.events.measureEvent.observeInActivity((AppCompatActivity) context, (MeasureEvent e) -> onMeasureEvent(e));
    RingApplication.events.workOutRecordsUpdated.observeInActivity((AppCompatActivity) context, (Boolean r) -> onRecordsChanged(r));
  }

  @Override
  public void bindViewHolder() {

  }

  private void updateRecommendDuration(Context context, Boolean changed) {
    String goalDuration = GoalConfig.getTodayGoalDuration() + " "
            + context.getString(R.string.unit_minute);
    this.holder.setText(R.id.tv_recommend_data, goalDuration);
  }

  private void onTrainingStateChanged(CRPTrainingState state) {
    updateStartButton();
  }

  private void onStartVisibilityChanged(Boolean show) {
    // A true value changes nothing here, leaving the start area as the connection observer last
    // set it.
    if (!show) {
      this.holder.setGone(R.id.ll_start_workout, true);
    }
  }

  private void onBatteryChanged(Integer battery) {
    updateStartButton();
  }

  private void onMeasureEvent(MeasureEvent e) {
    updateStartButton();
  }

  private void onRecordsChanged(Boolean b) {
    updateWorkoutStats();
  }

  private void updateWorkoutStats() {
    WorkOutRecordsProxy workOutRecordsProxy = new WorkOutRecordsProxy();
    List<WorkOutRecordsEntity> list = workOutRecordsProxy.listByDate(new Date());
    int workoutTimes = 0;
    int workoutDuration = 0;
    int workoutCalories = 0;
    for (int i = 0; i < list.size(); i++) {
      // A record is skipped when its training state is null, or when it is flagged as detected
      // with save type 0 or 1; a null flag or null save type keeps it.
      if (list.get(i).getTrainingState() != null && (list.get(i).getIsDetected() == null || list.get(i).getSaveType() == null || !list.get(i).getIsDetected() || (!list.get(i).getSaveType().equals(0) && !list.get(i).getSaveType().equals(1)))) {
        if (list.get(i).getTrainingState() == 0) {
          workoutCalories += list.get(i).getCalories();
          // Each record is rounded up to whole minutes before summing: 61 seconds adds 2 and 120
          // adds 2, so two 30-second records add 2 in all; without a seconds value the
          // start-to-end span is used, and the compound assignment narrows the double back to int.
          workoutDuration += list.get(i).getTrainingSeconds() != null ? Math.ceil(list.get(i).getTrainingSeconds() / 60.0) : Math.ceil((list.get(i).getEndDate().getTime() - list.get(i).getStartDate().getTime()) / 60000.0);
          workoutTimes += 1;
        }
      }
    }
    this.holder.setText(R.id.tv_times, String.valueOf(workoutTimes));
    this.holder.setText(R.id.tv_calories, String.valueOf(workoutCalories));
    this.holder.setText(R.id.tv_duration, String.valueOf(workoutDuration));
    // Zero totals replace the numbers just written with the blank placeholder.
    if (workoutCalories == 0) {
      this.holder.setText(R.id.tv_calories, R.string.data_blank);
    }
    if (workoutDuration == 0) {
      this.holder.setText(R.id.tv_duration, R.string.data_blank);
    }
    if (workoutTimes == 0) {
      this.holder.setText(R.id.tv_times, R.string.data_blank);
    }
    updateTime(new Date());
  }

  private void updateStartButton() {
    boolean startEnabled = HealthMeasureState.isStartEnabled();
    int color = startEnabled
            ? ContextCompat.getColor(context, R.color.assist_assist_18)
            : ContextCompat.getColor(context, R.color.assist_assist_15);
    this.holder.setTextColor(R.id.tv_start_workout, color);
    this.holder.setEnabled(R.id.tv_start_workout, startEnabled);
  }

}
