/*
 * Concrete binding for fragment_sleep_period_statistics. mapBindings fills six slots from the id
 * map, and the constructor hands them to the base class, resets the root's tag and calls
 * invalidateAll. There are no variables or observed fields, so each pass only clears the dirty
 * flag.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.tomfitpro.ring.R;

/**
 * Binds fragment_sleep_period_statistics: mapBindings finds the views by id. The layout has no
 * variables.
 */
public class FragmentSleepPeriodStatisticsBindingImpl extends FragmentSleepPeriodStatisticsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 5 follow this id map, and slot 0 is the root. The constructor reads these
        // indexes, so any change here must be mirrored there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.sleep_day_sleeptime, 2);
        sViewsWithIds.put(R.id.ll_nap, 3);
        sViewsWithIds.put(R.id.chart_sleep_status, 4);
        sViewsWithIds.put(R.id.sleep_quality_view, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSleepPeriodStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, for the root plus the five ids above, with no include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSleepPeriodStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero listener slots. The sleep-quality view in slot 5 is wrapped with
        // SleepQualityViewBinding.bind, and null is passed if that view is absent. The remaining
        // slots are cast in the base constructor's parameter order.
        super(bindingComponent, root, 0, (CrpBarChart) bindings[4], (LinearLayout) bindings[3],
                (LinearLayout) bindings[2],
                bindings[5] != null ? SleepQualityViewBinding.bind((View) bindings[5]) : null,
                (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the flag, so hasPendingBindings stays false until the next
            // invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
