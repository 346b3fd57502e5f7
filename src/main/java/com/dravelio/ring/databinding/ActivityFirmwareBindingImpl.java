/*
 * Concrete binding for activity_firmware. mapBindings fills a slot array from the id table, and
 * the private constructor casts each slot into the base fields and marks the binding dirty.
 * setVariable accepts anything, and executeBindings only clears the mark, since the layout has no
 * variables.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tomfitpro.ring.R;

/**
 * Binds activity_firmware: mapBindings finds the views by id. The layout has no variables.
 */
public class ActivityFirmwareBindingImpl extends ActivityFirmwareBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Fixes each id's slot, with slot 0 kept for the root. For example, R.id.btn_upgrade goes to
     * slot 3, which becomes btnUpgrade.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_version, 1);
        sViewsWithIds.put(R.id.tv_new_version, 2);
        sViewsWithIds.put(R.id.btn_upgrade, 3);
        sViewsWithIds.put(R.id.tv_warranty, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFirmwareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFirmwareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot table above, and a mismatch throws ClassCastException when
        // the binding is created.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (Button) bindings[3], (TextView) bindings[4]);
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending mark; there are no expressions to write to the views.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
