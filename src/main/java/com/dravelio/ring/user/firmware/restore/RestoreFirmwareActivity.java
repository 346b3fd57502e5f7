package com.dravelio.ring.user.firmware.restore;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The firmware restore screen for the ring at the given address. Only its entry is here; the
 * screen itself is the firmware area's.
 */
public class RestoreFirmwareActivity extends AppCompatActivity {
    public static Intent newIntent(Context context, String address) {
        return new Intent(context, RestoreFirmwareActivity.class).putExtra("address", address);
    }
}
