package com.dravelio.ring.health.calendar;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;

/**
 * The month calendar of a data type's history, opened on a date. Placeholder: the statistics
 * screen's icons open it; the calendar itself is yet to come.
 */
public class BaseCalendarHistoryActivity extends AppCompatActivity {
    public static Intent getCallingIntent(Context context, Date date, int bandDataType) {
        return new Intent(context, BaseCalendarHistoryActivity.class)
                .putExtra("extra_date", date)
                .putExtra("extra_band_data_type", bandDataType);
    }
}
