/*
 * Shows a recovery detail screen for one date: the stored recovery score and text, the previous
 * day's activity and stress breakdown, and sleep time, stage ratio, quality, lowest heart rate and
 * HRV, each compared with a 30-day baseline. The date lives in the fragment arguments under
 * "extra_date", and getDate falls back to the current time when no arguments are set. initBinding
 * computes the baselines, renders activity and recovery, sets up the sleep views and subscribes to
 * app events; loadData binds two sleep view models whose LiveData drive most rendering. Dragging
 * the sleep handle shows the time of the segment under it, and a 3-second timer then restores the
 * total.
 */
package com.dravelio.ring.health.recovery;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.data.proxy.ActivityRepository;
import app.data.proxy.RecoveryDao;
import app.data.proxy.SleepRepository;
import app.data.proxy.TimingStressDao;
import app.settings.GoalConfig;
import app.settings.StressSettings;
import app.temperature.GoalProgressHelper;
import app.workout.sync.HeartRateDataHelper;
import app.workout.sync.HrvDataHelper;

import app.segment.SleepSegment;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.segmentedview.SleepState;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.databinding.FragmentRecoveryDetailBinding;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;
import com.dravelio.ring.health.sleep.SleepViewBinder;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
import com.tomfitpro.ring.R;

import dates.DateUtils;
import util.DensityUtil;
import app.util.NumberFormatter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.util.JsonUtils;

import app.rx.SchedulerProvider;

import logging.Logger;

/**
 * Rendering reads shared state: the 30-day baselines from load30DaySleepData, the cached total
 * sleep time, and the date stored in the arguments.
 */
public class RecoveryDetailFragment extends BaseVbFragment<FragmentRecoveryDetailBinding> {
    /**
     * 选中的睡眠段
     */
    private int selectedSegment = -1;
    /**
     * 30-day mean of the per-day mean HRV, set by load30DaySleepData and read by renderHrv; 0
     * means no baseline, so no comparison is shown.
     */
    int averageHrv = 0;
    /**
     * Last total sleep time from sleepDayViewModel, shown again when the handle rests on a gap or
     * when the 3-second restore fires.
     */
    private int totalSleepTime;
    /**
     * 再次显示总睡眠时间的延迟任务
     */
    private Disposable timerDisposable;
    /**
     * 30-day mean of each night's lowest positive heart rate; 0 means no baseline, and
     * renderHeartRate then shows only the raw value.
     */
    int averageMinHeartRate = 0;
    /**
     * Both view models are created in initViewModel, and refreshData checks for null before using
     * them.
     */
    private SleepDayViewModel sleepDayViewModel;
    private SleepStaticsViewModel sleepViewModel;

    /**
     * Activity record for the day before the shown date, replaced on each renderActivity call and
     * null when that day has none.
     */
    ActivityEntity activityEntity;

    /**
     * The info type is ignored; any progress change reloads everything for the current date.
     */
    private void onProgressInfoChanged(TodayProgressBarHelper.InfoType infoType) {
        refreshData(getDate());
    }

    /**
     * The entity is rendered only when it belongs to the shown day, but the data reload happens
     * either way.
     */
    private void onRecoveryChanged(RecoveryEntity entity) {
        if (entity != null && DateUtils.isSameDay(entity.getDate(), getDate())) {
            renderRecovery(entity);
        }
        refreshData(getDate());
    }

    /**
     * The new value is ignored; renderStress reads StressSettings and the database itself.
     */
    private void onStressChanged(Integer value) {
        renderStress();
    }

    /**
     * Percent difference from the baseline uses integer division, which truncates toward zero.
     * Example: hrv 45 with average 50 gives (45-50)*100/50 = -10, shown as down 10 with grade
     * good; hrv 38 gives -24, which is below -20 and switches the grade to pay attention.
     */
    private void renderHrv(Integer hrv) {
        if (hrv < 0) return;
        binding.tvHrvBpm.setText(String.valueOf(hrv));
        if (averageHrv!=0){
            int per=(hrv-averageHrv)*100/averageHrv;
            binding.tvHrvAvg.setVisibility(View.VISIBLE);
            binding.tvHrvGrade.setVisibility(View.VISIBLE);
            // Good is the default grade, and only a drop of more than 20 percent overrides it;
            // equal or higher values keep it.
            binding.tvHrvGrade.setText(requireContext().getString(R.string.recovery_data_type_good));
            if (per<0){
                // The arrow string is formatted with an empty argument, and the magnitude of the
                // percentage is appended after it.
                binding.tvHrvAvg.setText(requireContext().getString(R.string.recovery_than_avg,requireContext().getString(R.string.recovery_triangular_arrow_down,"")+Math.abs(per)));
                if (per<-20){
                    binding.tvHrvGrade.setText(requireContext().getString(R.string.recovery_date_type_pay_attention));
                }
            }else {
                binding.tvHrvAvg.setText(requireContext().getString(R.string.recovery_than_avg,requireContext().getString(R.string.recovery_triangular_arrow_up,"")+Math.abs(per)));
            }
        }

    }

    /**
     * Uses the day before the shown date. When no record exists, the rings are drawn at zero and
     * the goal labels come from today's configured goals rather than from a record.
     */
    private void renderActivity() {
        Date yesterday = DateUtils.addDays(getDate(), -1);
        activityEntity = ActivityRepository.getInstance().getByDate(yesterday);
        if (activityEntity == null) {
            GoalProgressHelper.setGoalProgress(binding.recoveryActivity.goalProgressView,
                    0, 0, 0, true);
            String strSteps = "/" + GoalConfig.getTodayGoalSteps() + " " + getString(R.string.unit_step);
            binding.recoveryActivity.include.tvStepsGoal.setText(strSteps);
            String strCalories = "/" + GoalConfig.getTodayGoalCalories() + " " + getString(R.string.unit_calorie);
            binding.recoveryActivity.include.tvCaloriesGoal.setText(strCalories);
            String strDuration = "/" + GoalConfig.getTodayGoalDuration() + " " + getString(R.string.unit_minute);
            binding.recoveryActivity.include.tvDurationGoal.setText(strDuration);
            return;
        }

        binding.tvActivitySteps.setText(NumberFormatter.formatInt(activityEntity.getSteps().intValue()));

        // Each progress value is a percentage of its own goal. Example: 6000 steps against a goal
        // of 8000 gives 6000/8000*100 = 75.
        float stepsPro = activityEntity.getSteps() * 1.0f / activityEntity.getGoalSteps() * 100f;
        float calPro = (activityEntity.getCalories() * 1.0f / activityEntity.getGoalCalories() * 100f);
        float durationPro = (activityEntity.getTime() * 1.0f / activityEntity.getGoalDuration() * 100f);
        binding.tvActivityGoal.setVisibility(View.VISIBLE);
        // The steps percentage alone drives the goal-achieved text; calories and duration only
        // feed the progress rings.
        binding.tvActivityGoal.setText(requireContext().getString(R.string.recovery_goal_achieved,NumberFormatter.format(stepsPro, "0")+"%"));

        GoalProgressHelper.setGoalProgress(binding.recoveryActivity.goalProgressView,
                stepsPro, calPro,
                durationPro, true);

        // A zero value shows the blank placeholder string instead of the number.
        if (activityEntity.getSteps() == 0) {
            binding.recoveryActivity.include.tvSteps.setText(R.string.data_blank);
        } else {
            binding.recoveryActivity.include.tvSteps.setText(String.valueOf(activityEntity.getSteps()));
        }
        if (activityEntity.getCalories() == 0.0) {
            binding.recoveryActivity.include.tvCalories.setText(R.string.data_blank);
        } else {
            binding.recoveryActivity.include.tvCalories.setText(
                    NumberFormatter.format(activityEntity.getCalories(), "0")
            );
        }
        if (activityEntity.getTime() == 0) {
            binding.recoveryActivity.include.tvDuration.setText(R.string.data_blank);
        } else {
            binding.recoveryActivity.include.tvDuration.setText(
                    NumberFormatter.formatInt(activityEntity.getTime())
            );
        }
        // Goal labels here use the goals saved in the record, which can differ from the current
        // GoalConfig values.
        String strSteps = "/" + activityEntity.getGoalSteps() + " " + getString(R.string.unit_step);
        binding.recoveryActivity.include.tvStepsGoal.setText(strSteps);
        String strCalories = "/" + activityEntity.getGoalCalories() + " " + getString(R.string.unit_calorie);
        binding.recoveryActivity.include.tvCaloriesGoal.setText(strCalories);
        String strDuration = "/" + activityEntity.getGoalDuration() + " " + getString(R.string.unit_minute);
        binding.recoveryActivity.include.tvDurationGoal.setText(strDuration);
    }

    /**
     * Unlike HRV, lower than the baseline is graded good and equal or higher is graded pay
     * attention. Example: heart 54 against average 60 gives (54-60)*100/60 = -10, shown as down 10
     * and good; 63 gives 5, shown as up 5 and pay attention.
     */
    private void renderHeartRate(Integer heart) {
        if (heart < 0) return;
        binding.tvHeartBpm.setText(String.valueOf(heart));
        if (averageMinHeartRate!=0){
            int per=(heart-averageMinHeartRate)*100/averageMinHeartRate;
            binding.tvHeartAvg.setVisibility(View.VISIBLE);
            binding.tvHeartGrade.setVisibility(View.VISIBLE);
            if (per<0){
                binding.tvHeartAvg.setText(requireContext().getString(R.string.recovery_than_avg,requireContext().getString(R.string.recovery_triangular_arrow_down,"")+Math.abs(per)));
                binding.tvHeartGrade.setText(requireContext().getString(R.string.recovery_data_type_good));
            }else {
                binding.tvHeartAvg.setText(requireContext().getString(R.string.recovery_than_avg,requireContext().getString(R.string.recovery_triangular_arrow_up,"")+Math.abs(per)));
                binding.tvHeartGrade.setText(requireContext().getString(R.string.recovery_date_type_pay_attention));
            }
        }

    }

    /**
     * Reads the stored recovery for the shown date; when none exists, the recovery views keep
     * their current content.
     */
    private void loadRecovery() {
        RecoveryEntity recoveryEntity = new RecoveryDao().getByDate(getDate());
        if (recoveryEntity != null) {
            renderRecovery(recoveryEntity);
        }
    }

    /**
     * Visibility follows whether a stress interval is configured, but the pie chart is rebuilt
     * from the previous day's stress record either way.
     */
    private void renderStress (){
        if (StressSettings.hasStressInterval()) {
            binding.stressRatio.rlStressRatio.setVisibility(View.VISIBLE);
            binding.flAverageStress.setVisibility(View.VISIBLE);
            binding.llAverageHrvStress.setVisibility(View.VISIBLE);

        } else {
            binding.stressRatio.rlStressRatio.setVisibility(View.GONE);
            binding.flAverageStress.setVisibility(View.GONE);
            binding.llAverageHrvStress.setVisibility(View.GONE);
        }
        Date yesterday = DateUtils.addDays(getDate(), -1);
        TimingStressEntity stressEntity = TimingStressDao.getInstance().getByDay(yesterday);

        Logger.debug("renderStressRatio TimingStressEntity:"+ JsonUtils.toJson(stressEntity));

        // Chart styling is applied on every call, because this runs on each onResume and stress
        // change.
        binding.stressRatio.pcStressRatio.initChart();
        binding.stressRatio.pcStressRatio.setNoDataText("");
        binding.stressRatio.pcStressRatio.setHoleRadius(60f);
        binding.stressRatio.pcStressRatio.setHoleColor(ContextCompat.getColor(requireContext(), R.color.transparent));
        binding.stressRatio.pcStressRatio.setRotationEnabled(false);
        // With no record, or a maximum of zero, the chart shows four equal slices in one
        // placeholder colour, and the percent and average texts keep their earlier values.
        if (stressEntity == null ||stressEntity.getMax()==0) {
            int[] values = {1, 1, 1, 1};
            int[] colors = {ContextCompat.getColor(getContext(), R.color.assist_assist_4_ee)};
            binding.stressRatio.pcStressRatio.setChartData(values, colors);
        }else {
            int relaxed = stressEntity.getRelaxed();
            int normal = stressEntity.getNormal();
            int medium = stressEntity.getMedium();
            int stressed = stressEntity.getStressed();
            int[] values = {relaxed, normal, medium, stressed};
            int[] colors = new int[]{
                    ContextCompat.getColor(getContext(), R.color.function_stress_assist_1_0),
                    ContextCompat.getColor(getContext(), R.color.stress_assist_1_3),
                    ContextCompat.getColor(getContext(), R.color.function_stress_assist_1_1),
                    ContextCompat.getColor(getContext(), R.color.function_stress_assist_1_2),
            };
            binding.stressRatio.pcStressRatio.setChartData(values, colors);
            float total = relaxed + normal + medium + stressed;
            // The running remainder starts at 100 and covers all four levels. Relaxed is rounded
            // up, normal and medium are rounded up but capped at what is left, and stressed takes
            // the rest, so the four texts add up to 100. Example: counts 1,1,1,0 give relaxed 34
            // (remaining 66), normal 34 (remaining 32), medium ceil(33.3)=34 capped to 32, and
            // stressed 0.
            int relaxedPercentRemain = 100;
            int relaxedPercent = (int) Math.ceil(relaxed * 100f / total);
            binding.stressRatio.tvRelaxedPercent.setText(relaxedPercent + getString(R.string.percent_unit));
            relaxedPercentRemain -= relaxedPercent;

            int normalPercent = (int) Math.ceil(normal * 100f / total);
            if (normalPercent > relaxedPercentRemain) {
                normalPercent = relaxedPercentRemain;
            }
            relaxedPercentRemain -= normalPercent;
            binding.stressRatio.tvNormalPercent.setText(normalPercent + getString(R.string.percent_unit));
            int mediumPercent = (int) Math.ceil(medium * 100f / total);
            if (mediumPercent > relaxedPercentRemain) {
                mediumPercent = relaxedPercentRemain;
            }
            binding.stressRatio.tvMediumPercent.setText(mediumPercent + getString(R.string.percent_unit));
            relaxedPercentRemain -= mediumPercent;
            binding.stressRatio.tvStressedPercent.setText(relaxedPercentRemain + getString(R.string.percent_unit));
            binding.tvStressValue.setText(String.valueOf(stressEntity.getAverage()));

        }
    }

    /**
     * Score bands: 90 and above is excellent, 75 to 89 good, 60 to 74 the recovery_mediun string,
     * and anything lower poor. For example, 82 shows good.
     */
    private void renderRecovery(RecoveryEntity recoveryEntity) {
        binding.recoveryProgressChart.setBar1Progress(recoveryEntity.getScore().floatValue());
        binding.tvRecoveryScore.setText(recoveryEntity.getScore().toString());

        int score = recoveryEntity.getScore();
        if (score >= 90) {
            binding.tvRecoveryValue.setText(R.string.recovery_excellent);
        } else if (75 <= score) {
            binding.tvRecoveryValue.setText(R.string.recovery_good);
        } else if (60 <= score) {
            binding.tvRecoveryValue.setText(R.string.recovery_mediun);
        } else {
            binding.tvRecoveryValue.setText(R.string.recovery_poor);
        }

        binding.tvRecoveryTitle.setText(recoveryEntity.getTitle());
        binding.tvRecoveryTitle.setVisibility(View.VISIBLE);
        // The description joins desc, suggest and encourage; desc and encourage become empty
        // strings when null.
        binding.tvRecoveryDesc.setText(Objects.toString(recoveryEntity.getDesc(), "") + recoveryEntity.getSuggest()
                + Objects.toString(recoveryEntity.getEncourage(), ""));
        binding.tvAiInfo.setVisibility(View.VISIBLE);
        binding.svRecoveryDesc.setVisibility(View.VISIBLE);
    }

    /**
     * 取消总睡眠时间再次显示任务
     */
    private void cancelRedisplayTotalSleep() {
        // Null until the first restore timer has been scheduled.
        if (timerDisposable == null) {
            return;
        }
        // Disposing drops the pending 3-second restore so that a new drag is not reset partway
        // through.
        timerDisposable.dispose();
    }

    /**
     * Resolves colours through the application context rather than the fragment's context.
     */
    private int getColor(int color) {
        return ContextCompat.getColor(RingApplication.getContext(), color);
    }

    /**
     * Drag start cancels any pending restore. Each drag move repositions the handle and highlights
     * the segment under it. Drag completion schedules the restore and reloads the data.
     */
    private void initHandleView() {
        String format = getString(R.string.global_date_format);
        binding.recoverySleep.included.tvDate.setText(DateUtils.format(getDate(), format));
        binding.recoverySleep.sleepHandleView.setHandleLine(R.drawable.line_handle_sleep);
        binding.recoverySleep.sleepHandleView.setHandleView(R.drawable.handle_sleep);
        binding.recoverySleep.sleepHandleView.setOnHandleDrawChangeListener(new HandleView.HandleDrawChangeListener() {
            @Override
            public void onStarted() {
                cancelRedisplayTotalSleep();
            }

            @Override
            public void onCompleted() {
                redisplayTotalSleep();
                refreshData(getDate());
            }

            @Override
            public void onDragChange(int startX, int endX) {
                updateHandleViewPosition(startX, endX);
                showScrollHighlight(startX, endX);
            }
        });
    }

    /**
     * Three gap colours are placed at 1%, 50% and 99% of the segmented bar.
     */
    private void initSegmentedView() {
        int[] segmentColors = new int[]{
                getColor(R.color.function_sleep_assist_6_1),
                getColor(R.color.function_sleep_assist_6_2),
                getColor(R.color.function_sleep_assist_6_3),
        };
        binding.recoverySleep.sleepSegmentedView.setDashedLineGap(16);
        binding.recoverySleep.sleepSegmentedView.setGapColors(segmentColors);
        binding.recoverySleep.sleepSegmentedView.setGapPositions(new float[]{0.01f, 0.50f, 0.99f});
    }

    /**
     * Sets the reference-range texts and the ring style of the sleep ratio chart.
     */
    private void initSleepRatio() {
        binding.recoverySleepRatio.tvRestfulRef.setText(getString(R.string.sleep_reference_value, "20%-60%"));
        binding.recoverySleepRatio.tvLightRef.setText(getString(R.string.sleep_reference_value, "<55%"));
        binding.recoverySleepRatio.tvRemRef.setText(getString(R.string.sleep_reference_value, "10%-30%"));
        binding.recoverySleepRatio.pcSleepRatio.initChart();
        binding.recoverySleepRatio.pcSleepRatio.setNoDataText("");
        binding.recoverySleepRatio.pcSleepRatio.setHoleRadius(60f);
        binding.recoverySleepRatio.pcSleepRatio.setHoleColor(ContextCompat.getColor(requireContext(), R.color.main_bg_ff));
        binding.recoverySleepRatio.pcSleepRatio.setRotationEnabled(false);
    }

    /**
     * All three observers are tied to the view lifecycle, so they stop when the view is destroyed.
     */
    private void registerEvent() {
        RingApplication.events.progressInfoType.observe(getViewLifecycleOwner(), this::onProgressInfoChanged);
        RingApplication.events.recoveryEvent.observeEvent(getViewLifecycleOwner(), this::onRecoveryChanged);
        RingApplication.events.stressInterval.observe(getViewLifecycleOwner(), this::onStressChanged);
    }

    /**
     * Indexes 0, 1 and 2 are restful, light and REM time. An array shorter than three shows zeros
     * for all of them. Restful and light percentages are truncated, and REM takes the remainder.
     * Example: 120, 240, 60 gives total 420, restful 28, light 57 and REM 100-28-57 = 15.
     */
    private void renderSleepRatio(int[] ratioArray) {
        if (ratioArray.length < 3) {
            SleepTimeCalculator.showSleepTime(
                    binding.recoverySleepRatio.tvRestfulHour, binding.recoverySleepRatio.tvRestfulMinute,
                    binding.recoverySleepRatio.tvRestfulPercent, binding.recoverySleepRatio.tvRestfulPercentNoData,0,0
            );
            SleepTimeCalculator.showSleepTime(
                    binding.recoverySleepRatio.tvLightHour, binding.recoverySleepRatio.tvLightMinute,
                    binding.recoverySleepRatio.tvLightPercent, binding.recoverySleepRatio.tvLightPercentNoData,0,0
            );
            SleepTimeCalculator.showSleepTime(
                    binding.recoverySleepRatio.tvRemHour, binding.recoverySleepRatio.tvRemMinute,
                    binding.recoverySleepRatio.tvRemPercent, binding.recoverySleepRatio.tvRemPercentNoData,0,0
            );
            return;
        }
        float total = ratioArray[0] + ratioArray[1] + ratioArray[2];
        int restfulPercent = (int) (ratioArray[0] * 100f / total);
        int lightPercent = 0;
        // When REM is zero, light takes 100 minus restful, so the two shown percentages add up to
        // exactly 100.
        if (ratioArray[2] == 0) {
            lightPercent = 100 - restfulPercent;
        } else {
            lightPercent = (int) (ratioArray[1] * 100f / total);
        }

        SleepTimeCalculator.showSleepTime(
                binding.recoverySleepRatio.tvRestfulHour, binding.recoverySleepRatio.tvRestfulMinute,
                binding.recoverySleepRatio.tvRestfulPercent, binding.recoverySleepRatio.tvRestfulPercentNoData, ratioArray[0],restfulPercent
        );
        SleepTimeCalculator.showSleepTime(
                binding.recoverySleepRatio.tvLightHour, binding.recoverySleepRatio.tvLightMinute,
                binding.recoverySleepRatio.tvLightPercent, binding.recoverySleepRatio.tvLightPercentNoData, ratioArray[1],lightPercent
        );
        SleepTimeCalculator.showSleepTime(
                binding.recoverySleepRatio.tvRemHour, binding.recoverySleepRatio.tvRemMinute,
                binding.recoverySleepRatio.tvRemPercent, binding.recoverySleepRatio.tvRemPercentNoData, ratioArray[2],(100 - restfulPercent - lightPercent)
        );
    }

    /**
     * A positive quality shows its description and numeric score; otherwise the score shows the
     * blank placeholder string.
     */
    private void setSleepQuality(int sleepQuality) {
        String sleepQualityDescription;
        String maxSleepQuality=getString(R.string.data_blank);
        if (sleepQuality > 0) {
            binding.tvSleepQualityGrade.setVisibility(View.VISIBLE);
            sleepQualityDescription = SleepDataUtil.getSleepQualityDescription(requireContext(), sleepQuality);
            binding.tvSleepQualityGrade.setText(sleepQualityDescription);
        }
        maxSleepQuality = sleepQuality > 0 ? String.valueOf(sleepQuality) :maxSleepQuality;
        binding.tvSleepQualityScore.setText(maxSleepQuality);
    }

    private void setSleepTime(int totalSleep) {
        SleepViewBinder.bindTotalSleepTimeView(totalSleep, binding.recoverySleep.included.tvSleepTimeHour, binding.recoverySleep.included.tvSleepTimeMinute);
    }

    /**
     * The segment is chosen by the midpoint of the handle; for example, startX 100 and endX 140
     * test x = 120. A gap, or no segment at that point, shows the total sleep time; a real segment
     * shows its own time and is recorded in selectedSegment.
     */
    private void showScrollHighlight(int startX, int endX) {
        int centerX = (startX + endX) / 2;
        int currentSegment = binding.recoverySleep.sleepSegmentedView.getSegmentIndexAt(centerX);
        SleepSegment sleepSegment = binding.recoverySleep.sleepSegmentedView.getSegment(currentSegment);
        // 高亮当前滑块所在的睡眠段
        binding.recoverySleep.sleepSegmentedView.highlightSegment(currentSegment);
        if (sleepSegment == null || sleepSegment.getState() == SleepState.GAP) {
            setSleepTime(totalSleepTime);
        } else {
            setSleepTime(sleepSegment.getSleepTime());
            selectedSegment = currentSegment;
        }
    }

    /**
     * Builds the baselines from the shown date and the 29 days before it. Days with no sleep
     * records are skipped. For each remaining day, HRV and heart-rate readings are taken within a
     * window running from the first record's fall-asleep time to the last record's wake-up time.
     */
    private void load30DaySleepData() {
        int hrCont = 0;
        int hrvCont = 0;
        int sumHR = 0;
        int sumHrv = 0;
        for (int i = 0; i < 30; i++) {
            Date day = DateUtils.addDays(getDate(), -i);
            List<SleepEntity> sleepList = SleepRepository.getInstance().getSleepListByDate(day);
            if (sleepList == null || sleepList.isEmpty()) continue;

            // Only the first record's start and the last record's end are read, so the window
            // spans every record when the list is in time order.
            int minTime = 0;
            int maxTime = 0;
            for (int j = 0; j < sleepList.size(); j++) {
                SleepEntity sleep = sleepList.get(j);
                if (j == 0) {
                    minTime = sleep.getFallAsleepTime();
                }
                if (j == sleepList.size() - 1) {
                    maxTime = sleep.getWakeUpTime();
                }
            }

            // 取得睡眠期间心率和HRV
            List<Float> hrvList = HrvDataHelper.getHrvList(day, minTime, maxTime);
            // Non-positive readings are ignored, and a day contributes its truncated mean only if
            // it has at least one positive reading.
            int hrvDayTotal = 0;
            int hrvDayCont = 0;
            for (int j = 0; j < hrvList.size(); j++) {
                int value = (int) hrvList.get(j).floatValue();
                if (value > 0) {
                    hrvDayTotal += value;
                    hrvDayCont++;
                }
            }
            // Readings are cut to integers before averaging. Example: 40.7, 50.2 and 0 count as 40
            // and 50, giving a day mean of 45.
            if (hrvDayCont != 0){
                hrvCont++;
                hrvDayTotal = hrvDayTotal / hrvDayCont;
                sumHrv += hrvDayTotal;
            }

            List<Float> sleepHeartList = HeartRateDataHelper.getHeartRates(day, minTime, maxTime);
            // A day with no positive heart rate returns 0, which adds nothing to sumHR and does
            // not raise the count. Example: day minimums 52, 0 and 56 give 108/2 = 54.
            int heartRateMin = minPositiveValue(sleepHeartList);
            if (heartRateMin != 0) {
                hrCont++;
            }
            sumHR += heartRateMin;
        }
        // When no day has data, the field keeps the value from any earlier call rather than
        // returning to 0.
        if (hrCont > 0) {
            averageMinHeartRate = sumHR / hrCont;
        }

        if (hrvCont > 0) {
            averageHrv = sumHrv / hrvCont;
        }

        Logger.debug("get30DaySleepData:::averageHrv30 " + averageHrv + " averageMinHR30 " + averageMinHeartRate);
    }

    /**
     * Cuts each reading to an integer and ignores values of 0 or below; the first positive value
     * seeds the minimum. Example: 0, 58.9 and 55.2 give 55. Returns 0 when there is no positive
     * value.
     */
    private static int minPositiveValue(List<Float> data) {
        int min = 0;
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            int value = (int) data.get(i).floatValue();
            if (value > 0) {
                if (count == 0) {
                    min = value;
                }
                if (value < min) {
                    min = value;
                }
                count++;
            }
        }
        return min;
    }

    private void updateHandleViewPosition(int startX, int endX) {
        binding.recoverySleep.sleepHandleView.setHandlePosition(startX, endX);
    }

    /**
     * Opens the resting heart rate tips dialog from the click listener set in initBinding.
     */
    private void showRestHeartTips(View view) {
        RecoveryRestHeartTipsDialog.show(requireActivity());
    }

    /**
     * After 3 seconds the tick runs on the main thread; the disposable is kept so that a new drag
     * or destroying the view can cancel it.
     */
    private void redisplayTotalSleep() {
        timerDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(aLong -> onRedisplayTick(aLong));
    }

    /**
     * Recomputes the baselines and the activity, asks both view models to reload their sleep
     * statistics, then saves the date in the arguments so that later getDate calls return it.
     */
    public void refreshData(Date date) {
        load30DaySleepData();
        renderActivity();
        if (sleepDayViewModel != null) {
            sleepDayViewModel.getSleepStatisticsData(getDate());
        }
        if (sleepViewModel != null) {
            sleepViewModel.getSleepStatisticsData(getDate());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
    }

    /**
     * The date is read back from the Serializable stored under "extra_date" by refreshData or
     * setArguments(Date).
     */
    protected Date getDate() {
        if (getArguments() != null)
            return (Date) getArguments().getSerializable("extra_date");
        else
            return new Date();
    }

    /**
     * The date is ignored; every selected-date event scrolls the content back to the top.
     */
    private void scrollToTop(Date date) {
        binding.nsvContent.scrollTo(0, 0);
    }

    /**
     * The baselines are computed before anything else, and registerEvent runs last, after the
     * handle and chart views are configured.
     */
    @Override
    protected void initBinding() {
        load30DaySleepData();
        binding.ivRestHeartTips.setOnClickListener(this::showRestHeartTips);
        renderActivity();
        loadRecovery();
        initSegmentedView();
        initHandleView();
        initSleepRatio();
        registerEvent();
    }

    /**
     * Both view models are built on the application context.
     */
    @Override
    protected void initViewModel() {
        sleepDayViewModel = new SleepDayViewModel(RingApplication.getContext());
        sleepViewModel = new SleepStaticsViewModel(RingApplication.getContext());
    }

    /**
     * The total sleep time is cached in totalSleepTime on each emission so that the handle logic
     * can restore it later.
     */
    @Override
    protected void loadData() {
        RingApplication.events.selectedDate.observe(getViewLifecycleOwner(),this::scrollToTop);
        binding.setSleepViewModel(sleepViewModel);
        binding.setSleepDayViewModel(sleepDayViewModel);
        sleepViewModel.getSleepStatisticsData(getDate());
        sleepDayViewModel.getSleepStatisticsData(getDate());
        sleepDayViewModel.getTotalSleepTime().observe(getViewLifecycleOwner(), s -> {
            totalSleepTime = s;
            Logger.debug("RecoveryLog:::time " + s);
            setSleepTime(s);
        });
        sleepViewModel.getSleepRatio().observe(getViewLifecycleOwner(), this::renderSleepRatio);
        sleepViewModel.getSleepMinHeartRateValue().observe(getViewLifecycleOwner(), this::renderHeartRate);
        sleepViewModel.getSleepAverageHrvValue().observe(getViewLifecycleOwner(), this::renderHrv);
        sleepViewModel.getSleepQuality().observe(getViewLifecycleOwner(), i -> setSleepQuality(i));
        sleepDayViewModel.getNapTime().observe(getViewLifecycleOwner(), this::renderNapTime);
        sleepDayViewModel.getLongSleepTimeLiveData().observe(getViewLifecycleOwner(), this::renderSleepDuration);
    }

    /**
     * Cancels the pending restore so that its tick does not update views after this view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelRedisplayTotalSleep();
    }

    /**
     * Stress is rendered again on every resume, picking up changes to the stress settings or data
     * made elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        renderStress();
    }

    /**
     * Puts the total back, moves the handle to its resting position from -10dp to 0, and removes
     * the segment highlight.
     */
    private void onRedisplayTick(Long aLong) {
        // 还原显示总睡眠时间
        setSleepTime(totalSleepTime);
        // 将滑块移回起始位置
        updateHandleViewPosition(DensityUtil.dpToPx(requireContext(), -10f), 0);
        binding.recoverySleep.sleepSegmentedView.clearHighlight();
    }

    /**
     * Shows the nap time in the nap hour and minute views.
     */
    private void renderNapTime(Integer sleepTime) {
        SleepViewBinder.bindTotalSleepTimeView(sleepTime, binding.recoverySleep.included.napHour, binding.recoverySleep.included.napMinute);
    }

    /**
     * Shows the long sleep duration in its own hour and minute views, separate from the total and
     * nap time.
     */
    private void renderSleepDuration(Integer sleepTime) {
        SleepViewBinder.bindTotalSleepTimeView(sleepTime, binding.recoverySleep.included.sleepHour, binding.recoverySleep.included.sleepMinute);
    }

    /**
     * Uses the same "extra_date" key that getDate reads.
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        this.setArguments(bundle);
    }
}
