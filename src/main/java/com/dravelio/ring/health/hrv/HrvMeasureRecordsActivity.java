package com.dravelio.ring.health.hrv;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The HRV measurement records.
 * Placeholder: the statistics screen's icons open it; the list itself is yet to come.
 */
public class HrvMeasureRecordsActivity extends AppCompatActivity {
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, HrvMeasureRecordsActivity.class);
    }
}
