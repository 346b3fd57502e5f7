/*
 * Shows one detected workout record on a health card. bindViewHolder looks the record up by its
 * raw time, turns it into a DetectedBean, then fills in the date and a colored description. The
 * card holds a detail group with edit and confirm controls and a completed group with a Lottie
 * animation, and setCompletedVisibility switches between them. playCompletedAnimation needs a
 * bound bean and posts true to the app's workout-completed event when the animation ends.
 */
package workout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.HealthCardHolder;
import com.tomfitpro.ring.R;

import app.data.proxy.WorkOutRecordsProxy;

import java.util.Date;

import app.settings.TimeFormatSettings;

import dates.DateUtils;

import logging.Logger;

public class WorkoutViewHolder extends HealthCardHolder {

    Context context;

    /**
     * Stays null until bindViewHolder finds the record; bindDetails and playCompletedAnimation
     * both read it.
     */
    DetectedBean detectedBean;
    private Long recordId;

    WorkOutRecordsEntity record;



    /**
     * recordId is the record's raw time, the key later passed to findByRawTime.
     */
    public WorkoutViewHolder(Context context, BaseViewHolder holder,long recordId) {
        super(context,holder);
        this.context = context;
        this.recordId = recordId;
        Logger.debug("bindViewHolder_WorkoutViewHolder: "+ this.recordId);
    }

    /**
     * True hides the title, time, description, edit, confirm and sign views and shows the
     * animation with the second time and title; false does the reverse.
     */
    private void setCompletedVisibility(boolean isCompleted){
        if (isCompleted){
            holder.getView(R.id.tv_title).setVisibility(View.GONE);
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
            holder.getView(R.id.tv_workout_describe).setVisibility(View.GONE);
            holder.getView(R.id.tv_edit).setVisibility(View.GONE);
            holder.getView(R.id.tv_confirm).setVisibility(View.GONE);
            holder.getView(R.id.iv_workout_detected_sign).setVisibility(View.GONE);

            holder.getView(R.id.la_view).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_time_1).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_title_1).setVisibility(View.VISIBLE);

        }else{
            holder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_workout_describe).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_confirm).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_workout_detected_sign).setVisibility(View.VISIBLE);

            holder.getView(R.id.la_view).setVisibility(View.GONE);
            holder.getView(R.id.tv_time_1).setVisibility(View.GONE);
            holder.getView(R.id.tv_title_1).setVisibility(View.GONE);
        }
    }


    /**
     * Codes 0 and 1 map to walking and running; any other code falls back to the generic
     * being-active text.
     */
    public String getTypeName(int type){
        switch (type){
            case 0:
                return context.getResources().getString(R.string.training_walking);

            case 1:
                return context.getResources().getString(R.string.training_running);

            default:
                return context.getResources().getString(R.string.workout_detected_being_active);

        }
    }


    public void initDetectedBean(WorkOutRecordsEntity workOutRecordsEntity) {

        Logger.debug("initDetectedBean: "+workOutRecordsEntity);

        // A record with a null start or end date throws here, before any bean is built.
        long startTime = workOutRecordsEntity.getStartDate().getTime();

        long endTime = workOutRecordsEntity.getEndDate().getTime();

        Logger.debug("WorkoutViewHolder startTime: "+startTime+"----"+endTime);


        // The type is unboxed for the switch. The three branches differ only in the drawable:
        // walking, running, or the free image for other codes.
        switch (workOutRecordsEntity.getTrainingType()){
            case 0:
                detectedBean = new DetectedBean(context,
                        workOutRecordsEntity.getTrainingType().intValue(),
                        workOutRecordsEntity.getStartDate(),
                        startTime,
                        endTime,
                        R.drawable.img_wkdetect_walking,
                        workOutRecordsEntity.getCalories().floatValue());
                break;
            case 1:
                detectedBean = new DetectedBean(context,
                        workOutRecordsEntity.getTrainingType().intValue(),
                        workOutRecordsEntity.getStartDate(),
                        startTime,
                        endTime,
                        R.drawable.img_wkdetect_runing,
                        workOutRecordsEntity.getCalories().floatValue());
                break;
            default:
                detectedBean = new DetectedBean(context,
                        workOutRecordsEntity.getTrainingType().intValue(),
                        workOutRecordsEntity.getStartDate(),
                        startTime,
                        endTime,
                        R.drawable.img_wkdetect_free,
                        workOutRecordsEntity.getCalories().floatValue());
                break;
        }

        Logger.debug("WorkoutViewHolder DetectedBean: "+detectedBean);

    }




    @Override
    public void bindViewHolder() {
        // If no record matches this raw time, nothing is bound and detectedBean keeps its earlier
        // value.
        record = new WorkOutRecordsProxy().findByRawTime(this.recordId);
        if (record != null){
            Logger.debug("bindViewHolder: "+record.getRawTime());
            initDetectedBean(record);
            bindDetails();
        }

    }


    public void bindDetails(){

        // Each bind resets the card to the detail layout, so a card reused after the animation
        // shows its details again.
        setCompletedVisibility(false);
        holder.setText(R.id.tv_time,
                DateUtils.format(
                        detectedBean.getDate(),
                        context.getResources().getString(R.string.global_date_format)));

        //获取当前的时间格式。

        String timeFormat = context.getString(R.string.hour_minute_format_24);
        // The 12-hour setting swaps in the 12-hour pattern; otherwise the 24-hour pattern from
        // resources is used.
        if (TimeFormatSettings.is12HourFormat(context)) {
            timeFormat = context.getString(R.string.hour_minute_format_12);
        }

        String startTimeString = DateUtils.format(new Date(detectedBean.startTime), timeFormat);
        Logger.debug("WorkoutViewHolder startTimeString: "+startTimeString);
        String endTimeString = DateUtils.format(new Date(detectedBean.endTime), timeFormat);

        Resources resources = context.getResources();
        // Arguments go in this order: start time, end time, workout name, then whole calories. The
        // int cast truncates, so 152.8 becomes 152.
        String message = resources.getString(R.string.workout_detected_card_message, startTimeString, endTimeString, this.getTypeName(detectedBean.type), String.valueOf((int)detectedBean.calories));
        // Replaces the template's final character with the localized calorie unit.
        message = message.substring(0, message.length() - 1) + context.getResources().getString(R.string.unit_calorie);

        SpannableString spannableText = new SpannableString(message);

        int color = ContextCompat.getColor(context, R.color.function_popular_workout);

        // Colors the first place the workout name appears; if running starts at index 20, it spans
        // 20 to 27.
        int workoutStart = message.indexOf(getTypeName(detectedBean.type));
        int workoutEnd = workoutStart + getTypeName(detectedBean.type).length();
        spannableText.setSpan(new ForegroundColorSpan(color), workoutStart, workoutEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colors from the last occurrence of the calorie number to the end, which covers the
        // number and the appended unit. If the number is missing, max turns -1 into 0 and colors
        // the whole message.
        int caloriesStart = Math.max(0, message.lastIndexOf(String.valueOf((int) detectedBean.calories)));
        int caloriesEnd = message.length();
        spannableText.setSpan(new ForegroundColorSpan(color), caloriesStart, caloriesEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_workout_describe,spannableText);

    }

    public void playCompletedAnimation() {

        // Guards against playing before a record was bound, such as when findByRawTime found
        // nothing.
        if(detectedBean == null|| detectedBean.getDate() == null){
            Logger.error("playCompletedAnimation: detectedBean is null");
            return;
        }

        setCompletedVisibility(true);
        holder.setText(R.id.tv_time_1,
                DateUtils.format(
                        detectedBean.getDate(),
                        context.getResources().getString(R.string.global_date_format)));

        LottieAnimationView animation = holder.getView(R.id.la_view);

        Logger.debug("playCompletedAnimation start");
        animation.playAnimation();
        // The listener is added after playback starts and clears all listeners when it ends, so
        // replaying adds one fresh listener instead of stacking them.
        animation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                Logger.debug("playCompletedAnimation end");
                // postValue delivers true to the event's observers on the main thread.
                RingApplication.events.workoutCompletedEvent.postValue(Boolean.TRUE);
                animation.removeAllAnimatorListeners();
            }
        });

    }
}
