/*
 * Puts the installed version name into the about screen's version line.
 */
package com.dravelio.ring.user.about;

import android.content.pm.PackageManager;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.databinding.ActivityAboutUsBinding;
import com.tomfitpro.ring.R;

/**
 * About the app: its version.
 */
public class AboutActivity extends BaseGrayStatusBarDbActivity<ActivityAboutUsBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initBinding() {
        try {
            // Looks up the app's own package; if the lookup throws, the stack trace is printed and
            // the version line stays as the layout has it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.tvVersion.setText(getString(R.string.about_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
    }
}
