/*
 * Concrete binding for R.layout.fragment_activity_statistics that feeds three LiveData values from
 * the top view model into stepsStatisticsChart. setTopviewModel and LiveData changes set bits in
 * mDirtyFlags and request a rebind, and onFieldChange maps LiveData slots 0 to 2 onto maxSteps,
 * stepsList and stepBarWidth. executeBindings then snapshots and clears the flags, re-registers
 * observers on the current model's LiveData, and updates only the chart properties whose bits are
 * set. mViewModel is stored but not read during binding.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.dravelio.ring.common.event.EventLiveData;
import com.dravelio.ring.health.activity.ActivityBaseTopStatisticsViewModel;
import com.dravelio.ring.health.activity.ActivityDayTopStatisticsViewModel;
import com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel;
import com.tomfitpro.ring.R;

import java.util.List;

import bindingadapter.ChartBindingAdapter;

public class FragmentActivityStatisticsBindingImpl extends FragmentActivityStatisticsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 3 to 19. Slots 0, 1 and 2 hold the root, the chart and an inner
     * LinearLayout; they have no entry here, so mapBindings finds them by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 means maxSteps changed, 2 stepsList changed, 4 stepBarWidth changed, 8 a new top
     * view model, and 32 a full invalidation. Starting at -1 makes everything pending before the
     * first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;

    static {
        sViewsWithIds.put(R.id.included, 3);
        sViewsWithIds.put(R.id.tv_steps_value, 4);
        sViewsWithIds.put(R.id.tv_steps_unit, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_distance_value, 7);
        sViewsWithIds.put(R.id.tv_distance_unit, 8);
        sViewsWithIds.put(R.id.layout_center, 9);
        sViewsWithIds.put(R.id.tv_kcal_value, 10);
        sViewsWithIds.put(R.id.tv_kcal_unit, 11);
        sViewsWithIds.put(R.id.tv_duration_value, 12);
        sViewsWithIds.put(R.id.tv_duration_unit, 13);
        sViewsWithIds.put(R.id.steps_chart_layout, 14);
        sViewsWithIds.put(R.id.v_line, 15);
        sViewsWithIds.put(R.id.step_handle_view, 16);
        sViewsWithIds.put(R.id.tv_same_age_gender, 17);
        sViewsWithIds.put(R.id.rcv_last_seven_goals, 18);
        sViewsWithIds.put(R.id.goal_progress_view, 19);
    }

    public FragmentActivityStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root, the chart, an inner LinearLayout and the 17 views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentActivityStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, and 3 is the number of
        // LiveData slots watched. The included layout's root in slot 3 is wrapped with
        // LayoutActivityImportantDataBinding.bind when it is found.
        super(bindingComponent, root, 3, (ConcentricCircleProgressView) bindings[19], bindings[3] != null ? LayoutActivityImportantDataBinding.bind((View) bindings[3]) : null, (LinearLayout) bindings[9], (RecyclerView) bindings[18], (HandleView) bindings[16], (RelativeLayout) bindings[14], (CrpBarChart) bindings[1], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[17], (TextView) bindings[5], (TextView) bindings[4], (View) bindings[15]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags that mapBindings used to find the root, the inner layout and the chart are
        // cleared once the views are held.
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.stepsStatisticsChart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is in both chart masks, 41 and 46, so the next pass sets the chart's maximum and
            // rebuilds its data.
            this.mDirtyFlags = 32;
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
        boolean variableSet;
        // Ids 7 and 9 are checked separately: 7 sets the top view model, 9 sets the other model,
        // and any other id returns false.
        if (7 == variableId) {
            setTopviewModel((ActivityDayTopStatisticsViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        if (9 != variableId) {
            return variableSet;
        }
        setViewModel((ActivityDetailStatisticsViewModel) variable);
        return true;
    }

    @Override
    public void setTopviewModel(@Nullable ActivityDayTopStatisticsViewModel topviewModel) {
        this.mTopviewModel = topviewModel;
        synchronized (this) {
            // Bit 8 is in both chart masks, so a new model re-registers all three LiveData
            // observers and redraws the chart on the next pass.
            this.mDirtyFlags |= 8;
        }
        // Listeners of property 7 are notified before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ActivityDetailStatisticsViewModel viewModel) {
        // Only stored: no dirty bit is set and no rebind is requested, and executeBindings never
        // reads this model.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateLiveDataRegistration calls in executeBindings: 0 is
        // maxSteps, 1 is stepsList and 2 is stepBarWidth. Unknown slots return false.
        if (localFieldId == 0) {
            return onChangeTopviewModelMaxSteps((EventLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeTopviewModelStepsList((EventLiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeTopviewModelStepBarWidth((EventLiveData) object, fieldId);
    }

    private boolean onChangeTopviewModelMaxSteps(EventLiveData<Float> topviewModelMaxSteps, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, sets bit 1. Returning true tells the
        // base class that a rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTopviewModelStepsList(EventLiveData<List<Float>> topviewModelStepsList, int fieldId) {
        // Same rule as for maxSteps, but it sets bit 2, which only the chart-data mask 46
        // contains.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTopviewModelStepBarWidth(EventLiveData<Float> topviewModelStepBarWidth, int fieldId) {
        // Sets bit 4, which is also in mask 46, so a new bar width rebuilds the chart data rather
        // than only resizing it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change that arrives while binding
        // sets a fresh bit for the following pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActivityBaseTopStatisticsViewModel activityBaseTopStatisticsViewModel = this.mTopviewModel;
        // These defaults apply when the model or a LiveData value is null: safeUnbox turns a null
        // Float into 0.0f, and the list stays null.
        float topviewModelMaxStepsGetValue = 0.0f;
        List<Float> topviewModelStepsListGetValue = null;
        float topviewModelStepBarWidthGetValue = 0.0f;
        // 47 is 41 | 46, so this block runs whenever either chart update below will run.
        if ((dirtyFlags & 47) != 0) {
            if ((dirtyFlags & 41) != 0) {
                // Registering null when there is no model removes the slot 0 observer, and a model
                // switch moves the observer to the new LiveData.
                LiveData<Float> maxSteps = activityBaseTopStatisticsViewModel != null ? activityBaseTopStatisticsViewModel.getMaxSteps() : null;
                updateLiveDataRegistration(0, maxSteps);
                topviewModelMaxStepsGetValue = ViewDataBinding.safeUnbox(maxSteps != null ? maxSteps.getValue() : null);
            }
            // The list and bar width are read together because setChartData needs both. For
            // example, a stepBarWidth change (bit 4) also re-reads stepsList.
            if ((dirtyFlags & 46) != 0) {
                LiveData<List<Float>> topviewModelStepsList = null;
                LiveData<Float> topviewModelStepBarWidth = null;
                if (activityBaseTopStatisticsViewModel != null) {
                    topviewModelStepsList = activityBaseTopStatisticsViewModel.getStepsList();
                    topviewModelStepBarWidth = activityBaseTopStatisticsViewModel.getStepBarWidth();
                }
                updateLiveDataRegistration(1, topviewModelStepsList);
                updateLiveDataRegistration(2, topviewModelStepBarWidth);
                topviewModelStepsListGetValue = topviewModelStepsList != null ? topviewModelStepsList.getValue() : null;
                topviewModelStepBarWidthGetValue = ViewDataBinding.safeUnbox(topviewModelStepBarWidth != null ? topviewModelStepBarWidth.getValue() : null);
            }
        }
        // For example, if only maxSteps changed, dirtyFlags is 1. Then 1 & 41 is non-zero but 1 &
        // 46 is 0, so the maximum is set and the chart data is not rebuilt.
        if ((dirtyFlags & 41) != 0) {
            this.stepsStatisticsChart.setMaxValue(topviewModelMaxStepsGetValue);
        }
        if ((dirtyFlags & 46) != 0) {
            // The two colours are passed as resource ids. The adapter receives the list, which may
            // be null, and the bar width, which is 0.0f when unset.
            ChartBindingAdapter.setChartData(this.stepsStatisticsChart, topviewModelStepsListGetValue, R.color.function_steps, R.color.function_steps_h, topviewModelStepBarWidthGetValue);
        }
    }
}
