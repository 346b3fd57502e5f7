/*
 * Concrete binding for activity_display_settings. mapBindings fills a ten-slot array from the id
 * table, and the private constructor casts the slots into the base fields and marks the binding
 * dirty. setVariable routes one variable id to setViewModel, which only stores the model.
 * executeBindings clears the dirty mark without touching any view.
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

import com.dravelio.ring.user.display.DisplaySettingsViewModel;
import com.kyleduo.switchbutton.SwitchButton;
import com.tomfitpro.ring.R;

/**
 * Binds activity_display_settings: mapBindings finds the views by id. Its variables are kept for
 * the screens that set them.
 */
public class ActivityDisplaySettingsBindingImpl extends ActivityDisplaySettingsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Fixes each id's slot. For example, R.id.tv_brightness_value maps to slot 7, which the
     * private constructor casts to TextView and passes as tvBrightnessValue.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.iv_display_continue_switch, 2);
        sViewsWithIds.put(R.id.ll_display_time_light, 3);
        sViewsWithIds.put(R.id.rl_display_time, 4);
        sViewsWithIds.put(R.id.tv_display_time, 5);
        sViewsWithIds.put(R.id.rl_brightness, 6);
        sViewsWithIds.put(R.id.tv_brightness_value, 7);
        sViewsWithIds.put(R.id.rl_custom_display_function, 8);
        sViewsWithIds.put(R.id.view_cover, 9);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDisplaySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityDisplaySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes a nested app bar binding when present and null when empty. Every other
        // slot is a plain cast that must match the view class in the layout.
        super(bindingComponent, root, 0,
                bindings[1] != null ? LayoutAppbarBinding.bind((View) bindings[1]) : null,
                (SwitchButton) bindings[2], (LinearLayout) bindings[3],
                (RelativeLayout) bindings[6], (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[4], (TextView) bindings[7], (TextView) bindings[5],
                (View) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero mark so hasPendingBindings reports true until executeBindings clears
            // it. setViewModel adds no flag of its own.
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
        // Only variable id 9 is accepted and sent to setViewModel. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (9 == variableId) {
            setViewModel((DisplaySettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DisplaySettingsViewModel viewModel) {
        // Only stores the model. It neither marks the binding dirty nor requests a rebind, and
        // executeBindings never reads it, so no view changes when it is set.
        this.mViewModel = viewModel;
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
