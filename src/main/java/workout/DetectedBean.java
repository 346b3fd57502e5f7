/*
 * Carries one detected workout for display: type code, start date, start and end times as Long
 * values, a drawable id and calories. It is filled either by the full constructor or by setters
 * after the empty one. formatTimeStamp turns a timestamp into hour and minute text. The nested
 * WorkoutBean pairs an image with a workout code and a checked flag.
 */
package workout;

import android.content.Context;
import android.util.Log;

import java.util.Date;

import dates.DateUtils;

public class DetectedBean {

    Context context;
    int type;
    Date date;
    /**
     * The full constructor leaves this at 0; only setSteps changes it.
     */
    int steps;
    /**
     * These boxed times stay null after the empty constructor, so code that unboxes them, such as
     * new Date(startTime), would throw NullPointerException.
     */
    Long startTime;
    Long endTime;
    Long timeStamp;//时间戳
    int img;
    float calories;
    /**
     * No code in this class assigns it, so toString prints null for it.
     */
    String stringType;




    public DetectedBean(Context context, int type, Date date, Long startTime, Long endTime, int img, float calories) {
        this.context = context;
        this.type = type;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.img = img;
        this.calories = calories;
    }

    public DetectedBean(){}

    public float getCalories() {
        return calories;
    }

    public Date getDate() {
        return date;
    }

    public Long getEndTime() {
        return endTime;
    }

    public int getImg() {
        return img;
    }

    public Long getStartTime() {
        return startTime;
    }
    public int getSteps() {
        return steps;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public int getType() {
        return type;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String formatTimeStamp(long timestamp) {
        // A zero timestamp skips formatting and returns the text "0", so formatTimeStamp(0) gives
        // "0".
        String formattedDate = "0";

        if (timestamp != 0){
            Date date = new Date(timestamp);
            Log.d("TAG", "timeStampToString: "+ date);
            // Uses the fixed pattern HH:mm instead of the 12-hour or 24-hour setting the view
            // holder reads.
            formattedDate = DateUtils.format(date, "HH:mm");
        }

        return formattedDate;
    }


    public static class WorkoutBean {

        int img;

        int workout;

        /**
         * Starts false; only setChecked changes it.
         */
        private boolean checked;

        public WorkoutBean(int img, int workout) {
            this.img = img;
            this.workout = workout;
        }

        public int getImg() {
            return img;
        }

        public int getWorkout() {
            return workout;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public String toString() {
            return "WorkoutBean{" +
                    "img=" + img +
                    ", workout=" + workout +
                    ", isChecked=" + checked +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The Context is printed with its own toString, and the date field appears under the label
        // data.
        return "DetectedBean{" +
                "context=" + context +
                ", type=" + type +
                ", data=" + date +
                ", steps=" + steps +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", timeStamp=" + timeStamp +
                ", img=" + img +
                ", calories=" + calories +
                ", stringType='" + stringType + '\'' +
                '}';
    }
}
