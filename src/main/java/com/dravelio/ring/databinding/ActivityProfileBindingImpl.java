/*
 * Concrete data binding for activity_profile. A static table maps five view ids to slots 1 to 5 of
 * a six-slot array, with slot 0 holding the root CoordinatorLayout, and the constructor hands
 * those slots to the superclass fields. A dirty-flag word tracks pending work: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is non-zero. No variables or observable fields are bound, so a rebind only clears the flag.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tomfitpro.ring.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the array that mapBindings fills: index 0 is the root, and indexes 1
        // to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is null-checked before it is cast. Slot 1 holds the include's root view, which
        // is wrapped in its own binding.
        super(bindingComponent, root, 0, bindings[1] != null ? LayoutAppbarBinding.bind((View)bindings[1]) : null, bindings[5] != null ? (TextView)bindings[5] : null, bindings[2] != null ? (NestedScrollView)bindings[2] : null, bindings[3] != null ? (RecyclerView)bindings[3] : null, bindings[4] != null ? (TextView)bindings[4] : null);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CoordinatorLayout)bindings[0];
        // Clearing the root's tag before setRootTag leaves the tag free to hold this binding, so
        // the library can find the binding from the root view later.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marking everything dirty makes the first rebind run executeBindings once.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is the whole rebind, and afterwards
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_title, 1);
        sViewsWithIds.put(R.id.nsv_content, 2);
        sViewsWithIds.put(R.id.rcv_profile, 3);
        sViewsWithIds.put(R.id.tv_recommend_step_length, 4);
        sViewsWithIds.put(R.id.btn_done, 5);
    }
}
