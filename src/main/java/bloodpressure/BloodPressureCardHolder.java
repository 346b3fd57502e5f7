/*
 * A home-screen card that shows the latest stored blood pressure and ends the measuring state when
 * the ring posts a new reading. The constructor styles the shared card layout and subscribes to
 * the app's bloodPressure event for the activity's lifetime. bindViewHolder and refreshData read
 * the newest stored row, and MeasureViewHolder drives the measure button through the resource
 * getters and measurement type 22.
 */
package bloodpressure;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.health.MeasureViewHolder;
import com.tomfitpro.ring.R;

import app.data.proxy.BloodPressureProxy;

/**
 * Home card for blood pressure: the latest systolic/diastolic reading and a measure button
 * (type 22).
 */
public class BloodPressureCardHolder extends MeasureViewHolder {

    public BloodPressureCardHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        this.holder.setTextColor(R.id.tv_data_part_two_value, ContextCompat.getColor(context, R.color.function_blood_pressure));
        this.holder.setText(R.id.tv_type_name, R.string.blood_pressure_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_blood_pressure);
        // Only the card's second value and unit are used; the recommendation and the first value
        // and unit are hidden.
        this.holder.setGone(R.id.tv_recommend_data, true);
        this.holder.setGone(R.id.tv_data_part_one_unit, true);
        this.holder.setGone(R.id.tv_data_part_one_value, true);
        this.holder.setText(R.id.tv_data_part_two_unit, R.string.unit_mmhg);
        // The context must be an AppCompatActivity, or this cast throws ClassCastException. The
        // observer lives only as long as that activity.
        RingApplication.events.bloodPressure.observeInActivity((AppCompatActivity) context, this::onMeasured);
    }

    private void onMeasured(BloodPressureEntity entity) {
        // A null reading, or one without a systolic value, is ignored and leaves measuring on.
        if (entity != null && entity.getSbp() != null) {
            showBloodPressure(entity);
            // The reading is shown first, and only then does measurement type 22 leave its
            // measuring state.
            endMeasuring(22);
        }
    }

    private void showBloodPressure(BloodPressureEntity entity) {
        // Systolic over diastolic, for example "120/80".
        this.holder.setText(R.id.tv_data_part_two_value, entity.getSbp() + "/" + entity.getDbp());
        updateTime(entity.getDate());
    }

    @Override
    public void bindViewHolder() {
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Each refresh queries the store again for the newest row.
        BloodPressureEntity latest = new BloodPressureProxy().getLatest();
        if (latest != null) {
            showBloodPressure(latest);
        } else {
            // With no stored reading, the value shows the blank placeholder and no time is given.
            this.holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
            updateTime(null);
        }
    }

    @Override
    protected void refreshMeasureState() {
        // Uses the same type 22 that onMeasured ends, so the button's state and the readings refer
        // to one measurement.
        showMeasureState(22);
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.shape_btn_measure_bp;
    }

    @Override
    protected int getIdleIconRes() {
        return R.drawable.ic_home_today_blood_pressure_measure;
    }

    @Override
    protected int getMeasuringIconRes() {
        // The idle and measuring states share one icon.
        return R.drawable.ic_home_today_blood_pressure_measure;
    }

    @Override
    protected int getStartTextRes() {
        // getStartTextRes returns the tap-to-end text and getStopTextRes the tap-to-measure text;
        // MeasureViewHolder decides which state shows which.
        return R.string.blood_pressure_tap_to_end;
    }

    @Override
    protected int getStopTextRes() {
        return R.string.blood_pressure_tap_to_measure;
    }

    @Override
    protected int getActiveColorRes() {
        return R.color.function_blood_pressure;
    }

    @Override
    protected int getPressedColorRes() {
        return R.color.function_blood_pressure;
    }
}
