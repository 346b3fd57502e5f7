/*
 * Shows the ring's display settings: screen-off time, brightness, the continue switch and a link
 * to the custom-function screen. Stored values reach the UI through DisplaySettingsViewModel:
 * initBinding subscribes to its three live values, then asks it to load each one, and the
 * observers write the texts and switch state. Choices made in the option dialogs or with the
 * switch go back to the view model to be saved and sent to the ring. While the ring is not
 * connected, viewCover is shown with a hint, and connection-state events show or hide it.
 */
package com.dravelio.ring.user.display;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityDisplaySettingsBinding;
import com.dravelio.ring.user.strava.dialog.Toasty;
import com.tomfitpro.ring.R;

import app.dialog.UnitFormatSelectDialog;
import app.dialog.UserInfoOptionDialog;

import app.settings.BrightnessPrefs;
import app.settings.ScreenSettings;

import ring.ble.BleConnectionManager;

import logging.Logger;

public class DisplaySettingsActivity extends BaseGrayStatusBarDbActivity<ActivityDisplaySettingsBinding> {
    /**
     * Assigned in initViewModel; initBinding dereferences it, so it must be set before initBinding
     * runs.
     */
    DisplaySettingsViewModel viewModel;
    /**
     * False until updateContinueUi has applied a stored value once; until then, changes to the
     * switch are not saved, so that first setChecked cannot write back.
     */
    private boolean continueSwitchReady = false;

    @Override
    protected void initBinding() {
        setTitle();
        initView();

        binding.setViewModel(viewModel);

        // Each observer is attached before its load call, so the value that the load sets already
        // has a receiver.
        viewModel.getDisplayTimeLiveData().observe(this, this::updateDisplayTimeText);
        viewModel.loadDisplayTime();
        viewModel.getBrightnessLiveData().observe(this, this::updateBrightnessText);
        viewModel.loadBrightness();
        viewModel.getScreenEnableLiveData().observe(this, this::onScreenEnableChanged);
        viewModel.loadScreenEnable();
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(DisplaySettingsViewModel.class);
    }

    @Override
    protected void loadData() {

        bindListeners();
    }

    private void initView() {

    }

    private void setTitle() {
        binding.bar.tvTitle.setText(R.string.display_settings_title);
        binding.bar.ivTitleBack.setImageResource(R.drawable.ic_back);
    }


    private void onDisplayTimeClick(View view) {
        // The dialog opens with the stored off-screen index preselected.
        showDisplayTimeDialog(ScreenSettings.getOffScreenTime(),
                this::applyDisplayTime);
    }

    /**
     * The dialog hands back (text, index), while the view model takes (index, text).
     */
    private void applyDisplayTime(String text, int index) {
        viewModel.saveDisplayTime(index, text);
    }


    private void onBrightnessClick(View view) {
        showBrightnessDialog(BrightnessPrefs.getBrightnessIndex(),
                this::applyBrightness);
    }

    private void applyBrightness(String text, int index) {
        viewModel.saveBrightness(index, text);
    }


    private void onCustomFunctionClick(View view) {
        startActivity(DisplayCustomFunctionActivity.getCallingIntent(this));
    }


    private void onScreenEnableChanged(boolean enable) {
        updateContinueUi(enable);
    }

    /**
     * Turning the screen off also hides the display-time and custom-function rows.
     */
    private void updateContinueUi(boolean enable) {
        binding.ivDisplayContinueSwitch.setChecked(enable);
        binding.llDisplayTimeLight.setVisibility(enable ? View.VISIBLE : View.GONE);
        binding.rlCustomDisplayFunction.setVisibility(enable ? View.VISIBLE : View.GONE);
        continueSwitchReady = true;
    }

    /**
     * A user toggle saves the new state; the view model then echoes it back through
     * updateContinueUi.
     */
    private void onContinueSwitchChanged(CompoundButton view, boolean enabled) {
        if (!continueSwitchReady) {
            return;
        }
        // The echoed setChecked has the same state, and CompoundButton notifies only on a change,
        // so this save does not repeat.
        viewModel.saveScreenEnable(enabled);

    }


    /**
     * The option list comes from R.array.display_settings_display_time, with the seconds unit
     * passed as its suffix.
     */
    private void showDisplayTimeDialog(int defaultValue, UserInfoOptionDialog.ItemSelectListener listener) {
        new UserInfoOptionDialog(this,
                getResources().getStringArray(R.array.display_settings_display_time),
                getResources().getString(R.string.unit_second))
                .setSelectedIndex(defaultValue)
                .setOnItemSelectedListener(listener)
                .show();
    }


    private void showBrightnessDialog(int defaultValue, UnitFormatSelectDialog.UnitSelectListener listener) {
        new UnitFormatSelectDialog(this,
                getResources().getStringArray(R.array.display_settings_brightness))
                .setSelectedIndex(defaultValue)
                .setOnUnitSelectedListener(listener)
                .show();
    }

    private void updateDisplayTimeText(String text) {
        // The seconds unit is appended to the text given, for both loaded and newly chosen values.
        binding.tvDisplayTime.setText(text + getResources().getString(R.string.unit_second));
    }

    private void updateBrightnessText(String text) {
        binding.tvBrightnessValue.setText(text);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * State 0 shows the cover and a hint. State 2 hides it. Any other value leaves it unchanged.
     */
    private void onConnectStateChanged(Integer connectState) {
        Logger.debug("connectStateChangeEvent connectState: " + connectState);

        // Only visibility changes here; the cover keeps the size set by the layout.
        if (connectState == 0) {
            // 显示viewCover
            binding.viewCover.setVisibility(View.VISIBLE);

            // 显示提示
            Toasty.showShort(this, R.string.display_settings_hint);
        } else if (connectState == 2) {
            // 隐藏viewCover
            binding.viewCover.setVisibility(View.GONE);
        }
    }


    private void bindListeners() {
        binding.rlDisplayTime.setOnClickListener(this::onDisplayTimeClick);
        binding.rlBrightness.setOnClickListener(this::onBrightnessClick);
        binding.rlCustomDisplayFunction.setOnClickListener(this::onCustomFunctionClick);
        binding.ivDisplayContinueSwitch.setOnCheckedChangeListener(this::onContinueSwitchChanged);

        RingApplication.events.connectionState.observe(this, this::onConnectStateChanged);
        // Events report only later changes, so the current connection is checked once to cover the
        // screen immediately.
        if (!BleConnectionManager.getInstance().isConnected()) {
            binding.viewCover.setVisibility(View.VISIBLE);
            Toasty.showShort(this, R.string.display_settings_hint);
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_display_settings;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.bar.toolbar);
        binding.bar.ivTitleBack.setOnClickListener(this::onBackClick);

        // The toolbar and app bar share one background colour.
        int color = ContextCompat.getColor(this, R.color.main_bg_f7);
        binding.bar.toolbar.setBackgroundColor(color);
        binding.bar.appbar.setBackgroundColor(color);
    }


}
