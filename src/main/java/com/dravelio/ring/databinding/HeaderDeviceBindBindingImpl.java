/*
 * Maps the header_device_bind view tree onto HeaderDeviceBindBinding. mapBindings walks the root
 * once and uses the static id table to place each view in a fixed slot. The private constructor
 * then casts those slots into the base class's fields. After construction the object only tracks a
 * dirty flag, which invalidateAll sets and executeBindings clears, because the layout binds no
 * expressions.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tomfitpro.ring.R;

/**
 * Binds header_device_bind: mapBindings finds the views by id. The layout has no variables.
 */
public class HeaderDeviceBindBindingImpl extends HeaderDeviceBindBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the ids start at 1. The constructor's casts depend on
        // these numbers; for example, slot 9 becomes btnUserRemoveDevice and slot 1 becomes
        // ivUserDeviceScreenshot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_device_screenshot, 1);
        sViewsWithIds.put(R.id.tv_user_device_name, 2);
        sViewsWithIds.put(R.id.iv_user_device_edit, 3);
        sViewsWithIds.put(R.id.tv_user_device_address, 4);
        sViewsWithIds.put(R.id.tv_user_device_connect_state, 5);
        sViewsWithIds.put(R.id.rl_user_band_battery, 6);
        sViewsWithIds.put(R.id.iv_user_device_battery, 7);
        sViewsWithIds.put(R.id.tv_user_device_battery, 8);
        sViewsWithIds.put(R.id.btn_user_remove_device, 9);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public HeaderDeviceBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 10 covers the root plus the nine table slots, that is, slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HeaderDeviceBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to match the base constructor's parameter order. A local field count
        // of 0 means nothing is observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (TextView) bindings[9], (ImageView) bindings[7],
                (ImageView) bindings[3], (ImageView) bindings[1], (RelativeLayout) bindings[6],
                (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[2]);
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
        // Accepts every id and stores nothing, because the layout declares no variables.
        return true;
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
