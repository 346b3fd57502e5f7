package com.dravelio.ring.health.workout;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The workout records.
 * Placeholder: the statistics screen's icons open it; the list itself is yet to come.
 */
public class WorkOutRecordsActivity extends AppCompatActivity {
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WorkOutRecordsActivity.class);
    }
}
