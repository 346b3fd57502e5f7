/*
 * Builds the binding for activity_android_fourteen_before_health_connect. mapBindings fills four
 * slots, the root plus three ids, and the slot holding the included app bar is wrapped by
 * LayoutAppbarBinding.bind. The constructor ends with invalidateAll, so one rebind is queued. With
 * no variables or observed fields, a rebind only clears the dirty flags.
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

import com.tomfitpro.ring.R;

/**
 * Binds activity_android_fourteen_before_health_connect: mapBindings finds the views by id. The
 * layout has no variables.
 */
public class ActivityAndroidFourteenBeforeHealthConnectBindingImpl extends ActivityAndroidFourteenBeforeHealthConnectBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 3; slot 0 is the root, which gives the size 4 below.
        sViewsWithIds.put(R.id.bar_title, 1);
        sViewsWithIds.put(R.id.health_img, 2);
        sViewsWithIds.put(R.id.health_state_content, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAndroidFourteenBeforeHealthConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAndroidFourteenBeforeHealthConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The app bar slot holds the included root view, which is turned into its own binding; it
        // stays null if mapBindings found no bar_title.
        super(bindingComponent, root, 0,
                bindings[1] != null ? LayoutAppbarBinding.bind((View) bindings[1]) : null,
                (ImageView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried for mapBindings; setRootTag then ties the root to this
        // binding. The cast needs the root to be a LinearLayout.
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

    /**
     * True from construction until executeBindings runs, since only invalidateAll sets the flag.
     */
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
