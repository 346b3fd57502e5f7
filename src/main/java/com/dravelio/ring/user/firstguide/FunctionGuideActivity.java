/*
 * Fills the guide's title, text and both buttons from string resources and routes both buttons to
 * one handler. That handler stores that the first start is over, opens the main screen and closes
 * the guide.
 */
package com.dravelio.ring.user.firstguide;

import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.databinding.ActivityFunctionGuideBinding;
import com.tomfitpro.ring.R;

import app.temperature.PreferenceStore;

/**
 * The last step of the first start: what the app does. Start or skip ends the first start and
 * opens the app.
 */
public class FunctionGuideActivity extends BaseVbActivity<ActivityFunctionGuideBinding> {
    @Override
    protected void initBinding() {
        binding.txtFunctionGuideTitle.setText(R.string.function_guide_title);
        binding.txtFunctionGuideContent.setText(R.string.function_guide_content);
        binding.btnFunctionGuideSkip.setText(R.string.function_guide_skip);
        binding.btnFunctionGuideStart.setText(R.string.function_guide_start);
        binding.btnFunctionGuideSkip.setOnClickListener(this::onFinishClick);
        binding.btnFunctionGuideStart.setOnClickListener(this::onFinishClick);
    }

    @Override
    protected void loadData() {
    }

    private void onFinishClick(View view) {
        // Written before leaving, so the stored flag is already false when MainActivity opens;
        // finish() keeps the guide off the back stack.
        PreferenceStore.getInstance().putBoolean("first_open_app", false);
        startActivity(MainActivity.getCallingIntent(this));
        finish();
    }
}
