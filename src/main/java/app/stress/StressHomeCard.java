/*
 * Shows the latest stress score on a home card as a number, a level name and a slider on a
 * coloured bar, next to a measure button driven by shared measurement state. Data comes from
 * refreshData on each bind, which reads the latest stored record, and from two live-data streams,
 * one for live results and one for synced results. Both streams update the number, level, slider
 * and time. Only a live result calls endMeasuring(11), and refreshMeasureState treats state 11 as
 * a measurement owned by this card.
 */
package app.stress;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.health.MeasureViewHolder;
import com.tomfitpro.ring.R;

import app.data.proxy.StressDao;

import app.settings.HealthMeasureState;

public class StressHomeCard extends MeasureViewHolder {

    /**
     * The context must be an AppCompatActivity, as both observer registrations cast it; any other
     * Context throws ClassCastException.
     */
    public StressHomeCard(Context context, BaseViewHolder holder) {
        super(context, holder);

        this.holder.setTextColor(R.id.tv_data_part_one_value,
            ContextCompat.getColor(context, R.color.function_stress));
        this.holder.setTextColor(R.id.tv_data_part_two_value,
            ContextCompat.getColor(context, R.color.function_stress));
        this.holder.setText(R.id.tv_type_name, R.string.stress_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_stress);
        this.holder.setGone(R.id.tv_data_part_one_unit, true);
        this.holder.setGone(R.id.tv_data_part_two_unit, true);
        this.holder.setGone(R.id.tv_data_part_one_value, true);
        this.holder.setVisible(R.id.tv_data_part_two_value, true);
        this.holder.setText(R.id.tv_recommend_data, R.string.data_blank);

        RingApplication.events.stressLiveData.observeInActivity((AppCompatActivity) context,
            this::handleStressData);

        RingApplication.events.stressSyncLiveData.observeInActivity((AppCompatActivity) context,
            this::handleStressSync);
    }

    private void handleStressData(StressEntity stressEntity) {
        // Ignoring a null stress keeps the old display and stops the Integer from being unboxed
        // for the int parameters of showStressSlider and getStressLevelText.
        if (stressEntity == null || stressEntity.getStress() == null) {
            return;
        }

        showStressValue(stressEntity);
        showStressSlider(stressEntity.getStress());
        updateTime(stressEntity.getDate());
        // Only a live measurement result ends the measure state with 11, which
        // refreshMeasureState checks for. A synced value just updates the display.
        endMeasuring(11);
    }

    private void handleStressSync(StressEntity stressEntity) {
        if (stressEntity == null || stressEntity.getStress() == null) {
            return;
        }

        showStressValue(stressEntity);
        showStressSlider(stressEntity.getStress());
        updateTime(stressEntity.getDate());
    }

    /**
     * Example: a score of 25 is below 30, so the first level name shows beside "25".
     */
    private void showStressValue(StressEntity entity) {
        holder.setText(R.id.tv_data_part_two_value, String.valueOf(entity.getStress()));

        String stressLevelText =
            StressHelper.getStressLevelText(context, entity.getStress());

        holder.setText(R.id.tv_recommend_data, stressLevelText);
    }

    /**
     * Builds a new SegmentBarProxy and re-creates the gradient on every call, so each update
     * redraws the whole bar before placing the slider at the given score. The bar gets the five
     * threshold bounds and three colours from StressHelper.
     */
    private void showStressSlider(int stress) {
        SegmentedBarView sliderView = holder.getView(R.id.stress_slider_bar);

        float[] thresholds = StressHelper.getThresholds();
        int[] colors = StressHelper.getStressColors(context);

        SegmentBarProxy segmentBarProxy = new SegmentBarProxy();
        segmentBarProxy.createGradientBarView(sliderView, thresholds, colors);
        segmentBarProxy.setSlider(sliderView, stress, false);
    }

    @Override
    public void bindViewHolder() {
        // Each bind reloads the latest stored score instead of keeping values from earlier events.
        refreshData();
    }

    @Override
    protected int getMeasuringIconRes() {
        return R.drawable.ic_home_today_stress_measure;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.shape_btn_measure_stress;
    }

    @Override
    protected int getIdleIconRes() {
        return R.drawable.ic_home_today_stress_measure;
    }

    @Override
    protected int getStartTextRes() {
        return R.string.stress_measure_end_btn_title;
    }

    @Override
    protected int getStopTextRes() {
        return R.string.stress_tap_measure_btn_title;
    }

    /**
     * Active and pressed colours are the same resource, so pressing does not change the button
     * colour.
     */
    @Override
    protected int getActiveColorRes() {
        return R.color.assist_assist_22;
    }

    @Override
    protected int getPressedColorRes() {
        return R.color.assist_assist_22;
    }

    @Override
    protected void refreshData() {
        // When no stored score exists, the time, number and level text are all cleared, and the
        // slider below still rebuilds the bar.
        StressDao stressDao = new StressDao();
        StressEntity stressEntity = stressDao.getLatest();
        if (stressEntity != null && stressEntity.getStress() != null) {
            updateTime(stressEntity.getDate());
            showStressValue(stressEntity);
        } else {
            updateTime(null);
            holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
            holder.setText(R.id.tv_recommend_data, R.string.data_blank);
        }

        // With no stored record, or one without a value, the slider is given -1.
        showStressSlider(stressEntity == null || stressEntity.getStress() == null ? -1 : stressEntity.getStress());
    }

    @Override
    protected void refreshMeasureState() {
        // All four values come from the shared HealthMeasureState, so this card and the stress
        // chart card decide from the same type and flags.
        int state = HealthMeasureState.getMeasureType();
        boolean isMeasuring = HealthMeasureState.isMeasuring();
        boolean isCharging = HealthMeasureState.isCharging();
        boolean isDetecting = HealthMeasureState.isDetecting();

        // While the ring charges or the wear reminder shows, the button is disabled so that no
        // measurement can start.
        if (isCharging || isDetecting) {
            showStopText();
            setMeasureEnabled(false);
            resetMeasuringView();
            return;
        }

        // 11 is the value this card passes to endMeasuring. Only then does a running measurement
        // show the start text and animation.
        if (state == 11) {
            setMeasureEnabled(true);
            if (isMeasuring) {
                showStartText();
                startMeasuringAnimation();
                return;
            }
            showStopText();
            resetMeasuringView();
            return;
        }

        // The state belongs to another card: the button is enabled only while that card is not
        // measuring.
        showStopText();
        setMeasureEnabled(!isMeasuring);
        resetMeasuringView();
    }
}
