/*
 * Concrete binding for fragment_recovery. A static table gives five view ids slots 1 to 5,
 * mapBindings fills a six-slot array from the tree, and the private constructor casts the slots
 * into the base fields and keeps the root LinearLayout from slot 0. It tags the root and marks
 * itself dirty. Since no variables exist, executeBindings only clears mDirtyFlags.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tomfitpro.ring.R;

/**
 * Binds fragment_recovery: mapBindings finds the views by id. The layout has no variables.
 */
public class FragmentRecoveryBindingImpl extends FragmentRecoveryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is left for the root, so these ids take 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_recovery, 1);
        sViewsWithIds.put(R.id.iv_calender, 2);
        sViewsWithIds.put(R.id.tv_title_date, 3);
        sViewsWithIds.put(R.id.iv_tips, 4);
        sViewsWithIds.put(R.id.vp_statistics_content, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentRecoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentRecoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order: ivTips reads slot 4 and tvTitleDate slot 3.
        // Swapping table entries without changing these casts would put the wrong view type into a
        // cast and fail.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[4], (TextView) bindings[3], (ViewPager2) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 so the first rebind is scheduled.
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
