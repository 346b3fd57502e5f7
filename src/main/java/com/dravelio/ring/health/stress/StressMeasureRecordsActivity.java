package com.dravelio.ring.health.stress;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The stress measurement records.
 * Placeholder: the statistics screen's icons open it; the list itself is yet to come.
 */
public class StressMeasureRecordsActivity extends AppCompatActivity {
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, StressMeasureRecordsActivity.class);
    }
}
