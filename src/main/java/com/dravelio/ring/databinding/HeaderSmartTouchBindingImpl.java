/*
 * Builds HeaderSmartTouchBinding from the header_smart_touch tree. mapBindings fills the slots
 * according to the static id table, and the private constructor casts each slot into the base
 * class fields. The object then keeps only a dirty flag, which invalidateAll raises and
 * executeBindings clears, because no expressions are bound.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.tomfitpro.ring.R;

/**
 * Binds header_smart_touch: mapBindings finds the views by id. The layout has no variables.
 */
public class HeaderSmartTouchBindingImpl extends HeaderSmartTouchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers decide the casts below. For example, slot 3 must hold the SwitchButton
        // and slot 5 the LinearLayout, while slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_home_user_touch, 1);
        sViewsWithIds.put(R.id.iv_home_user_tips, 2);
        sViewsWithIds.put(R.id.sbtn_smart_touch, 3);
        sViewsWithIds.put(R.id.tv_home_user_touch_active, 4);
        sViewsWithIds.put(R.id.ll_home_user_touch_type, 5);
        sViewsWithIds.put(R.id.tv_home_user_touch_type, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public HeaderSmartTouchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 7 covers the root plus the six table slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HeaderSmartTouchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[5],
                (SwitchButton) bindings[3], (TextView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind straight away, so the first
        // executeBindings run clears the flag.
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
            // Any non-zero flag counts as pending, including the initial value with every bit set.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
