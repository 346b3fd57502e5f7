/*
 * Collects typed references to the workout-in-progress layout so the screen can update those views
 * directly. The private constructor resolves every field once with findViewById against the given
 * root. inflate creates that root and passes it to bind, which performs no checks. The views fall
 * into groups: connection status, a headline value with a distance unit, a goal value with a
 * progress bar, elapsed time, and a grid of four statistic cells. The rest are the lock/pause and
 * finish/continue controls and a countdown overlay.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/** View binding for activity_popular_workout. */
public final class ActivityPopularWorkoutBinding implements ViewBinding {
  /**
   * Held as a plain View with no cast, so any root element type is accepted.
   */
  private final View rootView;
  public final ImageView ivConnect;
  public final TextView tvConnect;
  public final TextView tvMainValue;
  public final TextView tvDistanceUnit;
  /**
   * ivDisconnectGoal, ivDisconnectTime and ivDisconnect1 to ivDisconnect4 are separate images, one
   * for each displayed value, and each is resolved from its own id.
   */
  public final ImageView ivDisconnectGoal;
  public final TextView tvGoalValue;
  public final ProgressBar progressbarTrainingGoal;
  public final TextView tvCountTime;
  public final ImageView ivDisconnectTime;
  public final GridLayout glStatisticsData;
  /**
   * Each statistic cell has a value TextView, a unit TextView and an ImageView. Only cells two and
   * three also expose their enclosing LinearLayout, so cells one and four can be shown or hidden
   * through this binding only by way of their child views.
   */
  public final TextView tvWorkoutDataOneValue;
  public final TextView tvWorkoutDataOneUnit;
  public final ImageView ivDisconnect1;
  public final LinearLayout layoutWorkoutDataTwo;
  public final TextView tvWorkoutDataTwoValue;
  public final TextView tvWorkoutDataTwoUnit;
  public final ImageView ivDisconnect2;
  public final LinearLayout layoutWorkoutDataThree;
  public final TextView tvWorkoutDataThreeValue;
  public final TextView tvWorkoutDataThreeUnit;
  public final ImageView ivDisconnect3;
  public final TextView tvWorkoutDataFourValue;
  public final TextView tvWorkoutDataFourUnit;
  public final ImageView ivDisconnect4;
  /**
   * The lock/pause and finish/continue pairs each have a LinearLayout container, so a whole pair
   * can be swapped by toggling one view.
   */
  public final LinearLayout layoutLockPause;
  /**
   * The lock control is typed as a TextView and the unlock control below as a ProgressBar, so the
   * two expose different APIs.
   */
  public final TextView cpvLock;
  public final TextView tvPause;
  public final LinearLayout layoutFinishContinue;
  public final TextView tvFinish;
  public final TextView tvContinue;
  public final ProgressBar cpvUnlock;
  public final FrameLayout clCountDownTimer;
  public final TextView tvRunCountdown;
  public final TextView tvStartNow;

  /**
   * findViewById returns the first match found while walking the root's subtree, so if an id
   * occurs twice only that first view is bound. A missing id leaves its field null rather than
   * failing.
   */
  private ActivityPopularWorkoutBinding(View rootView) {
    this.rootView = rootView;
    ivConnect = rootView.findViewById(R.id.iv_connect);
    tvConnect = rootView.findViewById(R.id.tv_connect);
    tvMainValue = rootView.findViewById(R.id.tv_main_value);
    tvDistanceUnit = rootView.findViewById(R.id.tv_distance_unit);
    ivDisconnectGoal = rootView.findViewById(R.id.iv_disconnect_goal);
    tvGoalValue = rootView.findViewById(R.id.tv_goal_value);
    progressbarTrainingGoal = rootView.findViewById(R.id.progressbar_training_goal);
    tvCountTime = rootView.findViewById(R.id.tv_count_time);
    ivDisconnectTime = rootView.findViewById(R.id.iv_disconnect_time);
    glStatisticsData = rootView.findViewById(R.id.gl_statistics_data);
    tvWorkoutDataOneValue = rootView.findViewById(R.id.tv_workout_data_one_value);
    tvWorkoutDataOneUnit = rootView.findViewById(R.id.tv_workout_data_one_unit);
    ivDisconnect1 = rootView.findViewById(R.id.iv_disconnect_1);
    layoutWorkoutDataTwo = rootView.findViewById(R.id.layout_workout_data_two);
    tvWorkoutDataTwoValue = rootView.findViewById(R.id.tv_workout_data_two_value);
    tvWorkoutDataTwoUnit = rootView.findViewById(R.id.tv_workout_data_two_unit);
    ivDisconnect2 = rootView.findViewById(R.id.iv_disconnect_2);
    layoutWorkoutDataThree = rootView.findViewById(R.id.layout_workout_data_three);
    tvWorkoutDataThreeValue = rootView.findViewById(R.id.tv_workout_data_three_value);
    tvWorkoutDataThreeUnit = rootView.findViewById(R.id.tv_workout_data_three_unit);
    ivDisconnect3 = rootView.findViewById(R.id.iv_disconnect_3);
    tvWorkoutDataFourValue = rootView.findViewById(R.id.tv_workout_data_four_value);
    tvWorkoutDataFourUnit = rootView.findViewById(R.id.tv_workout_data_four_unit);
    ivDisconnect4 = rootView.findViewById(R.id.iv_disconnect_4);
    layoutLockPause = rootView.findViewById(R.id.layout_lock_pause);
    cpvLock = rootView.findViewById(R.id.cpv_lock);
    tvPause = rootView.findViewById(R.id.tv_pause);
    layoutFinishContinue = rootView.findViewById(R.id.layout_finish_continue);
    tvFinish = rootView.findViewById(R.id.tv_finish);
    tvContinue = rootView.findViewById(R.id.tv_continue);
    cpvUnlock = rootView.findViewById(R.id.cpv_unlock);
    clCountDownTimer = rootView.findViewById(R.id.cl_count_down_timer);
    tvRunCountdown = rootView.findViewById(R.id.tv_run_countdown);
    tvStartNow = rootView.findViewById(R.id.tv_start_now);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_popular_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularWorkoutBinding bind(@NonNull View rootView) {
    // bind runs no checks of its own; every lookup happens in the constructor.
    return new ActivityPopularWorkoutBinding(rootView);
  }
}
