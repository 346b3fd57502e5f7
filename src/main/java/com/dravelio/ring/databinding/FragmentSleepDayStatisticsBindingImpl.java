/*
 * Fills the day sleep statistics screen from a SleepStaticsViewModel. The constructor maps the
 * layout into a 35-slot array, holding the root, a container of nine included cards and the
 * id-carrying views, then hands the slots to the base class and chains the included bindings to
 * this one. Setting the sleep view model marks it dirty and requests a rebind. executeBindings
 * then subscribes to three LiveData values, splits the stage minutes into percentages on the ratio
 * card, writes the heart rate and HRV texts, and runs each included card's bindings. Lifecycle
 * owner and invalidation are forwarded to all nine includes.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;
import com.tomfitpro.ring.R;

/**
 * Binds fragment_sleep_day_statistics: mapBindings finds the views by id, tag and include. The
 * sleep view model's stage ratio, lowest heart rate and average HRV fill their cards.
 */
public class FragmentSleepDayStatisticsBindingImpl extends FragmentSleepDayStatisticsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The nine included layouts sit inside the container at slot 1 and land in slots 2 to 10.
        // Each name pairs with the slot and layout resource at the same position. The table size
        // 35 must match the count given to mapBindings.
        sIncludes.setIncludes(1,
                new String[] {"sleep_analysis", "card_sleep_ratio", "card_sleep_nap", "sleep_heart_rate", "sleep_hrv", "card_sleep_blood_oxygen", "sleep_temperature", "card_sleep_body_clock", "card_sleep_chronotype"},
                new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
                new int[] {R.layout.sleep_analysis, R.layout.card_sleep_ratio, R.layout.card_sleep_nap, R.layout.sleep_heart_rate, R.layout.sleep_hrv, R.layout.card_sleep_blood_oxygen, R.layout.sleep_temperature, R.layout.card_sleep_body_clock, R.layout.card_sleep_chronotype});
        // Maps each id-carrying view to its slot, 11 to 34. The constructor reads these exact
        // slots, so a slot change here must be mirrored there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 11);
        sViewsWithIds.put(R.id.ll_statistics_data, 12);
        sViewsWithIds.put(R.id.sleep_day_sleeptime, 13);
        sViewsWithIds.put(R.id.tv_sleep_time_hour, 14);
        sViewsWithIds.put(R.id.tv_sleep_time_minute, 15);
        sViewsWithIds.put(R.id.tv_minute_unit, 16);
        sViewsWithIds.put(R.id.ll_sleep_data, 17);
        sViewsWithIds.put(R.id.sleep_hour, 18);
        sViewsWithIds.put(R.id.sleep_minute, 19);
        sViewsWithIds.put(R.id.nap_hour, 20);
        sViewsWithIds.put(R.id.nap_minute, 21);
        sViewsWithIds.put(R.id.sleep_segmented_view, 22);
        sViewsWithIds.put(R.id.sleep_handle_view, 23);
        sViewsWithIds.put(R.id.ll_sleep_state_description, 24);
        sViewsWithIds.put(R.id.iv_deep_sleep, 25);
        sViewsWithIds.put(R.id.iv_light_sleep, 26);
        sViewsWithIds.put(R.id.iv_eye_movement, 27);
        sViewsWithIds.put(R.id.iv_awake, 28);
        sViewsWithIds.put(R.id.sleep_activity_status, 29);
        sViewsWithIds.put(R.id.sleep_quality_view, 30);
        sViewsWithIds.put(R.id.sleep_last_week_sleep_trend, 31);
        sViewsWithIds.put(R.id.sleep_view_early_chart, 32);
        sViewsWithIds.put(R.id.sleep_view_get_up_chart, 33);
        sViewsWithIds.put(R.id.sleep_view_sleep_less_chart, 34);
    }

    /**
     * Holds one bit per dirty source: bits 0 to 2 for the three LiveData slots, plus the bits set
     * by invalidateAll and setSleepViewModel. It starts with every bit set and is replaced by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentSleepDayStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 35 slots from the include table
        // and the id map. Slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private FragmentSleepDayStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves listener slots for the three LiveData fields registered in
        // executeBindings. Slots 29 to 34 are plain views that get their own binding through bind,
        // and null is passed when such a view is absent. The other slots are cast to the types the
        // base constructor expects, in its parameter order rather than slot order.
        super(bindingComponent, root, 3, (ImageView) bindings[28], (ImageView) bindings[25],
                (ImageView) bindings[27], (ImageView) bindings[26], (LinearLayout) bindings[17],
                (LinearLayout) bindings[24], (LinearLayout) bindings[12], (TextView) bindings[20],
                (TextView) bindings[21], (NestedScrollView) bindings[0],
                bindings[29] != null ? SleepActivityStatusBinding.bind((View) bindings[29]) : null,
                (SleepAnalysisBinding) bindings[2], (CardSleepBloodOxygenBinding) bindings[7],
                (CardSleepBodyClockBinding) bindings[9], (CardSleepChronotypeBinding) bindings[10],
                (LinearLayout) bindings[13], (HandleView) bindings[23],
                (SleepHeartRateBinding) bindings[5], (TextView) bindings[18],
                (SleepHrvBinding) bindings[6],
                bindings[31] != null ? SleepLastWeekSleepTrendBinding.bind((View) bindings[31]) : null,
                (TextView) bindings[19], (CardSleepNapBinding) bindings[4],
                bindings[30] != null ? SleepQualityViewBinding.bind((View) bindings[30]) : null,
                (CardSleepRatioBinding) bindings[3], (SegmentedView) bindings[22],
                (SleepTemperatureBinding) bindings[8],
                bindings[32] != null ? SleepViewEarlyChartBinding.bind((View) bindings[32]) : null,
                bindings[33] != null ? SleepViewGetUpEarlyChartBinding.bind((View) bindings[33]) : null,
                bindings[34] != null ? SleepViewSleepLessChartBinding.bind((View) bindings[34]) : null,
                (TextView) bindings[11], (TextView) bindings[16], (TextView) bindings[14],
                (TextView) bindings[15]);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Resets the tags that mapBindings used to find these views.
        this.mboundView1.setTag(null);
        this.nsvContent.setTag(null);
        // Chaining each include to this binding routes its rebind requests through this one, so a
        // single pass covers all of them.
        setContainedBinding(this.sleepAnalysis);
        setContainedBinding(this.sleepRatio);
        setContainedBinding(this.sleepNap);
        setContainedBinding(this.sleepHeartRate);
        setContainedBinding(this.sleepHrv);
        setContainedBinding(this.sleepBloodOxygen);
        setContainedBinding(this.sleepTemperature);
        setContainedBinding(this.sleepBodyClock);
        setContainedBinding(this.sleepChronotype);
        // Tags the root with this binding so a later bind on the same view finds it. invalidateAll
        // then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are dropped. The includes are
            // invalidated before requestRebind so that the scheduled pass finds them dirty.
            mDirtyFlags = 0x4L;
        }
        sleepAnalysis.invalidateAll();
        sleepRatio.invalidateAll();
        sleepNap.invalidateAll();
        sleepHeartRate.invalidateAll();
        sleepHrv.invalidateAll();
        sleepBloodOxygen.invalidateAll();
        sleepTemperature.invalidateAll();
        sleepBodyClock.invalidateAll();
        sleepChronotype.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock. The includes are queried
            // outside it, and the first one with pending work ends the check.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return sleepAnalysis.hasPendingBindings() || sleepRatio.hasPendingBindings() ||
                sleepNap.hasPendingBindings() || sleepHeartRate.hasPendingBindings() ||
                sleepHrv.hasPendingBindings() || sleepBloodOxygen.hasPendingBindings() ||
                sleepTemperature.hasPendingBindings() || sleepBodyClock.hasPendingBindings() ||
                sleepChronotype.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 goes to the day model and id 4 to the statistics model. A value of the wrong type
        // throws ClassCastException here. Any other id returns false, telling the caller the
        // variable is not in this layout.
        if (3 == variableId) {
            setSleepDayViewModel((SleepDayViewModel) variable);
            return true;
        }
        if (4 == variableId) {
            setSleepViewModel((SleepStaticsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSleepDayViewModel(@Nullable SleepDayViewModel sleepDayViewModel) {
        // Only stores the model. It marks nothing dirty, requests no rebind, and executeBindings
        // never reads it.
        this.mSleepDayViewModel = sleepDayViewModel;
    }

    @Override
    public void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel) {
        this.mSleepViewModel = sleepViewModel;
        synchronized (this) {
            // The OR keeps other pending bits. requestRebind then schedules executeBindings, which
            // registers the LiveData of the new model.
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registered through updateLiveDataRegistration is observed only while a
        // lifecycle owner is set, so every include gets the same owner as this binding.
        sleepAnalysis.setLifecycleOwner(lifecycleOwner);
        sleepRatio.setLifecycleOwner(lifecycleOwner);
        sleepNap.setLifecycleOwner(lifecycleOwner);
        sleepHeartRate.setLifecycleOwner(lifecycleOwner);
        sleepHrv.setLifecycleOwner(lifecycleOwner);
        sleepBloodOxygen.setLifecycleOwner(lifecycleOwner);
        sleepTemperature.setLifecycleOwner(lifecycleOwner);
        sleepBodyClock.setLifecycleOwner(lifecycleOwner);
        sleepChronotype.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered LiveData reports a change, and only fieldId 0 counts. It sets bit
     * localFieldId; for example, a new HRV value in slot 2 sets 0x4. Returning true lets the base
     * class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 0 to 2 are the view model's sleep ratio, lowest heart rate and average HRV.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the model is read, so a change that arrives during the pass
            // marks the binding dirty again instead of being lost.
            mDirtyFlags = 0L;
        }
        SleepStaticsViewModel model = mSleepViewModel;
        // With no model, no card text is touched and only the includes run their bindings.
        if (model != null) {
            // Slot numbers 0 to 2 must match the ids that onFieldChange reports. Registering again
            // moves the observer to the current model's LiveData.
            updateLiveDataRegistration(0, model.getSleepRatio());
            updateLiveDataRegistration(1, model.getSleepMinHeartRateValue());
            updateLiveDataRegistration(2, model.getSleepAverageHrvValue());
            int[] ratio = model.getSleepRatio().getValue();
            // A null array, or one with fewer than three entries, falls back to three zeros, and
            // entries past the third are ignored. Index 0 is restful, 1 is light and 2 is REM.
            int[] minutes = ratio == null || ratio.length < 3 ? new int[3] : ratio;
            // Percents truncate and REM takes the rest, so the three add up to 100; with no REM,
            // light takes it.
            int total = Math.max(1, minutes[0] + minutes[1] + minutes[2]);
            // For example, 90, 200 and 60 minutes give a total of 350, so restful is 9000/350 =
            // 25, light is 20000/350 = 57 and REM is 18. With no data the total is clamped to 1 so
            // nothing divides by zero; restful is then 0 and light takes all 100.
            int restful = minutes[0] * 100 / total;
            int light = minutes[2] == 0 ? 100 - restful : minutes[1] * 100 / total;
            showStage(R.id.ll_restful, minutes[0], restful);
            showStage(R.id.ll_light, minutes[1], light);
            showStage(R.id.ll_rem, minutes[2], 100 - restful - light);
            // Each card must hold a TextView with the id tv_value. Any negative value, not only
            // -1, shows data_blank; otherwise 52 shows as 52, a space, then the unit string.
            showValue(sleepHeartRate.getRoot(), model.getSleepMinHeartRateValue().getValue(), R.string.heart_rate_bpm);
            showValue(sleepHrv.getRoot(), model.getSleepAverageHrvValue().getValue(), R.string.unit_millisecond);
        }
        // The includes run after this binding's own card values have been written.
        executeBindingsOn(sleepAnalysis);
        executeBindingsOn(sleepRatio);
        executeBindingsOn(sleepNap);
        executeBindingsOn(sleepHeartRate);
        executeBindingsOn(sleepHrv);
        executeBindingsOn(sleepBloodOxygen);
        executeBindingsOn(sleepTemperature);
        executeBindingsOn(sleepBodyClock);
        executeBindingsOn(sleepChronotype);
    }

    private void showStage(int row, int minutes, int percent) {
        // The row id must exist inside the ratio card and contain the four text views looked up
        // here. They are handed, with the minutes and percent, to
        // SleepTimeCalculator.showSleepTime.
        View stage = sleepRatio.getRoot().findViewById(row);
        SleepTimeCalculator.showSleepTime(stage.findViewById(R.id.tv_hour), stage.findViewById(R.id.tv_minute),
                stage.findViewById(R.id.tv_percent), stage.findViewById(R.id.tv_percent_no_data), minutes, percent);
    }

    /** A value of -1 or none shows the blank mark. */
    private static void showValue(View card, Integer value, int unit) {
        ((TextView) card.findViewById(R.id.tv_value)).setText(value == null || value < 0
                ? card.getContext().getString(R.string.data_blank) : value + " " + card.getContext().getString(unit));
    }
}
