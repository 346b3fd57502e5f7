/*
 * Shows the offer and the ring's current version, then runs the over-the-air upgrade through
 * DeviceCommander with this screen as the SDK's listener. Starting marks the connection manager as
 * in an upgrade. Completion and error both clear that mark, and only error enables the button
 * again for another try. On success the app-wide firmwareUpdateEvent is set and the device info is
 * refreshed, while the observer on deviceInfoChanged rewrites the shown version whenever that
 * event fires.
 */
package com.dravelio.ring.user.firmware;

import android.app.Activity;
import android.content.Intent;

import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityFirmwareUpgradeBinding;
import com.tomfitpro.ring.R;

import app.ble.command.DeviceCommander;
import app.settings.BandSettings;
import ring.ble.BleConnectionManager;

/**
 * Upgrades the connected ring to the offered firmware through the ring's SDK, showing the progress
 * and then the result. Once upgraded, the ring is asked for the version it runs.
 */
public class FirmwareUpgradeActivity extends BaseGrayStatusBarVbActivity<ActivityFirmwareUpgradeBinding>
        implements CRPOtaListener {
    private static final String EXTRA_FIRMWARE_MODEL = "firmware_model";
    private static final String EXTRA_UPGRADE_NOW = "upgrade_now";

    /** With upgradeNow, the upgrade the user has confirmed already starts as the screen opens. */
    public static Intent newIntent(Activity activity, FirmwareModel model, boolean upgradeNow) {
        return new Intent(activity, FirmwareUpgradeActivity.class)
                .putExtra(EXTRA_FIRMWARE_MODEL, model)
                .putExtra(EXTRA_UPGRADE_NOW, upgradeNow);
    }

    @Override
    protected void initBinding() {
        FirmwareModel model = (FirmwareModel) getIntent().getSerializableExtra(EXTRA_FIRMWARE_MODEL);
        binding.barTitle.tvTitle.setText(R.string.firmware_upgrade_title);
        binding.barTitle.ivTitleBack.setOnClickListener(v -> finish());
        if (model != null) {
            binding.tvCurrentState.setText(getString(R.string.firmware_new_version, model.getVersion(), model.getChangeNote()));
        }
        binding.btnUpgrade.setOnClickListener(v -> startUpgrade());
        RingApplication.events.deviceInfoChanged.observe(this, changed -> showCurrentVersion());
        // Shows the stored version at once, before any change event arrives.
        showCurrentVersion();
    }

    @Override
    protected void loadData() {
        // With the flag set, the upgrade starts without a tap, by the same path as the button,
        // including its connection check.
        if (getIntent().getBooleanExtra(EXTRA_UPGRADE_NOW, false)) {
            startUpgrade();
        }
    }

    private void showCurrentVersion() {
        binding.tvCurrentVersion.setText(getString(R.string.firmware_current_version, BandSettings.getBandVersion()));
    }

    private void startUpgrade() {
        // When the ring is not connected, going through onError shows the failure, clears the
        // upgrade mark and leaves the button enabled, and nothing is sent to the ring.
        if (!BleConnectionManager.getInstance().isConnected()) {
            onError();
            return;
        }
        binding.btnUpgrade.setEnabled(false);
        // Set before startOta, so the mark is already in place when the upgrade begins.
        BleConnectionManager.getInstance().setStartingOta(true);
        DeviceCommander.getInstance().startOta(this);
    }

    @Override
    public void onProgressChanged(int percent) {
        // The view updates are moved to the main thread; a percent of 42 sets the bar to 42 and
        // puts 42 into the upgrading text.
        runOnUiThread(() -> {
            binding.progressbarUpgrade.setProgress(percent);
            binding.tvCurrentState.setText(getString(R.string.firmware_upgrading, percent));
        });
    }

    @Override
    public void onCompleted() {
        runOnUiThread(() -> {
            BleConnectionManager.getInstance().setStartingOta(false);
            // The button stays disabled after success; only onError enables it again.
            binding.tvCurrentState.setText(R.string.firmware_upgrade_success);
            RingApplication.events.firmwareUpdateEvent.setValue(true);
            DeviceCommander.getInstance().refreshDeviceInfo();
        });
    }

    @Override
    public void onError() {
        runOnUiThread(() -> {
            BleConnectionManager.getInstance().setStartingOta(false);
            binding.tvCurrentState.setText(R.string.firmware_upgrade_failed);
            binding.btnUpgrade.setEnabled(true);
        });
    }
}
