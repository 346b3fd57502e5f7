/*
 * Concrete binding for R.layout.fragment_activity that finds its views, hands them to
 * FragmentActivityBinding, and runs bind passes that have no expressions to evaluate. mDirtyFlags
 * is its only per-instance state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel;
import com.tomfitpro.ring.R;

public class FragmentActivityBindingImpl extends FragmentActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view with an id to its slot in the array that mapBindings returns. Slot 0 holds
     * the root, which mapBindings finds by its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so a new binding reports pending work before its first
     * pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_left_title, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.iv_history, 4);
        sViewsWithIds.put(R.id.tab_steps_bar, 5);
        sViewsWithIds.put(R.id.vp_steps_statistics_content, 6);
    }

    public FragmentActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order; for
        // example, ivHistory comes from slot 4 and rlTop from slot 1. The 0 means no observable
        // fields are watched.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (RelativeLayout) bindings[1], (TabLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (ViewPager2) bindings[6]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag that mapBindings used to find the root is cleared, then setRootTag links the
        // root view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag value this class sets, and any non-zero value makes
            // hasPendingBindings return true.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 9 is recognised. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (9 != variableId) {
            return false;
        }
        setViewModel((ActivityDetailStatisticsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ActivityDetailStatisticsViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, because localFieldCount is 0, so there is no field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no binding expressions, a pass only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
