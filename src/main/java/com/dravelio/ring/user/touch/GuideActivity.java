/*
 * Shows the guide layout with its own texts; only a "guide_mode" of 1 swaps in the touch-control
 * title and the smart-touch text. A missing extra reads as 0, so it and any other value keep the
 * layout's texts.
 */
package com.dravelio.ring.user.touch;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tomfitpro.ring.R;

/**
 * How to use the ring's gestures; "guide_mode" 1 is the smart-touch guide.
 */
public class GuideActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        if (getIntent().getIntExtra("guide_mode", 0) == 1) {
            ((TextView) findViewById(R.id.tv_title)).setText(R.string.touch_control_title);
            ((TextView) findViewById(R.id.tv_content)).setText(R.string.smart_touch_guide);
        }
    }
}
