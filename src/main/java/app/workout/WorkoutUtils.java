/*
 * Static helpers for workout screens: elevation gain from sampled heights, a time-zone shift of
 * timestamps, two-way conversion of goal values between stored and displayed units, and text for
 * times, durations, training names and blank values.
 */
package app.workout;

import android.content.Context;
import android.widget.TextView;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.tomfitpro.ring.R;

import dates.DateUtils;
import app.util.NumberFormatter;
import app.util.UnitConverter;

import app.settings.MeasurementSystemSettings;
import app.settings.TimeFormatSettings;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public abstract class WorkoutUtils {

  public static float calculateElevationGain(List<Double> elevationPointList) {
    // Fewer than two points give no gain.
    if (elevationPointList.size() < 2) {
      return 0;
    }
    double rise;
    double gain = 0;
    double max = 0;
    double min = elevationPointList.get(0);
    for (int i = 1; i < elevationPointList.size(); i++) {
      double preEle = elevationPointList.get(i - 1);
      double currentEle = elevationPointList.get(i);
      if (max < currentEle) {
        max = currentEle;
      }

      if (min > currentEle) {
        min = currentEle;
      }

      // Only rises from 0.2 to 4 inclusive count; falls, smaller steps and larger jumps are
      // ignored, so for 10, 10.1, 10.5, 16 the steps 0.1, 0.4 and 5.5 give a gain of 0.4.
      if (preEle < currentEle &&
              (rise = currentEle - preEle) >= 0.2 && !(rise > 4)) {
        System.out.println("elevation temp: " + rise);
        gain += rise;
      }
    }

    System.out.println("elevation total2: " + gain);
    System.out.println("elevation max: " + max);
    System.out.println("elevation min: " + min);
    return (float) gain;
  }

  // Shifts the date by the offset between Asia/Shanghai and the device time zone
  public static long toLocalAdjustedMillis(Date date) {
    // The offset is taken at the current instant rather than at the given date, in whole seconds:
    // on a device at UTC it is 28800, so eight hours are subtracted, and dividing first drops any
    // milliseconds.
    int timeOffset = TimeZone.getTimeZone("Asia/Shanghai").getOffset(System.currentTimeMillis()) / 1000 - TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    return (date.getTime() / 1000 - timeOffset) * 1000;
  }

  public static int convertGoalForDisplay(CRPGoalsType goalsType, int item) {
    if (goalsType == CRPGoalsType.DISTANCE) {
      item = (int) (MeasurementSystemSettings.isImperial() ? Math.round(UnitConverter.metersToMiles(item)) : Math.round(UnitConverter.metersToKilometers(item)));
    } else if (goalsType == CRPGoalsType.TIME) {
      // Stored seconds become whole minutes, so 90 shows as 1.
      item = item / 60;
    } else if (goalsType == CRPGoalsType.PACE) {
      // Pace values above 100 carry the imperial offset: 108 shows as 8 in imperial, or as 5 in
      // metric after dividing by 1.6; values up to 100 show unchanged in metric or times 1.6 in
      // imperial, so 5 becomes 8.
      if (item > 100) {
        if (!MeasurementSystemSettings.isImperial()) {
          return (int) ((item - 100) / 1.6f);
        }
        item = item - 100;
      } else {
        if (!MeasurementSystemSettings.isImperial()) {
          return item;
        }
        item = (int) (item * 1.6f);
      }
    }
    return item;
  }

  public static int convertGoalFromDisplay(CRPGoalsType goalsType, int item) {
    if (goalsType == CRPGoalsType.DISTANCE) {
      // Distance goes back to meters (5 km to 5000) and time back to seconds; metric pace and
      // other goal types pass through unchanged.
      item = (int) (MeasurementSystemSettings.isImperial() ? UnitConverter.milesToMeters(item) : item * 1000.0d);
    } else if (goalsType == CRPGoalsType.TIME) {
      item = item * 60;
    } else if (goalsType == CRPGoalsType.PACE && MeasurementSystemSettings.isImperial()) {
      // imperial pace goals are stored with an offset of 100
      item = item + 100;
    }
    return item;
  }

  public static String formatTrainingEndTime(Context context, Date endDate) {
    String pattern = context.getString(R.string.sleep_wake_up_time_format_24);
    // A time format of 0 picks the 12-hour pattern; any other value keeps the 24-hour one.
    if (TimeFormatSettings.getTimeFormat(context) == 0) {
      pattern = context.getString(R.string.sleep_wake_up_time_format_12);
    }
    return DateUtils.format(endDate, pattern) + " " + context.getString(R.string.gps_training_end);
  }

  public static String getTrainingName(Context context, int trainingType) {
    String[] names = context.getResources().getStringArray(R.array.training_names128);
    WorkOutTrainingType[] values = WorkOutTrainingType.values();
    for (int i = 0; i < values.length; i++) {
      // The name is picked by the matching constant's position in WorkOutTrainingType.values(), so
      // the string array needs an entry at each such position; the two automatic types reuse the
      // first two names, and an unmatched type returns null.
      if (trainingType == values[i].getValue()) {
        if (trainingType == WorkOutTrainingType.AUTO_WALKING.getValue()) {
          return names[0];
        } else {
          if (trainingType == WorkOutTrainingType.AUTO_RUNNING.getValue()) {
            return names[1];
          } else {
            return names[i];
          }

        }
      }
    }
    return null;
  }

  public static String formatTrainingStartTime(Context context, Date startDate) {
    String pattern = context.getString(R.string.sleep_wake_up_time_format_24);
    if (TimeFormatSettings.getTimeFormat(context) == 0) {
      pattern = context.getString(R.string.sleep_wake_up_time_format_12);
    }
    return DateUtils.format(startDate, pattern) + " " + context.getString(R.string.gps_training_start);
  }


  public static String formatDuration(Context context, int totalSeconds) {
    // For 3725 seconds this gives hours 01, minutes 02 and seconds 05; hours are not wrapped, so
    // 90000 seconds shows 25 hours.
    int minutes = (totalSeconds / 60) % 60;
    int hours = (totalSeconds / 60) / 60;
    int seconds = totalSeconds % 60;
    return context.getString(R.string.time_format, NumberFormatter.format(hours, "00"), NumberFormatter.format(minutes, "00"), NumberFormatter.format(seconds, "00"));

  }

  public static void setIntegerOrBlank(TextView textView, Integer value) {
    // Null, zero and negative values all show the blank placeholder.
    if (value != null && value > 0) {
      textView.setText(String.valueOf(value));
    } else {
      textView.setText(R.string.data_blank);
    }
  }
}
