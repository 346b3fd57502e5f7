/*
 * Builds ItemRecoveryActivityBinding from the item_recovery_activity tree. mapBindings places the
 * root in slot 0, the progress view in slot 1 and the included layout's root in slot 2, and the
 * constructor wraps slot 2 in its own binding. After that, only a dirty flag is kept;
 * invalidateAll sets it and executeBindings clears it without updating any view.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.tomfitpro.ring.R;

/**
 * Binds item_recovery_activity: mapBindings finds the views by id. The layout has no variables.
 */
public class ItemRecoveryActivityBindingImpl extends ItemRecoveryActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include is found through its id in this table rather than through an include table,
        // which is why the constructor binds it by hand.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goal_progress_view, 1);
        sViewsWithIds.put(R.id.include, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRecoveryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 3 covers the root and slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemRecoveryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An empty slot 2 gives a null include instead of calling bind on null.
        super(bindingComponent, root, 0, (ConcentricCircleProgressView) bindings[1],
                bindings[2] != null ? LayoutActivityImportantDataBinding.bind((View) bindings[2]) : null);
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
        // Accepts any id and ignores the value, because this layout has no variables of its own.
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
