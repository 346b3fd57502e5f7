/*
 * Builds and maintains the Today screen: a RecyclerView of integer-typed cards, pull-to-refresh,
 * on-demand band measurements and the confirmation of detected workouts. buildTodayItems assembles
 * the card list from band feature support, stored preferences and today's database rows.
 * refreshTodayItems swaps that list into bandDataAdapter whenever the band, the date or the
 * features change. Smaller handlers registered in loadData edit single cards in place: they scan
 * the adapter for a type value, then remove, insert or replace at that index. initBinding sets
 * featureState, bandDataAdapter and activityResultLauncher, and the handlers read them. The minute
 * tickTimer, together with onStart and onStop, keeps the bedtime card in step with the clock.
 */
package com.dravelio.ring.health;

import app.dialog.ConfirmDialogBuilder;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.AppBarTitleHelper;
import com.dravelio.ring.common.db.entity.DailyTagEntity;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.databinding.FragmentTodayBinding;
import com.dravelio.ring.health.Insights.InsightMessageHelper;
import com.dravelio.ring.health.Insights.activity.InsightDetailActivity;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenStatisticsActivity;
import com.dravelio.ring.health.dailytag.DailyTagDetailActivity;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;
import com.dravelio.ring.health.hrv.HrvStatisticsActivity;
import com.dravelio.ring.health.physiologicalcycle.PhysiologicalCalendarActivity;
import com.dravelio.ring.health.physiologicalcycle.PhysiologicalGuideActivity;
import com.dravelio.ring.health.recovery.RecoveryRequestDify;
import com.dravelio.ring.health.skintemperature.SkinTempStatisticsActivity;
import com.dravelio.ring.health.sleep.utils.SleepEndManager;
import com.dravelio.ring.health.stress.StressStatisticsActivity;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.health.workout.WorkoutListSelectActivity;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;
import com.dravelio.ring.user.device.DeviceScanActivity;
import com.dravelio.ring.user.strava.dialog.Toasty;
import com.tomfitpro.ring.R;

import app.data.proxy.DailyTagProxy;
import proxy.InsightRepository;
import proxy.SleepChronotypeProxy;
import app.data.proxy.WorkOutRecordsProxy;

import app.settings.BandSettings;
import app.settings.BatteryPrefs;
import app.settings.BloodOxygenPrefs;
import app.settings.GenderUtils;
import app.settings.GomorePrefs;
import app.settings.HealthMeasureState;
import app.settings.MenstrualSettings;
import settings.SkinTempPrefs;
import app.settings.StressSettings;

import dates.DateUtils;
import app.util.NetworkUtils;
import utils.ScreenUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import ring.ble.BandInfo;
import ring.ble.BandStateManager;
import ring.ble.BleConnectionManager;

import app.util.ActivityHelper;
import app.util.JsonUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.ble.command.BandCommandManager;
import app.ble.command.DeviceCommander;

import workout.TimedItem;

import analytics.AnalyticsTracker;

import cycle.CycleUtils;

import logging.Logger;

public class TodayFragment extends BaseVbFragment<FragmentTodayBinding> implements OnItemClickListener, OnItemChildClickListener {
    /**
     * Band capability snapshot read by buildTodayItems, refreshTodayItems and
     * renderInsightMessage. It is re-read from BandStateManager on a feature change and on
     * connection status 0, and each use checks it for null first.
     */
    BandInfo featureState;
    InsightRepository insightRepository = new InsightRepository();
    private BandDataAdapter bandDataAdapter;
    private ProgressBarViewModel progressBarViewModel;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Card type whose fl_measure button was tapped. It is held across the WearReminderActivity
     * round trip so that startMeasurement knows which measurement to send.
     */
    private int pendingMeasureType;
    private DateChangedReceiver dateChangedReceiver;
    private TodayRefreshHeader refreshHeader;
    /**
     * Raw time of the workout card whose tv_edit was tapped; onDetectedResult passes it to
     * updateTimeStamp.
     */
    private long editTimeStamp;
    /**
     * Number of workout cards that addSavedWorkoutItems has put at index 0. onInsightFlagChanged
     * inserts card 20 at this index so it lands below them. Example: after two saved workouts are
     * inserted, card 20 goes to index 2.
     */
    private int insertedWorkoutCount = 0;//记录插入的0号位id
    /**
     * Static, so it is shared by every instance of the fragment. requestRecovery fills it lazily
     * and onDestroy clears it.
     */
    private static RecoveryRequestDify recoveryManager;
    //计时相关
    private final long tickIntervalMs = 60_000L;
    private final long maxTimerMs = Long.MAX_VALUE;
    /**
     * True while a band data refresh is running; it is written only through setRefreshing from
     * events.refreshing. It blocks repeated pulls and gates the offline reconnect timer in
     * requestRecovery.
     */
    private boolean refreshing = false;
    /**
     * Gender and cycle flag seen at the last updateMenstrualItem run. initBinding seeds both, so a
     * later tab selection acts only when one of them has changed.
     */
    private int lastGender = 1;
    private boolean lastCycleEnabled = false;

    /**
     * A timer with an effectively endless duration that ticks once a minute, and each tick
     * re-checks the bedtime window. It is started in onStart, cancelled in onStop, and also
     * cancelled by updateBedtimeItem once the window has passed.
     */
    private final CountDownTimer tickTimer = new CountDownTimer(maxTimerMs, tickIntervalMs) {
        @Override
        public void onTick(long millisUntilFinished) {
            updateBedtimeItem();
        }

        @Override
        public void onFinish() {}
    };

    /**
     * Adds a workout card (type 21, carrying the record's raw time) for each record returned by
     * listYesterdayByType(0) that has no card yet. Existing cards are found by comparing raw times
     * against the type-21 TimedItem cards, which are collected once before the loop. Each new card
     * goes in at index 0, so records later in the list end up above earlier ones. Each inserted
     * record is marked shown through updateShow and counted in insertedWorkoutCount. An empty
     * result returns before the adapter is read.
     */
    private void addSavedWorkoutItems() {
        WorkOutRecordsProxy workOutRecordsProxy = new WorkOutRecordsProxy();
        List<WorkOutRecordsEntity> savedWorkOutList = workOutRecordsProxy.listYesterdayByType(0);
        if (savedWorkOutList.isEmpty()) return;
        Logger.debug("getSaveTypeISZero savedWorkOutList: " + JsonUtils.toJson(savedWorkOutList));

        List<IntKey> allTodayData = bandDataAdapter.getData();
        List<TimedItem> dailyTrainingList = new ArrayList<>();//存储已存在的今日数据
        for (IntKey todayDatum : allTodayData) {
            if (todayDatum.getValue() == 21 && todayDatum instanceof TimedItem) {
                dailyTrainingList.add((TimedItem) todayDatum);
            }
        }
        Logger.debug("getSaveTypeISZero dailyTrainingList: " + JsonUtils.toJson(dailyTrainingList));

        for (int i = 0; i < savedWorkOutList.size(); i++) {
            WorkOutRecordsEntity workOutRecordsEntity = savedWorkOutList.get(i);
            Logger.debug("getSaveTypeISZero_1: " + workOutRecordsEntity.toString());
            boolean addDailyTraining = true;
            if (!dailyTrainingList.isEmpty()) {
                for (TimedItem dailyTraining : dailyTrainingList) {
                    if (dailyTraining.getTimeStamp().longValue() == workOutRecordsEntity.getRawTime()) {
                        addDailyTraining = false;
                        break;
                    }
                }
            }
            Logger.debug("addDailyTraining: " + addDailyTraining);
            if (addDailyTraining) {
                bandDataAdapter.addData(0, new TimedItem(21, workOutRecordsEntity.getRawTime()));
                workOutRecordsProxy.updateShow(workOutRecordsEntity.getRawTime(), true);
                //记录插入的0号位id
                insertedWorkoutCount++;
            }
        }
    }

    /**
     * setHasFixedSize tells the RecyclerView that its own bounds do not depend on adapter content.
     * The adapter starts from buildTodayItems, so featureState must already be set when this runs.
     */
    private void initRecyclerView() {
        binding.rcvBandData.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcvBandData.setHasFixedSize(true);
        binding.rcvBandData.setItemViewCacheSize(8);
        bandDataAdapter = new BandDataAdapter(requireActivity(), buildTodayItems());
        bandDataAdapter.setOnItemClickListener(this);
        bandDataAdapter.setOnItemChildClickListener(this);
        binding.rcvBandData.setAdapter(bandDataAdapter);
    }

    private void initRefreshLayout() {
        refreshHeader = new TodayRefreshHeader(getContext());
        binding.swipeBandData.setRefreshHeader(refreshHeader);
        // Load-more is switched off, so only pull-to-refresh is active and onLoadMore stays empty.
        binding.swipeBandData.setEnableLoadMore(false);
        binding.swipeBandData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Logger.debug("OnRefreshLoadMoreListener onRefresh ");
                // The spinner closes after 300 ms whether or not the band refresh has finished.
                // The data request itself runs through BandCommandManager.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swipeBandData.finishRefresh();
                    }
                }, 300);
                // Ends any pending sleep session on every pull, even when the band is disconnected
                // or a refresh is already running.
                SleepEndManager.getInstance().endSleep();
                // Posting true to events.refreshing sets this refreshing flag through setRefreshing.
                // Later pulls then skip the band refresh until false is posted.
                if (!refreshing) {
                    // A pull while disconnected only animates: no data request, no list rebuild
                    // and no bedtime check.
                    if (BleConnectionManager.getInstance().isConnected()) {
                        RingApplication.events.refreshing.postValue(true);
                        BandCommandManager.getInstance().refreshData();
                        refreshTodayItems();
                        // 调用一次限时的检查（会在必要时刷新 item）
                        updateBedtimeItem();
                    }
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Tests, by whole hours only, whether the current hour lies in the bedtime window. Hours
     * before noon are shifted by 24 so that a window crossing midnight compares on one scale.
     * Example: bedtime 23 at 01:00 gives hour 25; bedtime minus hour is -2, which fails the first
     * test, and hour minus bedtime is 2, which passes, so the result is true. With bedtime 2
     * (becoming 26) at 23:00, the differences are 3 and -3, so the result is false.
     */
    public static boolean isBedtimeWindow(int bedtime) {
        int hour = DateUtils.getHour(System.currentTimeMillis());
        if (hour < 12) {
            hour += 24;
        }
        if (bedtime < 12) {
            bedtime += 24;
        }
        if (!(bedtime - hour >= 0 && bedtime - hour <= 1)) {
            // from one hour before bedtime until four hours after it
            return hour - bedtime >= 0 && hour - bedtime <= 4;
        }
        return true;
    }

    /**
     * Only RESULT_OK from the wear reminder leads on to startMeasurement. Any other result code
     * returns without sending a band command.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        startMeasurement();
    }

    private void onSleepChronotypeChanged(SleepChronotypeEntity entity) {
        updateBedtimeItem();
    }

    /**
     * Counts progress-bar load notifications: each of the five listed types adds one entry and
     * other types are ignored. At five entries the insight message is rendered and the count
     * starts over. The count is of calls, not of distinct types, so the same type arriving five
     * times also triggers the render.
     */
    private void onProgressInfoLoaded(TodayProgressBarHelper.InfoType infoType) {
        switch (infoType) {
            case SLEEP:
                insightLoadedList.add(true);
                break;
            case STEP:
                insightLoadedList.add(true);
                break;
            case HRV:
                insightLoadedList.add(true);
                break;
            case HEART_RATE:
                insightLoadedList.add(true);
                break;
            case ACTIVITY:
                insightLoadedList.add(true);
                break;
            default:
                break;
        }

        Logger.debug("loadData: isInsightLoadAllDataList == " + insightLoadedList);
        if (insightLoadedList.size() == 5) {
            renderInsightMessage();
            insightLoadedList.clear();
        }
    }

    private void onRecoveryFlagChanged(Boolean flag) {
        // Re-requests recovery each time events.recoveryRefresh carries true.
        if (flag) requestRecovery();
    }

    private void setRefreshing(Boolean flag) {
        refreshing = flag;
    }

    /**
     * Mode 2 switches to the 24-hour blood oxygen card (23), and any other value switches back to
     * card 6.
     */
    private void onBloodOxygenStateChanged(Integer value) {
        if (value == 2) {
            toggleBloodOxygenItem(true);
        } else {
            toggleBloodOxygenItem(false);
        }
    }

    /**
     * An interval above 0 switches to the timed stress card (24), 0 back to the single one (11).
     */
    private void onStressStateChanged(Integer value) {
        toggleStressItem(value > 0);
    }

    /**
     * Only mode 2 adds the skin temperature card (25). Other values leave it in place; it is
     * removed on connection status 0.
     */
    private void onSkinTempStateChanged(Integer value) {
        if (value == 2) {
            addSkinTempItem();
        }
    }

    private void onFeatureStateChanged(Boolean aBoolean) {
        // The snapshot is refreshed first because refreshTodayItems reads featureState, both for
        // the card list and for the recovery check.
        featureState = BandStateManager.getInstance().getBandInfo();
        refreshTodayItems();
    }

    /**
     * Status 0 rebuilds the list, then forces the single blood oxygen and stress cards and drops
     * the skin temperature card, overriding the stored modes that buildTodayItems applied. Status
     * 2 rebuilds and re-checks the bedtime card. Other statuses are ignored.
     */
    private void onDataStateChanged(Integer status) {
        switch (status) {
            case 0:
                featureState = BandStateManager.getInstance().getBandInfo();
                bandDataAdapter.setNewInstance(buildTodayItems());
                toggleBloodOxygenItem(false);
                toggleStressItem(false);
                removeSkinTempItem();
                break;
            case 2:
                refreshTodayItems();
                updateBedtimeItem();
            default:
                break;
        }
    }

    /**
     * Selecting the today tab refreshes the greeting, the date and the cycle card. Selecting the
     * user tab asks DeviceCommander to open the user page.
     */
    private void onTabSelected(Bundle data) {
        if (data.getInt("extra_tab_item_id") == R.id.navigation_today) {
            updateHeaderText();
            binding.tvExpandedDate.setText(DateUtils.format(new Date(), getContext().getString(R.string.today_date_format)));
            updateMenstrualItem();
        } else if (data.getInt("extra_tab_item_id") == R.id.navigation_user) {
            DeviceCommander.getInstance().openUserPage();
        }
    }

    /**
     * Handles the band reporting that a measurement has ended while the local state still says
     * measuring. The local flag is cleared, observers get a stop MeasureEvent, and the user sees a
     * wearing-correction dialog.
     */
    private void onMeasureStatusChanged(Boolean measuring) {
        if (!measuring && HealthMeasureState.isMeasuring()) {
            endMeasuring();
            showMeasureCorrectDialog();
        }
    }

    /**
     * Runs on the app-wide dateChanged event: it refreshes the header and date, asks the band for
     * fresh data and rebuilds the list.
     */
    private void onDateChanged(Boolean aBoolean) {
        updateHeaderText();
        BandCommandManager.getInstance().refreshData();
        binding.tvExpandedDate.setText(DateUtils.format(new Date(), getContext().getString(R.string.today_date_format)));
        refreshTodayItems();
    }

    /**
     * Inserts the daily insight card (20) only when the flag is true and today's insight row has
     * both a set time and content, with the set time falling on today.
     */
    private void onInsightFlagChanged(Boolean aBoolean) {
        InsightEntity insight = new InsightRepository().getByDate(new Date());
        if (insight != null) {
            if (insight.getSetTime() != null && insight.getContent() != null) {
                if (DateUtils.isSameDay(new Date(insight.getSetTime()), new Date())) {
                    if (aBoolean)
                        bandDataAdapter.addData(insertedWorkoutCount, new IntKey(20));
                }
            }
        }
    }

    private void onWorkoutSaved(Boolean aBoolean) {
        addSavedWorkoutItems();
    }

    private void onSuggestUpdated(Integer integer) {
        showInsightCard();
    }

    private void onWorkoutRemoved(Boolean aBoolean) {
        Logger.debug("revomeWorkoutItem");
        removeWorkoutItem();
    }

    /**
     * Result 1 keeps the card with its time updated and waits for workoutCompletedEvent. Any other result
     * removes the card at deleteTimeStamp straight away.
     */
    private void onDetectedResult(Long result) {
        if (result.equals(1L)) {
            bandDataAdapter.updateTimeStamp(editTimeStamp);
        } else {
            removeWorkoutItem();
        }
    }

    /**
     * Clears the tv_confirm debounce so the next tap is accepted. removeWorkoutItem here targets
     * the same deleteTimeStamp as onWorkoutRemoved, so whichever of the two removals runs second
     * finds no card.
     */
    private void onConfirmResult(Boolean aBoolean) {
        RingApplication.events.workoutCompletedEvent.reset();
        removeWorkoutItem();
        isButtonClicked = false;
    }

    /**
     * Runs after the wear reminder returned OK. A disconnected band ends here with a toast, and
     * low battery ends with a non-cancelable dialog, both before any measuring state is set.
     * Otherwise pendingMeasureType is recorded in HealthMeasureState, the start command is sent,
     * and the start event is posted.
     */
    private void startMeasurement() {
        if (!BleConnectionManager.getInstance().isConnected()) {
            Toasty.showLong(requireActivity(), getString(R.string.band_setting_send_fail));
            return;
        }
        if (BatteryPrefs.isBatteryLow()) {
            new ConfirmDialogBuilder(requireActivity())
                .content(R.string.dialog_device_battery_low)
                .positiveText(R.string.dialog_ok)
                    .onPositive(TodayFragment::dismissConfirmDialog)
                    .cancelable(false)
                    .show();
            return;
        }
        ActivityHelper.getInstance().prepare(requireContext());
        HealthMeasureState.startMeasuring(pendingMeasureType);
        startMeasurementByType(pendingMeasureType);
        beginMeasuring();
    }

    /**
     * stored falls back to an empty entity with a null mood, so observers of dailyTagData always get a
     * value. It is only posted when feature 3 is supported.
     */
    private void refreshTodayItems() {
        updateHeaderText();
        // The whole list is replaced, so in-place edits from the toggle handlers and any inserted
        // workout or insight cards are lost unless buildTodayItems recreates them.
        bandDataAdapter.setNewInstance(buildTodayItems());

        DailyTagEntity stored = DailyTagProxy.getInstance().getByDate(new Date(System.currentTimeMillis()));
        if (stored == null) {
            stored = new DailyTagEntity();
            stored.setMoodValue(null);
        }
        if (featureState != null && featureState.supportsRecovery()) {
            requestRecovery();
            RingApplication.events.dailyTagData.setValue(stored);
        }
    }

    /**
     * Registered on the hosting activity and unregistered in onDestroyView, so each view creation
     * must be paired with exactly one registration.
     */
    private void registerDateChangedReceiver() {
        dateChangedReceiver = new DateChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        getActivity().registerReceiver(dateChangedReceiver, filter);
    }

    /**
     * Removes the cycle card (13) if present; with none found, nothing changes. The loop does not
     * stop at a match, so when several are present only the last one is removed.
     */
    private void removeMenstrualItem() {
        int targetIndex = -1;
        List<IntKey> data = bandDataAdapter.getData();
        Logger.debug("revomeWorkoutItem_list:" + data.size());
        for (int i = 0; i < data.size(); i++) {
            IntKey value = data.get(i);
            if (value.getValue() == 13) {
                targetIndex = i;
            }
        }
        if (targetIndex >= 0) {
            bandDataAdapter.removeAt(targetIndex);
        }
    }

    /**
     * Same removal for the skin temperature card (25): the last match is removed, and nothing
     * changes when there is none.
     */
    private void removeSkinTempItem() {
        int targetIndex = -1;
        List<IntKey> items = bandDataAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            IntKey item = items.get(i);
            if (item.getValue() == 25) {
                targetIndex = i;
            }
        }
        if (targetIndex >= 0) {
            bandDataAdapter.removeAt(targetIndex);
        }
    }

    /**
     * Returns early when the preference is off or when no chronotype with a bedtime exists,
     * leaving any card 14 and the timer untouched. Otherwise it posts the current time on
     * bedtimeTick. Inside the window it adds card 14 at the top if absent; outside it removes the
     * card and cancels tickTimer. Once cancelled, the timer restarts only in onStart.
     */
    private void updateBedtimeItem() {
        if (!GomorePrefs.isGomoreEnabled()) return;

        SleepChronotypeEntity sleepChronotypeEntity = SleepChronotypeProxy.getInstance().getLatest();
        if (sleepChronotypeEntity == null || sleepChronotypeEntity.getBedtime() == null) return;

        final long now = System.currentTimeMillis();
        RingApplication.events.bedtimeTick.postValue(now);

        boolean inWindow = GomorePrefs.isGomoreEnabled()
                && isBedtimeWindow(sleepChronotypeEntity.getBedtime());

        int index = -1;
        for (int i = 0; i < bandDataAdapter.getItemCount(); i++) {
            if (bandDataAdapter.getItem(i).getValue() == 14) {
                index = i;
                break;
            }
        }

        if (inWindow) {
            if (index < 0) bandDataAdapter.addData(0, new IntKey(14));
        } else {
            if (index >= 0) bandDataAdapter.removeAt(index);
            tickTimer.cancel();
        }
    }

    /**
     * Shows the insight message only when the band supports insights and the helper has not
     * displayed one yet. The message text is fetched before that displayed check.
     */
    private void renderInsightMessage() {
        InsightMessageHelper insightMessageHelper = new InsightMessageHelper(getContext());
        if (featureState != null && featureState.supportsInsight()) {
            Logger.debug("renderInsightMsg hasInsight");
            String msg = insightMessageHelper.getMessage();
            if (!insightMessageHelper.isDisplayed()) {
                insightMessageHelper.display(msg);
            }
        }
    }

    /**
     * Positive-button callback for the low-battery workout dialog; it is static so it can be
     * passed as a method reference.
     */
    private static void dismissBatteryLowDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Removes the workout card whose raw time equals deleteTimeStamp, which tv_edit and tv_confirm
     * set before any path reaches this method. Only type-21 TimedItem cards are compared; with no
     * match, nothing changes.
     */
    private void removeWorkoutItem() {
        int targetIndex = -1;
        List<IntKey> data = bandDataAdapter.getData();
        Logger.debug("revomeWorkoutItem_list:" + data.size());
        for (int i = 0; i < data.size(); i++) {
            IntKey value = data.get(i);
            if (value.getValue() == 21) {
                if (value instanceof TimedItem) {
                    TimedItem timedItem = (TimedItem) value;
                    Logger.debug("revomeWorkoutItem_deleteTimeStamp: " + deleteTimeStamp + "/" + timedItem.getTimeStamp());
                    if (timedItem.getTimeStamp().longValue() == deleteTimeStamp) {
                        targetIndex = i;
                    }
                }
            }
        }
        if (targetIndex >= 0) {
            bandDataAdapter.removeAt(targetIndex);
        }
    }

    /**
     * Marks the state as measuring and posts a start MeasureEvent carrying the type stored in
     * HealthMeasureState.
     */
    private void beginMeasuring() {
        HealthMeasureState.setMeasuring(true);
        MeasureEvent event = new MeasureEvent(HealthMeasureState.getMeasureType(), true);
        RingApplication.events.measureEvent.setValue(event);
    }

    /**
     * Counterpart of beginMeasuring: it posts a stop event with the same stored type.
     */
    private void endMeasuring() {
        HealthMeasureState.setMeasuring(false);
        MeasureEvent event = new MeasureEvent(HealthMeasureState.getMeasureType(), false);
        RingApplication.events.measureEvent.setValue(event);
    }

    /**
     * Swaps the blood oxygen card in place: true replaces 6 with 23, false replaces 23 with 6, at
     * the same index. If the card to replace is absent, for example because it is already in the
     * wanted form, nothing changes. Example: with card 6 at index 7 and is24h true, card 6 is
     * removed and 23 is inserted at index 7.
     */
    private void toggleBloodOxygenItem(boolean is24h) {
        List<IntKey> items = bandDataAdapter.getData();
        int removeType = is24h ? 6 : 23;
        int addType = is24h ? 23 : 6;
        int targetIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            IntKey item = items.get(i);
            if (item.getValue() == removeType) {
                targetIndex = i;
            }
        }
        if (targetIndex >= 0) {
            bandDataAdapter.removeAt(targetIndex);
            bandDataAdapter.addData(targetIndex, new IntKey(addType));
        }
    }

    /**
     * Same in-place swap for the stress card: true replaces 11 with 24, and false replaces 24 with
     * 11.
     */
    private void toggleStressItem(boolean timed) {
        List<IntKey> items = bandDataAdapter.getData();
        int removeType = timed ? 11 : 24;
        int addType = timed ? 24 : 11;
        int targetIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            IntKey item = items.get(i);
            if (item.getValue() == removeType) {
                targetIndex = i;
            }
        }
        if (targetIndex >= 0) {
            bandDataAdapter.removeAt(targetIndex);
            bandDataAdapter.addData(targetIndex, new IntKey(addType));
        }
    }

    private void setActionBar() {
        // Links the collapsing app bar titles to the toolbar and the expanded header, then
        // installs the toolbar as the activity's action bar.
        AppBarTitleHelper appBarHelper = new AppBarTitleHelper(binding.appbar);
        appBarHelper.bindTitles(binding.toolbar, binding.llExpand);
        requireActivity().setActionBar(binding.toolbar);
    }

    /**
     * Any existing card 25 is removed first and a new one is appended at the end. Repeated mode-2
     * events therefore keep a single card and move it to the last position.
     */
    private void addSkinTempItem() {
        List<IntKey> items = bandDataAdapter.getData();
        int targetIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            IntKey item = items.get(i);
            if (item.getValue() == 25) {
                targetIndex = i;
            }
        }
        if (targetIndex >= 0) {
            bandDataAdapter.removeAt(targetIndex);
        }
        bandDataAdapter.addData(bandDataAdapter.getItemCount(), new IntKey(25));
    }

    /**
     * Raw list of load markers for onProgressInfoLoaded; only its size is read.
     */
    private List insightLoadedList = new ArrayList();

    /**
     * Picks the greeting by hour: 6–11 morning, 12–17 afternoon, and every other hour, including
     * 0–5, evening. Example: at 05:30 the hour is 5, so the evening greeting is shown.
     */
    private void updateHeaderText() {
        binding.tvExpandedDate.setText(DateUtils.format(new Date(), getContext().getString(R.string.today_date_format)));
        int hour = DateUtils.getHour(System.currentTimeMillis());
        if (6 <= hour && hour < 12) {
            binding.tvExpandedGreeting.setText(R.string.good_morning);//早上好
        } else if (12 <= hour && hour < 18) {
            binding.tvExpandedGreeting.setText(R.string.good_afternoon);//下午好
        } else {
            binding.tvExpandedGreeting.setText(R.string.good_evening);//晚上好
        }
    }

    /**
     * With no suggestion for today (no row, or suggest 0), the insight message path is used unless
     * the row already has a save time. With a suggestion, card 19 is inserted at the top.
     */
    private void showInsightCard() {
        InsightEntity insight = insightRepository.getByDate(new Date());
        if (insight == null || insight.getSuggest() == 0) {
            if (insight != null && insight.getSaveTime() != null) {
                return;
            }
            renderInsightMessage();
        } else {
            Logger.debug("showInsightCard:" + insight);
            bandDataAdapter.addItemAt(0, 19);
        }
    }

    private void showMeasureCorrectDialog() {
        // The dialog is non-cancelable, so the user must tap OK to close it.
        new ConfirmDialogBuilder(requireActivity())
                .content(R.string.measure_correct_war_ring)
                .positiveText(R.string.dialog_ok)
                .onPositive(TodayFragment::dismissMeasureDialog)
                .cancelable(false)
                .show();
    }

    private static void dismissMeasureDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Does nothing unless the gender or the cycle-enabled flag has changed since the last run.
     * Example: gender changes from 1 to 0 with no explicit cycle state, so card 13 is appended and
     * the new values are stored; a later call with the same values returns at once.
     */
    private void updateMenstrualItem() {
        if (lastGender == GenderUtils.getGender()) {
            if (lastCycleEnabled == MenstrualSettings.isMenstrualCycleEnabled()) return;
        }
        lastGender = GenderUtils.getGender();
        lastCycleEnabled = MenstrualSettings.isMenstrualCycleEnabled();

        boolean hasCycleCard = false;
        List<IntKey> data = bandDataAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            IntKey value = data.get(i);
            if (value.getValue() == 13) {
                Logger.debug("showMenstrualCycle: BandDataTypeModel.TODAY_PHYSIOLOGICAL");
                hasCycleCard = true;
                break;
            }
        }

        // An explicit cycle state takes priority. Without one, gender 0 decides. hasCycleCard
        // stops a second card 13 from being added.
        if (MenstrualSettings.hasMenstrualCycleState()) {
            if (MenstrualSettings.isMenstrualCycleEnabled()) {
                if (hasCycleCard) return;
                bandDataAdapter.addData(bandDataAdapter.getItemCount(), new IntKey(13));
            } else {
                removeMenstrualItem();
            }
        } else if (lastGender == 0) {
            if (hasCycleCard) return;
            bandDataAdapter.addData(bandDataAdapter.getItemCount(), new IntKey(13));
        } else {
            removeMenstrualItem();
        }
    }

    /**
     * Reacts to the system date-changed broadcast, but rebuilds the list only while the band is
     * disconnected.
     */
    private class DateChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                if (!BleConnectionManager.getInstance().isConnected()) {
                    refreshTodayItems();
                }
            }
        }
    }

    /**
     * Debounce flag for tv_confirm: set on the first tap and cleared in onConfirmResult.
     */
    boolean isButtonClicked = false;

    private static void dismissConfirmDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Opens the detail screen for a card type, and types below 2 return early. Types 2, 3 and 15
     * open BandDataStatisticsActivity for today, while 6, 11 and 22 open it by id -1. Types 17, 8,
     * 9, 12, 23, 24 and 25 each map to their own screen. Type 13 opens the calendar or the guide,
     * depending on CycleUtils.isCalendarEnabled.
     */
    private void openStatisticsByType(Activity activity, int type) {
        if (type < 2) {
            //当item处在header区域，不支持点击事件
            return;
        }
        Intent intent;
        if (type == 2 || type == 3 || type == 15) {
            intent = BandDataStatisticsActivity.newIntentForDate(activity, new Date(), type, false);
        } else if (type == 6 || type == 11 || type == 22) {
            intent = BandDataStatisticsActivity.newIntentForId(activity, -1, type, false);
        } else if (type == 17) {
            intent = DailyTagDetailActivity.newIntentForDate(activity, new Date(), type, false);
        } else if (type == 8) {
            intent = HeatRateStatisticsActivity.newIntentForDate(activity, new Date(), type, false);
        } else if (type == 9) {
            intent = HrvStatisticsActivity.newIntentForDate(activity, new Date(), type, false);
        } else if (type == 12) {
            intent = WorkOutRecordsActivity.getCallingIntent(activity);
        } else if (type == 13) {
            intent = CycleUtils.isCalendarEnabled() ?
                    PhysiologicalCalendarActivity.getCallingIntent(getContext()) :
                    PhysiologicalGuideActivity.getCallingIntent(getContext());
        } else if (type == 23) {
            intent = BloodOxygenStatisticsActivity.newIntentForDate(activity, new Date(), type, false);
        } else if (type == 24) {
            intent = StressStatisticsActivity.newIntentForDate(activity, new Date(), type, false);
        } else if (type == 25) {
            intent = SkinTempStatisticsActivity.newIntentForDate(activity, new Date(), type, false);
        } else {
            intent = null;
        }
        activity.startActivity(intent);
    }

    @Override
    protected void initBinding() {
        // featureState is read before initRecyclerView because the first buildTodayItems call
        // depends on it.
        featureState = BandStateManager.getInstance().getBandInfo();

        // A top margin equal to the status bar height keeps the refresh layout and its header
        // clear of the status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(requireContext());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.swipeBandData.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        binding.swipeBandData.setLayoutParams(layoutParams);
        setActionBar();
        initRecyclerView();
        updateHeaderText();
        initRefreshLayout();
        // The launcher is registered here so that fl_measure taps can open the wear reminder and
        // have the result delivered to handleActivityResult.
        activityResultLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        this::handleActivityResult);
        registerDateChangedReceiver();
        lastGender = GenderUtils.getGender();
        lastCycleEnabled = MenstrualSettings.isMenstrualCycleEnabled();
    }

    @Override
    protected void initViewModel() {
        // Constructed directly from the application instance; requestRecovery uses it to start the
        // reconnect timer.
        progressBarViewModel = new ProgressBarViewModel(RingApplication.getInstance());
    }

    @Override
    protected void loadData() {
        // Recovery is requested once before the observers are attached. Every observer is bound to
        // the view lifecycle owner, so all of them detach with the view.
        requestRecovery();
        RingApplication.events.sleepChronotype.observeEvent(this.getViewLifecycleOwner(), this::onSleepChronotypeChanged);
        RingApplication.events.deviceInfoChanged.observeEvent(this.getViewLifecycleOwner(), this::onFeatureStateChanged);
        RingApplication.events.connectionState.observeEvent(this.getViewLifecycleOwner(), this::onDataStateChanged);
        RingApplication.events.tabSelected.observe(this.getViewLifecycleOwner(), this::onTabSelected);
        RingApplication.events.measuring.observe(this.getViewLifecycleOwner(), this::onMeasureStatusChanged);
        RingApplication.events.dateChanged.observe(this.getViewLifecycleOwner(), this::onDateChanged);
        RingApplication.events.insightChanged.observeEvent(this.getViewLifecycleOwner(), this::onInsightFlagChanged);
        RingApplication.events.workOutRecordsUpdated.observe(this.getViewLifecycleOwner(), this::onWorkoutSaved);
        RingApplication.events.insightSuggest.observeEvent(this.getViewLifecycleOwner(), this::onSuggestUpdated);
        RingApplication.events.progressInfoType.observe(this.getViewLifecycleOwner(), this::onProgressInfoLoaded);
        RingApplication.events.recoveryRefresh.observe(this.getViewLifecycleOwner(), this::onRecoveryFlagChanged);
        RingApplication.events.refreshing.observe(this.getViewLifecycleOwner(), this::setRefreshing);
        // Completion of the history sync clears the refreshing flag through events.refreshing,
        // which allows pull-to-refresh to request band data again.
        RingApplication.events.historySyncCompleted.observe(this.getViewLifecycleOwner(), done -> RingApplication.events.refreshing.setValue(false));
        RingApplication.events.bloodOxygenType.observe(this.getViewLifecycleOwner(), this::onBloodOxygenStateChanged);
        RingApplication.events.stressInterval.observe(this.getViewLifecycleOwner(), this::onStressStateChanged);
        RingApplication.events.skinTempMode.observe(this.getViewLifecycleOwner(), this::onSkinTempStateChanged);
        // Registered once for the view, and only for values posted from now on: DetectedActivity's
        // result after tv_edit, and workoutCompletedEvent after the card tv_edit or tv_confirm updated.
        RingApplication.events.detectedResult.observeEvent(this.getViewLifecycleOwner(), this::onDetectedResult);
        // Two observers sit on the same event: one only removes the card, and the other also
        // resets the event and clears the confirm debounce.
        RingApplication.events.workoutCompletedEvent.observeEvent(this.getViewLifecycleOwner(), this::onWorkoutRemoved);
        RingApplication.events.workoutCompletedEvent.observeEvent(this.getViewLifecycleOwner(), this::onConfirmResult);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration made in initBinding.
        requireActivity().unregisterReceiver(dateChangedReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static holder makes the next requestRecovery call fetch
        // RecoveryRequestDify.getInstance again.
        recoveryManager = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bedtime card is checked at once and the minute ticks restart, which covers any time
        // spent in the background; onStop cancels the ticks.
        updateBedtimeItem();
        tickTimer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        tickTimer.cancel();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Cards 19, 14, 20 and 21 never open a statistics screen. Of these, only 19 opens the
        // insight detail, and only when today's insight does not have conditionFour set to true.
        // Every other type goes to openStatisticsByType.
        IntKey model = (IntKey) adapter.getItem(position);
        int type = model.getValue();
        if (type == 19 || type == 14
                || type == 20
                || type == 21) {
            if (type == 19) {
                InsightEntity insight = insightRepository.getByDate(new Date());
                if (!(insight.getConditionFour() != null && insight.getConditionFour())) {
                    startActivity(InsightDetailActivity.getCallingIntent(requireActivity()));
                }
            }
        } else {
            openStatisticsByType(requireActivity(), type);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WorkOutRecordsProxy workOutRecordsProxy = new WorkOutRecordsProxy();
        int viewId = view.getId();
        if (viewId == R.id.btn_add_band) {
            startActivity(DeviceScanActivity.getCallingIntent(requireActivity()));
            AnalyticsTracker.getInstance().logEvent("Click_Add_Device");
        } else if (viewId == R.id.ll_start_workout) {
            // Starting a workout is blocked while a measurement or detection is running, and on
            // low battery a dialog is shown instead.
            if (HealthMeasureState.isMeasuring() || HealthMeasureState.isDetecting()) {
                return;
            }
            if (BatteryPrefs.isBatteryLow()) {
                new ConfirmDialogBuilder(requireActivity())
                        .content(R.string.dialog_device_cant_training_battery_low)
                        .positiveText(R.string.dialog_ok)
                        .onPositive(TodayFragment::dismissBatteryLowDialog)
                        .cancelable(false)
                        .show();
                return;
            }
            AnalyticsTracker.getInstance().logEvent("Click_Home_Exercise_Record_Start_WorkOut");
            startActivity(WorkoutListSelectActivity.getCallingIntent(requireActivity()));
        } else if (viewId == R.id.fl_measure) {
            IntKey model = (IntKey) adapter.getItem(position);
            if (HealthMeasureState.isMeasuring() || HealthMeasureState.isDetecting()) {
                return;
            }
            pendingMeasureType = model.getValue();
            HealthMeasureState.setWearReminderState(true);
            activityResultLauncher.launch(new Intent(requireActivity(), WearReminderActivity.class));
        } else if (viewId == R.id.ic_close_anim) {
            // Stopping uses the type stored in HealthMeasureState rather than the tapped card, so
            // it stops whatever measurement is running. It needs a connection to send the stop
            // command.
            if (!BleConnectionManager.getInstance().isConnected()) {
                Toasty.showLong(requireActivity(), getString(R.string.band_setting_send_fail));
                return;
            }
            stopMeasurementByType(HealthMeasureState.getMeasureType());
            endMeasuring();
        } else if (viewId == R.id.tv_edit) {
            // Both timestamps are set so that onDetectedResult can either update or remove this
            // card. A missing record removes the card at once without opening DetectedActivity.
            TimedItem model = (TimedItem) adapter.getItem(position);
            editTimeStamp = model.getTimeStamp();
            deleteTimeStamp = model.getTimeStamp();

            WorkOutRecordsEntity workOutRecordsEntity = new WorkOutRecordsProxy().findByRawTime(editTimeStamp);
            if (workOutRecordsEntity == null) {
                Logger.error("TodayFragment tv_edit WorkOutRecordsEntity null");
                removeWorkoutItem();
                return;
            }

            Intent detectedIntent = new Intent(requireActivity(), DetectedActivity.class);
            detectedIntent.putExtra("timeStamp", editTimeStamp);

            startActivity(detectedIntent);
        } else if (viewId == R.id.tv_confirm) {
            Logger.debug("isButtonClicked: " + isButtonClicked);
            //防快速连击
            if (isButtonClicked) return;

            isButtonClicked = true;
            TimedItem model = (TimedItem) adapter.getItem(position);
            Logger.debug("tv_confirm: " + model.toString());

            // The record is marked confirmed (2) with the intensity label before it is read back.
            // A missing record then removes the card straight away.
            String intensityStr = calcIntensityLabel(workOutRecordsProxy, model.getTimeStamp());
            workOutRecordsProxy.updateTypeByTimestamp(model.getTimeStamp(), 2, intensityStr);//2为确认状态

            deleteTimeStamp = model.getTimeStamp();

            WorkOutRecordsEntity workOutRecordsEntity = new WorkOutRecordsProxy().findByRawTime(deleteTimeStamp);
            if (workOutRecordsEntity == null) {
                Logger.error("TodayFragment tv_confirm WorkOutRecordsEntity null");
                removeWorkoutItem();
                return;
            }

            bandDataAdapter.updateTimeStamp(deleteTimeStamp);
            // The card stays until workoutCompletedEvent fires. onConfirmResult then removes it and
            // re-enables the button.
        } else if (viewId == R.id.tv_reminder_ok) {
            // State 2 makes buildTodayItems leave out card 20 on the next rebuild. State 0,
            // written by iv_insight_close, leaves out card 19, because card 19 requires a state
            // other than 0.
            insightRepository.updateState(new Date(), 2);
            bandDataAdapter.removeAt(position);
        } else if (viewId == R.id.iv_insight_close) {
            insightRepository.updateState(new Date(), 0);
            bandDataAdapter.removeAt(position);
        } else if (viewId == R.id.ic_close_sleep_clock) {
            // Only the adapter entry is removed; while still inside the window, the next
            // updateBedtimeItem call adds card 14 back. notifyDataSetChanged redraws the whole
            // list after the removal.
            bandDataAdapter.removeAt(position);
            bandDataAdapter.notifyDataSetChanged();
        } else if (viewId == R.id.ic_close_workout_detected) {
            TimedItem model = (TimedItem) adapter.getItem(position);
            // A dismissed detection records 1 with an empty intensity label, where tv_confirm
            // writes 2 with a computed label.
            workOutRecordsProxy.updateTypeByTimestamp(model.getTimeStamp(), 1, "");
            bandDataAdapter.removeAt(position);
        }
    }

    /**
     * Creates the recovery holder on first use and asks it to request if ready. The 10-unit
     * reconnect timer starts only when a refresh is running, the request is ready and the network
     * is offline.
     */
    public void requestRecovery() {
        if (recoveryManager == null) {
            recoveryManager = RecoveryRequestDify.getInstance();
        }
        boolean isReady = recoveryManager.requestIfReady();
        Logger.debug("RequestRecovery isReady: " + isReady + " isNetworkConnected: " + NetworkUtils.isNetworkConnected(requireActivity()));
        if (refreshing && isReady && !NetworkUtils.isNetworkConnected(requireActivity())) {
            progressBarViewModel.startReconnectTimer(10L);
        }
    }

    /**
     * Classifies the workout by steps per minute, with duration rounded up to whole minutes.
     * Example: 10:00:00 to 10:30:30 is 30.5 minutes, rounded to 31; 3100 steps gives 100, which is
     * medium (100–149). A missing record, zero duration or a null detected flag gives inactive.
     * Integer division drops the remainder, so 99.9 steps per minute counts as 99, which is
     * little.
     */
    public String calcIntensityLabel(WorkOutRecordsProxy workOutRecordsProxy, Long recordTimeStamp) {
        WorkOutRecordsEntity workOutRecordsEntity = workOutRecordsProxy.findByRawTime(recordTimeStamp);
        if (workOutRecordsEntity == null) {
            return getResources().getString(R.string.workout_detected_intensity_inactive);
        }
        Logger.debug("calIntensity WorkOutRecordsEntity: " + workOutRecordsEntity.toString());
        long startTimeStamp = workOutRecordsEntity.getStartDate().getTime();
        long endTimeStamp = workOutRecordsEntity.getEndDate().getTime();
        int durationMinute = (int) Math.ceil((endTimeStamp - startTimeStamp) / 60000.0);
        String intensityStr = "";
        if (durationMinute == 0 || workOutRecordsEntity.getIsDetected() == null) {
            intensityStr = getResources().getString(R.string.workout_detected_intensity_inactive);
        } else {
            // steps per minute
            int intensity = workOutRecordsEntity.getStep() / durationMinute;
            if (intensity <= 49) {
                intensityStr = getResources().getString(R.string.workout_detected_intensity_inactive);
            } else if (intensity <= 99) {
                intensityStr = getResources().getString(R.string.workout_detected_intensity_little);
            } else if (intensity <= 149) {
                intensityStr = getResources().getString(R.string.workout_detected_intensity_medium);
            } else {
                intensityStr = getResources().getString(R.string.workout_detected_intensity_high);
            }
        }
        return intensityStr;
    }

    /**
     * Sends the start command for a card type. Types 6 and 23 share the blood oxygen command, and
     * 11 and 24 share the stress command, so either form of the card measures the same way.
     * Unknown types do nothing, and only the first four groups log analytics.
     */
    protected void startMeasurementByType(int type) {
        switch (type) {
            case 6:
            case 23:
                BandCommandManager.getInstance().startBloodOxygenMeasure();
                AnalyticsTracker.getInstance().logEvent("Click_Home_Blood_Oxygen_Saturation_Start_Measurement");
                break;
            case 9:
                BandCommandManager.getInstance().startHrvMeasure();
                AnalyticsTracker.getInstance().logEvent("Click_Home_Heart_Rate_Variability_Start_Measurement");
                break;
            case 8:
                BandCommandManager.getInstance().startHeartRateMeasure();
                AnalyticsTracker.getInstance().logEvent("Click_Home_Heart_Rate_Start_Measurement");
                break;
            case 11:
            case 24:
                BandCommandManager.getInstance().startStressMeasure();
                AnalyticsTracker.getInstance().logEvent("Click_Home_Stress_Start_Measurement");
                break;
            case 25:
                BandCommandManager.getInstance().startSkinTempMeasure();
                break;
            case 22:
                BandCommandManager.getInstance().startExtraMeasure();
                break;
            default:
                break;
        }
    }

    /**
     * Mirror of startMeasurementByType with the same type grouping, without analytics.
     */
    protected void stopMeasurementByType(int type) {
        switch (type) {
            case 6:
            case 23:
                BandCommandManager.getInstance().stopBloodOxygenMeasure();
                break;
            case 9:
                BandCommandManager.getInstance().stopHrvMeasure();
                break;
            case 8:
                BandCommandManager.getInstance().stopHeartRateMeasure();
                break;
            case 11:
            case 24:
                BandCommandManager.getInstance().stopStressMeasure();
                break;
            case 25:
                BandCommandManager.getInstance().stopSkinTempMeasure();
                break;
            case 22:
                BandCommandManager.getInstance().stopExtraMeasure();
                break;
            default:
                break;
        }
    }

    /**
     * Raw time that removeWorkoutItem matches against; set by tv_edit and tv_confirm.
     */
    private long deleteTimeStamp;

    /**
     * Assembles the full card list in display order: insight card 20, band-add card 1, saved
     * workout cards 21, suggestion card 19, then 2, 15, 17, 3, 12, 8, blood oxygen 6 or 23, 22, 9,
     * stress 11 or 24, skin temperature 25 and cycle card 13. Cards tied to band features appear
     * only when featureState is set and supports them. The list is raw and holds IntKey and
     * TimedItem entries.
     */
    public List buildTodayItems() {
        List list = new ArrayList();

        final InsightEntity record = insightRepository.getByDate(new Date());
        // Card 20 needs insight support and today's row with a set time on today and a state other
        // than 2.
        if (featureState != null && featureState.supportsInsight() && record != null
                && record.getSetTime() != null && record.getState() != 2) {
            if (DateUtils.isSameDay(new Date(record.getSetTime()), new Date())) {
                list.add(new IntKey(20));
            }
        }

        // Card 1 appears while the band is inactive; openStatisticsByType ignores taps on it
        // because its type is below 2.
        if (!BandSettings.isBandActive()) {
            list.add(new IntKey(1));
        }

        WorkOutRecordsProxy workOutRecordsProxy = new WorkOutRecordsProxy();
        List<WorkOutRecordsEntity> entityWorkOutList = workOutRecordsProxy.listYesterday();
        if (!entityWorkOutList.isEmpty()) {
            Logger.error("getTodayDataList allBySaveType size = " + entityWorkOutList.size());
            for (int i = 0; i < entityWorkOutList.size(); i++) {
                WorkOutRecordsEntity workOutRecordsEntity = entityWorkOutList.get(i);
                Logger.debug("getTodayDataList workOutRecordsEntity = " + workOutRecordsEntity.toString());
                // Only records with saveType 0 become cards, and records with raw time 0 are
                // deleted instead of being shown.
                if (workOutRecordsEntity.getSaveType() != null && workOutRecordsEntity.getSaveType() == 0) {
                    if (workOutRecordsEntity.getRawTime() == 0) {
                        workOutRecordsProxy.deleteRecord(workOutRecordsEntity);
                    } else {
                        list.add(new TimedItem(21, workOutRecordsEntity.getRawTime()));
                    }
                }
            }
        }

        //判断是否添加insight卡片
        final InsightEntity insight = insightRepository.getByDate(new Date());
        // Card 19 needs insight support, a row with a non-zero suggestion, and a stored state
        // other than 0.
        if (featureState != null && featureState.supportsInsight() && insight != null && insight.getSuggest() != 0) {
            if (record.getState() != 0) {
                Logger.debug("showInsightCard:" + insight);
                list.add(new IntKey(19));
            }
        }

        list.add(new IntKey(2));
        if (featureState != null && featureState.supportsRecovery()) {
            list.add(new IntKey(15));
        }

        if (featureState != null && featureState.supportsDailyTag()) {
            list.add(new IntKey(17));
        }

        list.add(new IntKey(3));

        list.add(new IntKey(12));

        list.add(new IntKey(8));
        // Mode 2 gives the 24-hour card 23, anything else card 6, matching
        // onBloodOxygenStateChanged.
        if (BloodOxygenPrefs.getMode() == 2) {
            list.add(new IntKey(23));
        } else {
            list.add(new IntKey(6));
        }
        if (featureState != null && featureState.supportsBloodPressure()) {
            list.add(new IntKey(22));
        }

        list.add(new IntKey(9));
        if (StressSettings.isStressTimingEnabled()) {
            list.add(new IntKey(24));
        } else {
            list.add(new IntKey(11));
        }
        if (SkinTempPrefs.getMode() == 2) {
            list.add(new IntKey(25));
        }
        // Same rule as updateMenstrualItem: an explicit cycle state decides, and without one,
        // gender 0 adds the card.
        if (MenstrualSettings.hasMenstrualCycleState()) {
            if (MenstrualSettings.isMenstrualCycleEnabled()) {
                list.add(new IntKey(13));
            }
        } else {
            if (GenderUtils.getGender() == 0) {
                list.add(new IntKey(13));
            }
        }
        return list;
    }
}
