/*
 * Builds ItemRecoverySleepBinding from the item_recovery_sleep tree. mapBindings places the root
 * in slot 0 and the three identified views in slots 1 to 3, and the constructor wraps slot 1 in a
 * LayoutSleepTimeDataBinding. setVariable routes variable id 3 to setSleepDayViewModel. The dirty
 * flag is set by invalidateAll and cleared by executeBindings, which updates no view.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.tomfitpro.ring.R;

/**
 * Binds item_recovery_sleep: mapBindings finds the views by id. Its variables are kept for the
 * screens that set them.
 */
public class ItemRecoverySleepBindingImpl extends ItemRecoverySleepBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included, 1);
        sViewsWithIds.put(R.id.sleep_segmented_view, 2);
        sViewsWithIds.put(R.id.sleep_handle_view, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRecoverySleepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 4 covers the root plus slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRecoverySleepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An empty slot 1 gives a null included binding. The other casts follow the table, with
        // slot 3 as the HandleView and slot 2 as the SegmentedView.
        super(bindingComponent, root, 0,
                bindings[1] != null ? LayoutSleepTimeDataBinding.bind((View) bindings[1]) : null,
                (HandleView) bindings[3], (SegmentedView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 rather than 0x1. Any non-zero value keeps hasPendingBindings true until
            // executeBindings sets the flag back to zero.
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
        // Only id 3 is handled. Any other id returns false, so the caller can tell that the
        // variable was not taken.
        if (3 == variableId) {
            setSleepDayViewModel((SleepDayViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSleepDayViewModel(@Nullable SleepDayViewModel sleepDayViewModel) {
        // Stores the model without touching the dirty flag or calling requestRebind, so this call
        // alone causes no rebind.
        this.mSleepDayViewModel = sleepDayViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
