/*
 * Builds the stress ratio card's binding. mapBindings fills a 7-slot array, with slot 0 for the
 * root LinearLayout and slots 1 to 6 for the views in sViewsWithIds, and the private constructor
 * passes them to the base in its parameter order. The dirty flag word runs the usual cycle:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it. No view is
 * ever written.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.chart.PieChartView;
import com.tomfitpro.ring.R;

/**
 * Binds item_stress_ratio: mapBindings finds the views by id. The layout has no variables.
 */
public class ItemStressRatioBindingImpl extends ItemStressRatioBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here are the indices the private constructor reads, for example
        // rl_stress_ratio at 1 and pc_stress_ratio at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_stress_ratio, 1);
        sViewsWithIds.put(R.id.pc_stress_ratio, 2);
        sViewsWithIds.put(R.id.tv_relaxed_percent, 3);
        sViewsWithIds.put(R.id.tv_normal_percent, 4);
        sViewsWithIds.put(R.id.tv_medium_percent, 5);
        sViewsWithIds.put(R.id.tv_stressed_percent, 6);
    }

    /**
     * All bits are set at creation, so the binding is pending until its first execution.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemStressRatioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemStressRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // pcStressRatio comes from slot 2 and rlStressRatio from slot 1. The four texts are passed
        // in medium, normal, relaxed, stressed order, taken from slots 5, 4, 3 and 6.
        super(bindingComponent, root, 0, (PieChartView) bindings[2], (RelativeLayout) bindings[1],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the whole layout dirty, and requestRebind then schedules
            // executeBindings.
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
        // Returns true for any id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work, after which hasPendingBindings reports false.
            mDirtyFlags = 0L;
        }
    }
}
