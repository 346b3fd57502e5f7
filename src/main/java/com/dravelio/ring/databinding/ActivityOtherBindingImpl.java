/*
 * Connects the other-settings layout to its data-binding base class. A static table maps each view
 * id to a slot, mapBindings fills a 57-slot array from the inflated tree, and the private
 * constructor casts those slots to their widget types for the base constructor. After construction
 * the binding is marked dirty and a rebind is requested. executeBindings only clears the dirty
 * state and writes nothing to the views. setVariable routes the two accepted variable ids to their
 * setters, which store the value in mCalculate or mViewModel.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.user.othersetting.OtherSettingViewModel;
import com.kyleduo.switchbutton.SwitchButton;
import com.tomfitpro.ring.R;

import calculation.Calculator;

/**
 * Binds activity_other: mapBindings finds the views by id. Its variables are kept for the screens
 * that set them.
 */
public class ActivityOtherBindingImpl extends ActivityOtherBinding {
    /**
     * No included layouts are described to mapBindings, so the app-bar include is picked up
     * through its id slot and wrapped by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array. Indices 1 to 56 are used; index 0 is
     * reserved for the root, which the constructor reads as mboundView0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.bar_title lands in slot 1, which the constructor wraps with
        // LayoutAppbarBinding.bind when it is present. Adding a view needs a new unique slot here,
        // a larger array size passed to mapBindings, and a matching argument in the super call.
        sViewsWithIds.put(R.id.bar_title, 1);
        sViewsWithIds.put(R.id.nsv_content, 2);
        sViewsWithIds.put(R.id.ll_alarm, 3);
        sViewsWithIds.put(R.id.rl_alarm, 4);
        sViewsWithIds.put(R.id.tv_ring_alarm, 5);
        sViewsWithIds.put(R.id.iv_alarm, 6);
        sViewsWithIds.put(R.id.ll_ring_power_off, 7);
        sViewsWithIds.put(R.id.rl_power_off, 8);
        sViewsWithIds.put(R.id.tv_ring_power_off, 9);
        sViewsWithIds.put(R.id.iv_power_off, 10);
        sViewsWithIds.put(R.id.rl_sos, 11);
        sViewsWithIds.put(R.id.sos_title, 12);
        sViewsWithIds.put(R.id.iv_sos_continue, 13);
        sViewsWithIds.put(R.id.rl_unit_format, 14);
        sViewsWithIds.put(R.id.tv_unit_format_title, 15);
        sViewsWithIds.put(R.id.tv_unit_format, 16);
        sViewsWithIds.put(R.id.iv_unit_format, 17);
        sViewsWithIds.put(R.id.rl_temp_unit_format, 18);
        sViewsWithIds.put(R.id.temp_title, 19);
        sViewsWithIds.put(R.id.tv_temp_unit_format, 20);
        sViewsWithIds.put(R.id.iv_temp_continue, 21);
        sViewsWithIds.put(R.id.rl_bluetooth_transmission_range, 22);
        sViewsWithIds.put(R.id.bluetooth_transmission_range_title, 23);
        sViewsWithIds.put(R.id.tv_bluetooth_transmission_range, 24);
        sViewsWithIds.put(R.id.iv_bluetooth_transmission_range_continue, 25);
        sViewsWithIds.put(R.id.rl_heart_rate_intervals, 26);
        sViewsWithIds.put(R.id.heart_rate_intervals_title, 27);
        sViewsWithIds.put(R.id.tv_heart_rate_intervals, 28);
        sViewsWithIds.put(R.id.iv_heart_rate_intervals_continue, 29);
        sViewsWithIds.put(R.id.rl_vibration_intensity, 30);
        sViewsWithIds.put(R.id.vibration_intensity_title, 31);
        sViewsWithIds.put(R.id.tv_vibration_intensity, 32);
        sViewsWithIds.put(R.id.iv_vibration_intensity_continue, 33);
        sViewsWithIds.put(R.id.rl_reminder_to_move, 34);
        sViewsWithIds.put(R.id.tv_reminder_to_move, 35);
        sViewsWithIds.put(R.id.sbtn_reminder_to_move, 36);
        sViewsWithIds.put(R.id.tv_low_battery_remider, 37);
        sViewsWithIds.put(R.id.sbtn_low_battery_remider, 38);
        sViewsWithIds.put(R.id.ll_hr_alert, 39);
        sViewsWithIds.put(R.id.rl_heart_rate_alert, 40);
        sViewsWithIds.put(R.id.tv_heart_rate_alert, 41);
        sViewsWithIds.put(R.id.sbtn_heart_rate_alert, 42);
        sViewsWithIds.put(R.id.ll_maximum_heart_rate, 43);
        sViewsWithIds.put(R.id.tv_maximum_heart_rate, 44);
        sViewsWithIds.put(R.id.tv_maximum_heart_rate_value, 45);
        sViewsWithIds.put(R.id.iv_continue, 46);
        sViewsWithIds.put(R.id.rl_blood_oxygen_sleep, 47);
        sViewsWithIds.put(R.id.tv_blood_oxygen_sleep, 48);
        sViewsWithIds.put(R.id.sbtn_blood_oxygen_sleep, 49);
        sViewsWithIds.put(R.id.tv_blood_oxygen_sleep_message, 50);
        sViewsWithIds.put(R.id.rl_menstrual_cycle, 51);
        sViewsWithIds.put(R.id.tv_menstrual_cycle, 52);
        sViewsWithIds.put(R.id.sbtn_menstrual_cycle, 53);
        sViewsWithIds.put(R.id.rl_stress_full_day, 54);
        sViewsWithIds.put(R.id.tv_stress_full_day, 55);
        sViewsWithIds.put(R.id.sbtn_stress_full_day, 56);
    }

    /**
     * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll replaces
     * it. It is read and written only under this binding's monitor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the array length: one slot for each entry in sViewsWithIds plus slot 0 for the
        // root. It must stay one above the highest slot index, or mapBindings has no room for the
        // last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    private ActivityOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 23 (bluetooth_transmission_range_title) is the second view and slot 6 (iv_alarm)
        // the fourth, and a cast to the wrong widget type throws ClassCastException here. Slot 1
        // is null-checked before LayoutAppbarBinding.bind, so bar is null when that include is
        // absent; the other slots are cast directly and stay null if empty.
        super(bindingComponent, root, 0,
                bindings[1] != null ? LayoutAppbarBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[23], (TextView) bindings[27], (ImageView) bindings[6],
                (ImageView) bindings[25], (ImageView) bindings[46], (ImageView) bindings[29],
                (ImageView) bindings[10], (ImageView) bindings[13], (ImageView) bindings[21],
                (ImageView) bindings[17], (ImageView) bindings[33], (LinearLayout) bindings[3],
                (LinearLayout) bindings[39], (RelativeLayout) bindings[43],
                (LinearLayout) bindings[7], (NestedScrollView) bindings[2],
                (RelativeLayout) bindings[4], (RelativeLayout) bindings[47],
                (RelativeLayout) bindings[22], (RelativeLayout) bindings[40],
                (RelativeLayout) bindings[26], (RelativeLayout) bindings[51],
                (RelativeLayout) bindings[8], (RelativeLayout) bindings[34],
                (RelativeLayout) bindings[11], (RelativeLayout) bindings[54],
                (RelativeLayout) bindings[18], (RelativeLayout) bindings[14],
                (RelativeLayout) bindings[30], (SwitchButton) bindings[49],
                (SwitchButton) bindings[42], (SwitchButton) bindings[38],
                (SwitchButton) bindings[53], (SwitchButton) bindings[36],
                (SwitchButton) bindings[56], (TextView) bindings[12], (TextView) bindings[19],
                (TextView) bindings[48], (TextView) bindings[50], (TextView) bindings[24],
                (TextView) bindings[41], (TextView) bindings[28], (TextView) bindings[37],
                (TextView) bindings[44], (TextView) bindings[45], (TextView) bindings[52],
                (TextView) bindings[35], (TextView) bindings[5], (TextView) bindings[9],
                (TextView) bindings[55], (TextView) bindings[20], (TextView) bindings[16],
                (TextView) bindings[15], (TextView) bindings[32], (TextView) bindings[31]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag the data-binding library puts on layout views to find them, now that
        // mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so DataBindingUtil.getBinding can find the
        // binding from the view later.
        setRootTag(root);
        // Called after every field is assigned, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only flag this class sets. Any non-zero value makes hasPendingBindings
            // report true until executeBindings runs.
            mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executePendingBindings for a later frame instead of running the
        // bindings now, so several invalidations collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 1 and 9 are the two variable ids this class accepts. The casts throw
        // ClassCastException if a value of another type is passed for them.
        if (1 == variableId) {
            setCalculate((Calculator) variable);
            return true;
        }
        if (9 == variableId) {
            setViewModel((OtherSettingViewModel) variable);
            return true;
        }
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        return false;
    }

    @Override
    public void setCalculate(@Nullable Calculator calculate) {
        // Only stores the value. No dirty flag is set and no rebind is requested, so this call
        // does not refresh any view; the same holds for setViewModel.
        this.mCalculate = calculate;
    }

    @Override
    public void setViewModel(@Nullable OtherSettingViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable is registered and there is
        // no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to zero is what ends the pending state reported by hasPendingBindings.
            mDirtyFlags = 0L;
        }
    }
}
