/*
 * Shows the scan-help page from its layout, with only the toolbar set up in code: its title and a
 * back arrow that closes the screen. Nothing is loaded.
 */
package com.dravelio.ring.user.device;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityScanHelpBinding;
import com.tomfitpro.ring.R;

/**
 * What to do when the scan finds no ring.
 */
public class ScanHelpActivity extends BaseVbActivity<ActivityScanHelpBinding> {
    @Override
    protected void initBinding() {
        binding.bar.tvToolbarTitle.setText(R.string.device_scan_help_title);
        binding.bar.toolbar.setNavigationIcon(R.drawable.shape_scan_arrow);
        binding.bar.toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void loadData() {
    }
}
