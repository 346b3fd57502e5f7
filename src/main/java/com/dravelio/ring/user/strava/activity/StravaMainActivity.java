/*
 * Builds its only view in code, a TextView holding the Strava title, instead of inflating a
 * layout; nothing else happens on start.
 */
package com.dravelio.ring.user.strava.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tomfitpro.ring.R;

/**
 * The Strava screen. Strava's sign-in service is outside the app and not rebuilt here, so the
 * screen shows its title only.
 */
public class StravaMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.strava_title);
        setContentView(title);
    }
}
