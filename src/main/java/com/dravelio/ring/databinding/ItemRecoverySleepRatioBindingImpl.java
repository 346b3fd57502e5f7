/*
 * Builds the sleep ratio card's binding from an inflated root. mapBindings walks the tree and
 * fills a 17-slot array, with slot 0 for the root and slots 1 to 16 for the views listed in
 * sViewsWithIds. The private constructor hands those slots to the base class. The dirty flag word
 * drives the rebind cycle: invalidateAll marks it and asks for a rebind, hasPendingBindings
 * reports it, and executeBindings clears it. Setting the sleep model only stores the reference,
 * and executeBindings writes nothing to the views.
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

import com.dravelio.ring.common.component.chart.PieChartView;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.tomfitpro.ring.R;

/**
 * Binds item_recovery_sleep_ratio: mapBindings finds the views by id. Its variables are kept for
 * the screens that set them.
 */
public class ItemRecoverySleepRatioBindingImpl extends ItemRecoverySleepRatioBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns. These slot numbers are
        // the indices the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pc_sleep_ratio, 1);
        sViewsWithIds.put(R.id.tv_restful_hour, 2);
        sViewsWithIds.put(R.id.tv_restful_minute, 3);
        sViewsWithIds.put(R.id.tv_restful_percent, 4);
        sViewsWithIds.put(R.id.tv_restful_percent_no_data, 5);
        sViewsWithIds.put(R.id.tv_restful_ref, 6);
        sViewsWithIds.put(R.id.tv_light_hour, 7);
        sViewsWithIds.put(R.id.tv_light_minute, 8);
        sViewsWithIds.put(R.id.tv_light_percent, 9);
        sViewsWithIds.put(R.id.tv_light_percent_no_data, 10);
        sViewsWithIds.put(R.id.tv_light_ref, 11);
        sViewsWithIds.put(R.id.tv_rem_hour, 12);
        sViewsWithIds.put(R.id.tv_rem_minute, 13);
        sViewsWithIds.put(R.id.tv_rem_percent, 14);
        sViewsWithIds.put(R.id.tv_rem_percent_no_data, 15);
        sViewsWithIds.put(R.id.tv_rem_ref, 16);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRecoverySleepRatioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root plus the 16 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemRecoverySleepRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's parameter order. For example,
        // tvLightHour comes from slot 7 because tv_light_hour was put at 7, while the restful
        // views come from slots 2 to 6 at the end of the list.
        super(bindingComponent, root, 0, (PieChartView) bindings[1], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13],
                (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set here; any nonzero value counts as pending.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller this binding does not declare that
        // variable.
        if (4 == variableId) {
            setSleepViewModel((SleepStaticsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested.
        this.mSleepViewModel = sleepViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so no change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings report false afterwards. No view is
            // written.
            mDirtyFlags = 0L;
        }
    }
}
