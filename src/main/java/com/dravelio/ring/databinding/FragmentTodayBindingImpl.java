/*
 * Turns the views that mapBindings collects from the fragment_today tree into the typed fields of
 * FragmentTodayBinding, among them an AppBarLayout, a SmartRefreshLayout and a RecyclerView. The
 * static id table fixes the slot that each view lands in, and the private constructor casts each
 * slot to a field type, so the two must agree. After construction the object keeps only a dirty
 * flag. invalidateAll raises the flag and executeBindings clears it, and no view is updated at
 * either step.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tomfitpro.ring.R;

/**
 * Binds fragment_today: mapBindings finds the views by id. The layout has no variables.
 */
public class FragmentTodayBindingImpl extends FragmentTodayBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids start at 1. For example, slot 5 is the one the
        // constructor casts to Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.ll_expand, 2);
        sViewsWithIds.put(R.id.tv_expanded_date, 3);
        sViewsWithIds.put(R.id.tv_expanded_greeting, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.swipe_band_data, 6);
        sViewsWithIds.put(R.id.rcv_band_data, 7);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1. Any
     * non-zero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentTodayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 8 covers the root plus the seven table slots, that is, slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentTodayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (LinearLayout) bindings[2],
                (RecyclerView) bindings[7], (SmartRefreshLayout) bindings[6], (Toolbar) bindings[5],
                (TextView) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it. setRootTag then stores this
        // binding on the root so it can be looked up from the view.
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
