/*
 * Home card for blood oxygen that shows a gauge, a percentage value and a measure button whose
 * state follows HealthMeasureState. The constructor fixes labels and colours and subscribes to two
 * application event streams. bindViewHolder and refreshData read the latest stored reading.
 * refreshMeasureState sets the button for measurement type 6, the same type this card ends when a
 * new latest reading arrives.
 */
package bloodoxygen;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.BoDisplayView;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.health.MeasureViewHolder;
import com.tomfitpro.ring.R;

import app.data.proxy.BloodOxygenProxy;

import app.settings.HealthMeasureState;

public class BloodOxygenCard extends MeasureViewHolder {
    public BloodOxygenCard(Context context, BaseViewHolder holder) {
        super(context, holder);
        this.holder.setTextColor(R.id.tv_data_part_one_value, ContextCompat.getColor(context, R.color.function_blood_oxygen));
        this.holder.setTextColor(R.id.tv_data_part_two_value, ContextCompat.getColor(context, R.color.function_blood_oxygen));
        this.holder.setText(R.id.tv_type_name, R.string.blood_oxygen_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_blood_oxygen);
        this.holder.setVisible(R.id.tv_recommend_data, true);
        this.holder.setText(R.id.tv_recommend_data, R.string.blood_oxygen_normal_range_value);
        this.holder.setVisible(R.id.tv_data_part_one_unit, false);
        this.holder.setVisible(R.id.tv_data_part_two_unit, true);
        this.holder.setVisible(R.id.tv_data_part_one_value, false);
        this.holder.setVisible(R.id.tv_data_part_two_value, true);
        this.holder.setText(R.id.tv_data_part_two_unit, R.string.percent_unit);
        this.holder.setText(R.id.tv_data_part_two_value, context.getString(R.string.data_blank));
        // The gauge's bottom labels come from a resource array. Its value is set later by
        // showBloodOxygen, or reset to 0 by refreshData.
        BoDisplayView boDisplayView = this.holder.getView(R.id.bo_display_view);
        boDisplayView.setBottomTextColor(R.color.assist_assist_3_d0);
        boDisplayView.setBottomText(context.getResources().getStringArray(R.array.bo_percent_array));
        // The context is cast to AppCompatActivity, so this card must be built with an activity
        // context or this line throws ClassCastException. A new latest reading also calls
        // endMeasuring(6).
        RingApplication.events.bloodOxygen.observeInActivity((AppCompatActivity) context, bloodOxygenEntity -> onLatestChanged(bloodOxygenEntity));
        // Daily readings only refresh the display and never end a measurement.
        RingApplication.events.bloodOxygenData.observeInActivity((AppCompatActivity) context, bloodOxygenEntity -> showBloodOxygen(bloodOxygenEntity));
    }

    /**
     * Ignores null entries and entries without a value, so only a real reading ends the
     * measurement.
     */
    private void onLatestChanged(BloodOxygenEntity bloodOxygenEntity) {
        if (bloodOxygenEntity != null && bloodOxygenEntity.getBloodOxygen() != null) {
            showBloodOxygen(bloodOxygenEntity);
            endMeasuring(6);
        }
    }

    /**
     * Binding only reloads stored data; the button state is handled by refreshMeasureState.
     */
    @Override
    public void bindViewHolder() {
        refreshData();
    }

    /**
     * Updates gauge, text and timestamp together. A null entry or value leaves the previous
     * display untouched.
     */
    private void showBloodOxygen(BloodOxygenEntity bloodOxygenEntity) {
        if (bloodOxygenEntity != null && bloodOxygenEntity.getBloodOxygen() != null) {
            BoDisplayView boDisplayView = holder.getView(R.id.bo_display_view);
            boDisplayView.setBo(bloodOxygenEntity.getBloodOxygen());
            holder.setText(R.id.tv_data_part_two_value, String.valueOf(bloodOxygenEntity.getBloodOxygen()));
            updateTime(bloodOxygenEntity.getDate());
        }
    }

    @Override
    protected int getMeasuringIconRes() {
        return R.drawable.ic_home_today_blood_oxygen_measure;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.shape_btn_measure_bo;
    }

    @Override
    protected int getIdleIconRes() {
        return R.drawable.ic_home_today_blood_oxygen_measure;
    }

    /**
     * Used while a measurement of this card's type is running, since refreshMeasureState calls
     * showStartText in that branch.
     */
    @Override
    protected int getStartTextRes() {
        return R.string.blood_oxygen_measure_end_btn_title;
    }

    @Override
    protected int getStopTextRes() {
        return R.string.blood_oxygen_measure_star_btn_title;
    }

    @Override
    protected int getActiveColorRes() {
        return R.color.assist_assist_20;
    }

    @Override
    protected int getPressedColorRes() {
        return R.color.assist_assist_20;
    }

    /**
     * Reads the latest stored reading. With none, the gauge goes to 0, the value shows the blank
     * placeholder and the timestamp is cleared.
     */
    @Override
    protected void refreshData() {
        BloodOxygenEntity bloodOxygenEntity = new BloodOxygenProxy().getLatest();
        if (bloodOxygenEntity == null) {
            BoDisplayView boDisplayView = holder.getView(R.id.bo_display_view);
            boDisplayView.setBo(0);
            holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
            updateTime(null);
            return;
        }

        showBloodOxygen(bloodOxygenEntity);
    }

    @Override
    protected void refreshMeasureState() {
        // State is read fresh from HealthMeasureState on each call.
        int measureType = HealthMeasureState.getMeasureType();
        boolean isMeasuring = HealthMeasureState.isMeasuring();
        boolean isCharging = HealthMeasureState.isCharging();
        boolean isDetecting = HealthMeasureState.isDetecting();

        // Charging or the wear reminder takes priority over the measurement type: the button is
        // disabled and idle.
        if (isCharging || isDetecting) {
            showStopText();
            setMeasureEnabled(false);
            resetMeasuringView();
        } else {
            // Only this card's type, 6, keeps the button enabled even while measuring. A running
            // measurement shows the start text and animation; an idle one resets the view.
            if (measureType == 6) {
                setMeasureEnabled(true);
                if (isMeasuring) {
                    showStartText();
                    startMeasuringAnimation();
                } else {
                    showStopText();
                    resetMeasuringView();
                }
            } else {
                // Another type is selected, so the view stays idle and the button is enabled only
                // when nothing is measuring. For example, a running type 23 disables it.
                showStopText();
                setMeasureEnabled(!isMeasuring);
                resetMeasuringView();
            }
        }
    }
}
