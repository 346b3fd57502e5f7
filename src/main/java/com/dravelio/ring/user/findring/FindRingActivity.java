/*
 * Sets up a toolbar whose back arrow closes the screen, and a button that sends the find command
 * to the ring through DeviceCommander on each tap.
 */
package com.dravelio.ring.user.findring;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dravelio.ring.databinding.LayoutAppToolbarBinding;
import com.tomfitpro.ring.R;

import app.ble.command.DeviceCommander;

/** Makes the ring vibrate so that it can be found. */
public class FindRingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_ring);
        LayoutAppToolbarBinding bar = LayoutAppToolbarBinding.bind(findViewById(R.id.bar));
        bar.tvToolbarTitle.setText(R.string.setting_search_ring_title);
        bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        bar.toolbar.setNavigationOnClickListener(v -> finish());

        // Each tap sends a new command; nothing here checks the connection or waits for an answer.
        findViewById(R.id.btn_find_ring).setOnClickListener(v -> DeviceCommander.getInstance().findDevice());
    }
}
