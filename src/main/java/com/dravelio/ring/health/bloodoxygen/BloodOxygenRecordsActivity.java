package com.dravelio.ring.health.bloodoxygen;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The blood oxygen measurement records.
 * Placeholder: the statistics screen's icons open it; the list itself is yet to come.
 */
public class BloodOxygenRecordsActivity extends AppCompatActivity {
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BloodOxygenRecordsActivity.class);
    }
}
