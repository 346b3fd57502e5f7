package com.dravelio.ring.health.heartrate;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The heart rate measurement records.
 * Placeholder: the statistics screen's icons open it; the list itself is yet to come.
 */
public class HeartRateMeasureRecordsActivity extends AppCompatActivity {
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, HeartRateMeasureRecordsActivity.class);
    }
}
