/*
 * Connects the recovery detail layout to its views and to four included sub-layouts, and passes
 * sleep view models down to two of them. The public constructor walks the inflated tree once with
 * mapBindings to get a 38-slot view array, indexed as the static tables lay out, and the private
 * constructor hands those slots to the superclass. Setters record a bit in mDirtyFlags and request
 * a rebind. executeBindings then snapshots and clears those bits, forwards only the changed view
 * models, and runs the pending work of each included layout. Lifecycle owner and invalidation are
 * pushed to the included bindings too, so they observe and refresh along with this one.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.tomfitpro.ring.R;

public class FragmentRecoveryDetailBindingImpl extends FragmentRecoveryDetailBinding  {

    /**
     * Describes the four layouts included inside the view at slot 1; mapBindings reads it while
     * walking the tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 38 is the total slot count, indices 0 to 37: 0 is the root, 1 the container, 2 to 5 the
        // included layouts, and 6 to 37 the views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        // The three arrays pair by position, so item_recovery_sleep lands in bindings[3] and is
        // inflated from R.layout.item_recovery_sleep; they must stay the same length and order.
        sIncludes.setIncludes(1, 
            new String[] {"item_recovery_activity", "item_recovery_sleep", "item_recovery_sleep_ratio", "item_stress_ratio"},
            new int[] {2, 3, 4, 5},
            new int[] {com.tomfitpro.ring.R.layout.item_recovery_activity,
                com.tomfitpro.ring.R.layout.item_recovery_sleep,
                com.tomfitpro.ring.R.layout.item_recovery_sleep_ratio,
                com.tomfitpro.ring.R.layout.item_stress_ratio});
        // Maps view ids to slot indices for views that have an id but no binding expression; the
        // constructor reads these slots, so a slot number changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recovery_progress_chart, 6);
        sViewsWithIds.put(R.id.tv_recovery_score, 7);
        sViewsWithIds.put(R.id.tv_recovery_value, 8);
        sViewsWithIds.put(R.id.ll_recovery_comment, 9);
        sViewsWithIds.put(R.id.tv_recovery_title, 10);
        sViewsWithIds.put(R.id.sv_recovery_desc, 11);
        sViewsWithIds.put(R.id.tv_recovery_desc, 12);
        sViewsWithIds.put(R.id.tv_ai_info, 13);
        sViewsWithIds.put(R.id.linearLayout2, 14);
        sViewsWithIds.put(R.id.ll_sleep_quality_gomore, 15);
        sViewsWithIds.put(R.id.tv_activity_title, 16);
        sViewsWithIds.put(R.id.ll_bed_time, 17);
        sViewsWithIds.put(R.id.tv_activity_steps, 18);
        sViewsWithIds.put(R.id.tv_activity_goal, 19);
        sViewsWithIds.put(R.id.tv_sleep_quality_title, 20);
        sViewsWithIds.put(R.id.tv_sleep_quality_score, 21);
        sViewsWithIds.put(R.id.tv_sleep_quality_grade, 22);
        sViewsWithIds.put(R.id.tv_heart_title, 23);
        sViewsWithIds.put(R.id.iv_rest_heart_tips, 24);
        sViewsWithIds.put(R.id.ll_heart, 25);
        sViewsWithIds.put(R.id.tv_heart_bpm, 26);
        sViewsWithIds.put(R.id.tv_heart_grade, 27);
        sViewsWithIds.put(R.id.tv_heart_avg, 28);
        sViewsWithIds.put(R.id.tv_hrv_title, 29);
        sViewsWithIds.put(R.id.ll_hrv, 30);
        sViewsWithIds.put(R.id.tv_hrv_bpm, 31);
        sViewsWithIds.put(R.id.tv_hrv_grade, 32);
        sViewsWithIds.put(R.id.tv_hrv_avg, 33);
        sViewsWithIds.put(R.id.ll_average_hrv_stress, 34);
        sViewsWithIds.put(R.id.fl_average_stress, 35);
        sViewsWithIds.put(R.id.tv_stress_title, 36);
        sViewsWithIds.put(R.id.tv_stress_value, 37);
    }
    /**
     * Container at slot 1 that holds the included layouts; it has no id, so it is kept here rather
     * than passed to the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentRecoveryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size passed to mapBindings must match the IncludedLayouts size and cover the highest
        // slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentRecoveryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields that onFieldChange watches, one per included
        // binding, with ids 0 to 3. Each argument casts a slot to the type the superclass expects
        // at that position, so slot and parameter order must agree: bindings[35] goes first
        // because fl_average_stress was mapped to 35.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.dravelio.ring.databinding.ItemRecoveryActivityBinding) bindings[2]
            , (com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart) bindings[6]
            , (com.dravelio.ring.databinding.ItemRecoverySleepBinding) bindings[3]
            , (com.dravelio.ring.databinding.ItemRecoverySleepRatioBinding) bindings[4]
            , (com.dravelio.ring.databinding.ItemStressRatioBinding) bindings[5]
            , (com.dravelio.ring.health.recovery.ScrollViewWithMaxHeight) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the binding tags that mapBindings read from these views once they have been
        // bound.
        this.mboundView1.setTag(null);
        this.nsvContent.setTag(null);
        // Registers each included binding as a child, so rebind requests from the child are routed
        // through this binding.
        setContainedBinding(this.recoveryActivity);
        setContainedBinding(this.recoverySleep);
        setContainedBinding(this.recoverySleepRatio);
        setContainedBinding(this.stressRatio);
        // Stores this binding on the root so a later lookup from the root finds it; invalidateAll
        // then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidateAll bit rather than ORing it. Every mask in
                // executeBindings includes 0x80, so the next pass forwards both sleep view models
                // even when their own bits are clear.
                mDirtyFlags = 0x80L;
        }
        // Included bindings keep their own dirty state, so each is invalidated as well.
        recoveryActivity.invalidateAll();
        recoverySleep.invalidateAll();
        recoverySleepRatio.invalidateAll();
        stressRatio.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recoveryActivity.hasPendingBindings()) {
            return true;
        }
        if (recoverySleep.hasPendingBindings()) {
            return true;
        }
        if (recoverySleepRatio.hasPendingBindings()) {
            return true;
        }
        if (stressRatio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable ids: 5 = stressViewModel, 4 = sleepViewModel, 3 = sleepDayViewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 3, 4 and 5, so the caller knows the variable does not
        // belong to this layout; a value of the wrong type for a matching id fails at the cast.
        boolean variableSet = true;
            if (5 == variableId) {
                setStressViewModel((com.dravelio.ring.health.stress.StressViewModel) variable);
            }
            else if (4 == variableId) {
                setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
            }
            else if (3 == variableId) {
                setSleepDayViewModel((com.dravelio.ring.health.sleep.SleepDayViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setStressViewModel(@Nullable com.dravelio.ring.health.stress.StressViewModel StressViewModel) {
        // Only stores the reference: no dirty bit, notification or rebind follows, and
        // executeBindings does not read this field.
        this.mStressViewModel = StressViewModel;
    }
    public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            // Bit 0x20 is caught by the 0xa0 mask in executeBindings.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on property id 4, the same id setVariable uses for this model, before
        // the rebind is queued.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setSleepDayViewModel(@Nullable com.dravelio.ring.health.sleep.SleepDayViewModel SleepDayViewModel) {
        this.mSleepDayViewModel = SleepDayViewModel;
        synchronized(this) {
            // Bit 0x40 is caught by the 0xc0 mask in executeBindings, which forwards this model to
            // recoverySleep.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets any LiveData the included layouts bind be observed against
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        recoveryActivity.setLifecycleOwner(lifecycleOwner);
        recoverySleep.setLifecycleOwner(lifecycleOwner);
        recoverySleepRatio.setLifecycleOwner(lifecycleOwner);
        stressRatio.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the watched object's slot, 0 to 3. The order differs from the include
        // order: slot 0 is recoverySleep, though it is the second include.
        switch (localFieldId) {
            case 0 :
                return onChangeRecoverySleep((com.dravelio.ring.databinding.ItemRecoverySleepBinding) object, fieldId);
            case 1 :
                return onChangeRecoveryActivity((com.dravelio.ring.databinding.ItemRecoveryActivityBinding) object, fieldId);
            case 2 :
                return onChangeRecoverySleepRatio((com.dravelio.ring.databinding.ItemRecoverySleepRatioBinding) object, fieldId);
            case 3 :
                return onChangeStressRatio((com.dravelio.ring.databinding.ItemStressRatioBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    private boolean onChangeRecoverySleep(com.dravelio.ring.databinding.ItemRecoverySleepBinding RecoverySleep, int fieldId) {
        // Returning true tells the base class the change was handled and a rebind is due; other
        // field ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1; the included layout is refreshed by
                    // the executeBindingsOn calls, which run on every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecoveryActivity(com.dravelio.ring.databinding.ItemRecoveryActivityBinding RecoveryActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecoverySleepRatio(com.dravelio.ring.databinding.ItemRecoverySleepRatioBinding RecoverySleepRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStressRatio(com.dravelio.ring.databinding.ItemStressRatioBinding StressRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and gets a later pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so both checks below use the same reference even
        // if a setter runs meanwhile.
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        com.dravelio.ring.health.sleep.SleepDayViewModel sleepDayViewModel = mSleepDayViewModel;

        // 0xc0 is 0x40 (sleepDayViewModel) or 0x80 (invalidateAll). After setSleepDayViewModel
        // alone, dirtyFlags is 0x40 and 0x40 & 0xc0 is nonzero, so recoverySleep gets the new
        // model.
        if ((dirtyFlags & 0xc0L) != 0) {

                this.recoverySleep.setSleepDayViewModel(sleepDayViewModel);
        }
        // 0xa0 is 0x20 (sleepViewModel) or 0x80. With dirtyFlags 0x40 from the example above, 0x40
        // & 0xa0 is 0, so recoverySleepRatio keeps its current model.
        if ((dirtyFlags & 0xa0L) != 0) {

                this.recoverySleepRatio.setSleepViewModel(sleepViewModel);
        }
        // Runs each included binding's pending work now instead of waiting for its own scheduled
        // pass, whatever bits were set.
        executeBindingsOn(recoveryActivity);
        executeBindingsOn(recoverySleep);
        executeBindingsOn(recoverySleepRatio);
        executeBindingsOn(stressRatio);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x80
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recoverySleep
        flag 1 (0x2L): recoveryActivity
        flag 2 (0x4L): recoverySleepRatio
        flag 3 (0x8L): stressRatio
        flag 5 (0x20L): sleepViewModel
        flag 6 (0x40L): sleepDayViewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
