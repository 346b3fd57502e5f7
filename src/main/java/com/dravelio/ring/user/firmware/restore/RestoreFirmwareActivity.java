/*
 * Takes the ring's address from the intent. On the restore button it asks the SDK's
 * RestoreFirmwareController to write the firmware back to the matching device, with this screen as
 * its listener. Progress and the result appear in one status line. Success disconnects through
 * BleConnectionManager, and failure enables the button again so the restore can be retried.
 */
package com.dravelio.ring.user.firmware.restore;

import android.content.Context;
import android.content.Intent;

import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.crrepa.ble.ota.goodix.RestoreFirmwareController;
import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.databinding.ActivityRestoreFirmwareBinding;
import com.tomfitpro.ring.R;

import ring.ble.BleClientHolder;
import ring.ble.BleConnectionManager;

/**
 * The firmware restore screen for the ring at the given address, which waits in its bootloader.
 * The ring's SDK writes its firmware back; the ring then restarts and the app connects to it again.
 */
public class RestoreFirmwareActivity extends BaseGrayStatusBarVbActivity<ActivityRestoreFirmwareBinding>
        implements CRPOtaListener {
    public static Intent newIntent(Context context, String address) {
        // The key "address" is the one restore() reads back; both must change together.
        return new Intent(context, RestoreFirmwareActivity.class).putExtra("address", address);
    }

    @Override
    protected void initBinding() {
        binding.tvTitle.setText(R.string.firmware_restore_title);
        binding.tvRestoreState.setText(R.string.firmware_restore_hint);
        binding.btnTitleBack.setOnClickListener(v -> finish());
        binding.btnFirmwareRestore.setOnClickListener(v -> restore());
    }

    @Override
    protected void loadData() {
    }

    private void restore() {
        // Disabled first so a second tap can't start another restore while one runs; only onError
        // enables it again.
        binding.btnFirmwareRestore.setEnabled(false);
        RestoreFirmwareController.getInstance().restoreFirmware(
                BleClientHolder.getClient().getBleDevice(getIntent().getStringExtra("address")), this);
    }

    @Override
    public void onProgressChanged(int percent) {
        // Runs on the main thread; a percent of 60 shows the restoring text with 60.
        runOnUiThread(() -> binding.tvRestoreState.setText(getString(R.string.firmware_restoring, percent)));
    }

    @Override
    public void onCompleted() {
        runOnUiThread(() -> {
            binding.tvRestoreState.setText(R.string.firmware_restore_success);
            BleConnectionManager.getInstance().disconnect(true);
        });
    }

    @Override
    public void onError() {
        runOnUiThread(() -> {
            binding.tvRestoreState.setText(R.string.firmware_restore_failed);
            binding.btnFirmwareRestore.setEnabled(true);
        });
    }
}
