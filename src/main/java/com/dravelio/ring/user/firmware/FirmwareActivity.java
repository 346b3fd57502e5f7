/*
 * Reads the offered firmware and the upgrade flag from its intent and shows the version the ring
 * runs next to the offer. When the user taps upgrade, it hands both on unchanged to
 * FirmwareUpgradeActivity. Without an offer the screen says the firmware is the latest and hides
 * the upgrade button, so the upgrade screen can't be reached from here. The warranty screen opens
 * from its link in either case.
 */
package com.dravelio.ring.user.firmware;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.databinding.ActivityFirmwareBinding;
import com.dravelio.ring.user.firmware.warranty.WarrantyInformationActivity;
import com.tomfitpro.ring.R;

import app.settings.BandSettings;

/**
 * The ring's firmware: the version it runs and, when a newer one is offered, that version with its
 * changes and the way to the upgrade. The ring's warranty opens from here too.
 */
public class FirmwareActivity extends BaseGrayStatusBarDbActivity<ActivityFirmwareBinding> {
    private static final String EXTRA_FIRMWARE_MODEL = "firmware_model";
    private static final String EXTRA_UPGRADE_NOW = "upgrade_now";

    /** A null model means no newer firmware is known; the flag goes on to the upgrade screen. */
    public static Intent newIntent(Activity activity, FirmwareModel model, boolean upgradeNow) {
        return new Intent(activity, FirmwareActivity.class)
                .putExtra(EXTRA_FIRMWARE_MODEL, model)
                .putExtra(EXTRA_UPGRADE_NOW, upgradeNow);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firmware;
    }

    @Override
    protected void initBinding() {
        FirmwareModel model = (FirmwareModel) getIntent().getSerializableExtra(EXTRA_FIRMWARE_MODEL);
        boolean upgradeNow = getIntent().getBooleanExtra(EXTRA_UPGRADE_NOW, false);
        // Read once as the screen is built; a version change while the screen stays open is not
        // shown here.
        binding.tvCurrentVersion.setText(getString(R.string.firmware_current_version, BandSettings.getBandVersion()));
        if (model == null) {
            binding.tvNewVersion.setText(R.string.firmware_latest_version);
            binding.btnUpgrade.setVisibility(View.GONE);
        } else {
            binding.tvNewVersion.setText(getString(R.string.firmware_new_version, model.getVersion(), model.getChangeNote()));
            // The lambda keeps the model and flag read above, so the upgrade screen gets exactly
            // what this one was opened with.
            binding.btnUpgrade.setOnClickListener(v -> startActivity(FirmwareUpgradeActivity.newIntent(this, model, upgradeNow)));
        }
        binding.tvWarranty.setOnClickListener(v -> startActivity(new Intent(this, WarrantyInformationActivity.class)));
    }

    @Override
    protected void loadData() {
    }
}
