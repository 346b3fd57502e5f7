package com.dravelio.ring.health.bloodpressure;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The blood pressure measurement records.
 * Placeholder: the statistics screen's icons open it; the list itself is yet to come.
 */
public class BloodPressureRecordsActivity extends AppCompatActivity {
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BloodPressureRecordsActivity.class);
    }
}
