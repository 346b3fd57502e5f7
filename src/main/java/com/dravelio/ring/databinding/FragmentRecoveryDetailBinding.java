/*
 * Data-binding base class for the recovery detail screen. A subclass builds it from the inflated
 * layout, and the constructor keeps a final reference to each id-carrying view and to each
 * included layout's binding. Three bindable view-model fields, for stress, sleep statistics and
 * the sleep day, are read back through getters, while assigning them is left to abstract setters.
 * The static inflate and bind methods are the entry points: both go through the default binding
 * component with fragment_recovery_detail, and the data-binding library picks the concrete
 * subclass.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.dravelio.ring.health.recovery.ScrollViewWithMaxHeight;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.dravelio.ring.health.stress.StressViewModel;
import com.tomfitpro.ring.R;

/**
 * Data-binding base for fragment_recovery_detail. It holds the views that carry an id, resolved
 * once when the layout is bound.
 */
public abstract class FragmentRecoveryDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAverageStress;

  @NonNull
  public final ImageView ivRestHeartTips;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llAverageHrvStress;

  @NonNull
  public final LinearLayout llBedTime;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llHrv;

  @NonNull
  public final LinearLayout llRecoveryComment;

  @NonNull
  public final LinearLayout llSleepQualityGomore;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * This is the binding of an included layout, not a plain view. Its own views are reached through
   * its fields, and it arrives already built.
   */
  @NonNull
  public final ItemRecoveryActivityBinding recoveryActivity;

  @NonNull
  public final CirclesProgressChart recoveryProgressChart;

  @NonNull
  public final ItemRecoverySleepBinding recoverySleep;

  @NonNull
  public final ItemRecoverySleepRatioBinding recoverySleepRatio;

  @NonNull
  public final ItemStressRatioBinding stressRatio;

  @NonNull
  public final ScrollViewWithMaxHeight svRecoveryDesc;

  @NonNull
  public final TextView tvActivityGoal;

  @NonNull
  public final TextView tvActivitySteps;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvAiInfo;

  @NonNull
  public final TextView tvHeartAvg;

  @NonNull
  public final TextView tvHeartBpm;

  @NonNull
  public final TextView tvHeartGrade;

  @NonNull
  public final TextView tvHeartTitle;

  @NonNull
  public final TextView tvHrvAvg;

  @NonNull
  public final TextView tvHrvBpm;

  @NonNull
  public final TextView tvHrvGrade;

  @NonNull
  public final TextView tvHrvTitle;

  @NonNull
  public final TextView tvRecoveryDesc;

  @NonNull
  public final TextView tvRecoveryScore;

  @NonNull
  public final TextView tvRecoveryTitle;

  @NonNull
  public final TextView tvRecoveryValue;

  @NonNull
  public final TextView tvSleepQualityGrade;

  @NonNull
  public final TextView tvSleepQualityScore;

  @NonNull
  public final TextView tvSleepQualityTitle;

  @NonNull
  public final TextView tvStressTitle;

  @NonNull
  public final TextView tvStressValue;

  /**
   * Bindable, so a change can be reported to the data-binding library under its generated id. It
   * starts as null, the Java default, until setStressViewModel is implemented to assign it.
   */
  @Bindable
  protected StressViewModel mStressViewModel;

  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  @Bindable
  protected SleepDayViewModel mSleepDayViewModel;

  /**
   * The subclass must pass the views in exactly this parameter order, taken from its mapped
   * bindings array. Many arguments share a type, so swapping two of them would still compile but
   * would wire the wrong view. _localFieldCount sizes the observable listener slots that the base
   * class keeps.
   */
  protected FragmentRecoveryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flAverageStress, ImageView ivRestHeartTips,
      LinearLayout linearLayout2, LinearLayout llAverageHrvStress, LinearLayout llBedTime,
      LinearLayout llHeart, LinearLayout llHrv, LinearLayout llRecoveryComment,
      LinearLayout llSleepQualityGomore, NestedScrollView nsvContent,
      ItemRecoveryActivityBinding recoveryActivity, CirclesProgressChart recoveryProgressChart,
      ItemRecoverySleepBinding recoverySleep, ItemRecoverySleepRatioBinding recoverySleepRatio,
      ItemStressRatioBinding stressRatio, ScrollViewWithMaxHeight svRecoveryDesc,
      TextView tvActivityGoal, TextView tvActivitySteps, TextView tvActivityTitle,
      TextView tvAiInfo, TextView tvHeartAvg, TextView tvHeartBpm, TextView tvHeartGrade,
      TextView tvHeartTitle, TextView tvHrvAvg, TextView tvHrvBpm, TextView tvHrvGrade,
      TextView tvHrvTitle, TextView tvRecoveryDesc, TextView tvRecoveryScore,
      TextView tvRecoveryTitle, TextView tvRecoveryValue, TextView tvSleepQualityGrade,
      TextView tvSleepQualityScore, TextView tvSleepQualityTitle, TextView tvStressTitle,
      TextView tvStressValue) {
    // The super call has to come first. It records the component and root and allocates the
    // listener slots before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAverageStress = flAverageStress;
    this.ivRestHeartTips = ivRestHeartTips;
    this.linearLayout2 = linearLayout2;
    this.llAverageHrvStress = llAverageHrvStress;
    this.llBedTime = llBedTime;
    this.llHeart = llHeart;
    this.llHrv = llHrv;
    this.llRecoveryComment = llRecoveryComment;
    this.llSleepQualityGomore = llSleepQualityGomore;
    this.nsvContent = nsvContent;
    this.recoveryActivity = recoveryActivity;
    this.recoveryProgressChart = recoveryProgressChart;
    this.recoverySleep = recoverySleep;
    this.recoverySleepRatio = recoverySleepRatio;
    this.stressRatio = stressRatio;
    this.svRecoveryDesc = svRecoveryDesc;
    this.tvActivityGoal = tvActivityGoal;
    this.tvActivitySteps = tvActivitySteps;
    this.tvActivityTitle = tvActivityTitle;
    this.tvAiInfo = tvAiInfo;
    this.tvHeartAvg = tvHeartAvg;
    this.tvHeartBpm = tvHeartBpm;
    this.tvHeartGrade = tvHeartGrade;
    this.tvHeartTitle = tvHeartTitle;
    this.tvHrvAvg = tvHrvAvg;
    this.tvHrvBpm = tvHrvBpm;
    this.tvHrvGrade = tvHrvGrade;
    this.tvHrvTitle = tvHrvTitle;
    this.tvRecoveryDesc = tvRecoveryDesc;
    this.tvRecoveryScore = tvRecoveryScore;
    this.tvRecoveryTitle = tvRecoveryTitle;
    this.tvRecoveryValue = tvRecoveryValue;
    this.tvSleepQualityGrade = tvSleepQualityGrade;
    this.tvSleepQualityScore = tvSleepQualityScore;
    this.tvSleepQualityTitle = tvSleepQualityTitle;
    this.tvStressTitle = tvStressTitle;
    this.tvStressValue = tvStressValue;
  }

  /**
   * Abstract, so the implementing subclass decides whether setting the model marks bindings dirty
   * and schedules a rebind. The getter below only reads the field.
   */
  public abstract void setStressViewModel(@Nullable StressViewModel stressViewModel);

  @Nullable
  public StressViewModel getStressViewModel() {
    return mStressViewModel;
  }

  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  public abstract void setSleepDayViewModel(@Nullable SleepDayViewModel sleepDayViewModel);

  @Nullable
  public SleepDayViewModel getSleepDayViewModel() {
    return mSleepDayViewModel;
  }

  @NonNull
  public static FragmentRecoveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params apply. The caller
    // must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates fragment_recovery_detail and lets the data-binding library choose
    // the concrete binding class for it. root supplies the layout params, and when attachToRoot is
    // true the new view is also added to root.
    return ViewDataBinding.<FragmentRecoveryDetailBinding>inflateInternal(inflater, R.layout.fragment_recovery_detail, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecoveryDetailBinding bind(@NonNull View view) {
    // For a view that was inflated elsewhere. The view must be the root of
    // fragment_recovery_detail, or the library cannot map it to this class.
    return (FragmentRecoveryDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_recovery_detail);
  }
}
