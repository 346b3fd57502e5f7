/*
 * Supplies the concrete goal-setting binding. mapBindings fills a five-slot array from the id
 * table, and the private constructor casts slots 1 to 4 into the base fields, wrapping the toolbar
 * include in its own binding. After construction the dirty flag is set and a rebind is requested.
 * executeBindings clears that flag without touching the views.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tomfitpro.ring.R;

/**
 * Binds activity_workout_goal_setting: mapBindings finds the views by id. The layout has no variables.
 */
public class ActivityWorkoutGoalSettingBindingImpl extends ActivityWorkoutGoalSettingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 match the super call's positions: bar, goal value input, goal group, done
        // text; slot 0 is left for the root.
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.et_goal_value, 2);
        sViewsWithIds.put(R.id.rg_goals, 3);
        sViewsWithIds.put(R.id.tv_done, 4);
    }

    /**
     * Starts at -1 so the binding counts as pending from the moment it exists; the constructor's
     * invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWorkoutGoalSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is four mapped ids plus the root slot; it must stay one above the highest slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityWorkoutGoalSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to LayoutAppToolbarBinding.bind with no null check, so the layout is
        // expected to always contain R.id.bar. Slots 2 to 4 are cast to their widget types, and a
        // mismatch throws ClassCastException.
        super(bindingComponent, root, 0, LayoutAppToolbarBinding.bind((View) bindings[1]), (EditText) bindings[2],
                (RadioGroup) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the library's marker tag on the root before setRootTag makes this binding the
        // root's tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is scheduled only after every field exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write happens under the binding's lock; requestRebind runs outside it, so
            // scheduling does not hold the lock.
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
        // Reports every variable id as set and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0L;
        }
    }
}
