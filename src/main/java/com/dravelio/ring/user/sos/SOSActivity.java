/*
 * Builds the toolbar, then binds one switch to the stored SOS setting. Each flip saves the new
 * state and then sends it to the ring through DeviceCommander at once.
 */
package com.dravelio.ring.user.sos;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dravelio.ring.databinding.LayoutAppToolbarBinding;
import com.kyleduo.switchbutton.SwitchButton;
import com.tomfitpro.ring.R;

import app.ble.command.DeviceCommander;
import app.settings.SosSettings;

/** Turns the ring's SOS on or off; the choice is stored and sent to the ring. */
public class SOSActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos);
        LayoutAppToolbarBinding bar = LayoutAppToolbarBinding.bind(findViewById(R.id.bar));
        bar.tvToolbarTitle.setText(R.string.other_sos);
        bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        bar.toolbar.setNavigationOnClickListener(v -> finish());

        SwitchButton sosSwitch = findViewById(R.id.sbtn_sos);
        // Set without firing the listener, so opening the screen neither rewrites the setting nor
        // sends a command to the ring.
        sosSwitch.setCheckedNoEvent(SosSettings.isSosEnabled());
        sosSwitch.setOnCheckedChangeListener((view, checked) -> {
            SosSettings.setSosEnabled(checked);
            DeviceCommander.getInstance().sendSosEnabled(checked);
        });
    }
}
