/*
 * Shows the ring's other-settings screen, where each row mirrors a stored setting or a report from
 * the ring and passes the user's changes on through the view model or straight to the ring. When
 * the screen is built, stored settings decide which rows are visible. After that, app-wide events
 * from RingApplication.events update rows as the ring reports values, and view-model LiveData
 * fields supply the displayed text and switch states. Three flags record that the user has flipped
 * a switch, after which device reports for that switch are ignored. ringBattery and
 * powerOffSucceeded gate the power-off flow and choose which result dialog appears.
 */
package com.dravelio.ring.user.othersetting;

import app.dialog.PeriodSelectDialog;
import app.dialog.UnitFormatSelectDialog;
import app.dialog.UserInfoOptionDialog;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.data.proxy.HeartRateAlertRepository;

import app.settings.ActivityReminderSettings;
import app.settings.AlarmFeature;
import app.settings.BloodOxygenPrefs;
import app.settings.BluetoothRangeOptions;
import app.settings.HeartRateSettings;
import app.settings.LowBatterySettings;
import app.settings.MaxHeartRateOptions;
import app.settings.MeasurementSystemSettings;
import app.settings.SosSettings;
import app.settings.StressSettings;
import app.settings.TemperatureSettings;
import app.settings.VibrationSettings;

import com.crrepa.ble.conn.type.CRPRFPower;
import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.AppBarTitleHelper;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.databinding.ActivityOtherBinding;
import com.dravelio.ring.user.alarm.AlarmMainActivity;
import com.dravelio.ring.user.sos.SOSActivity;
import com.dravelio.ring.user.strava.dialog.CustomConfirmDialog;
import com.tomfitpro.ring.R;

import java.util.List;

import ring.ble.BandInfo;
import ring.ble.BandStateManager;
import ring.ble.BleConnectionManager;

import app.util.ActivityHelper;

import analytics.AnalyticsTracker;

import app.ble.command.DeviceCommander;
import app.ble.command.BandCommandManager;

import logging.Logger;

/**
 * 其他设置
 */
public class OtherSettingActivity extends BaseGrayStatusBarDbActivity<ActivityOtherBinding> {

    /**
     * Assigned in initViewModel; initBinding, loadData and most handlers dereference it, so it
     * must be set before any of them runs.
     */
    OtherSettingViewModel viewModel;
    /**
     * Set when the user flips the reminder switch and never cleared, so from then on
     * updateReminderToMoveFromDevice ignores activityReminderEnabled events for the life of this
     * activity instance.
     */
    private boolean reminderToMoveChangedByUser = false;
    /**
     * Once set by the heart-rate alert toggle, onHeartRateAlertChanged stops copying
     * heartRateAlert events into the view model.
     */
    private boolean heartRateAlertChangedByUser = false;
    /**
     * Once set by the blood-oxygen toggle, updateBloodOxygenSleepFromDevice stops applying
     * bloodOxygenTimingEnabled events to the switch.
     */
    private boolean bloodOxygenChangedByUser = false;
    /**
     * Latches the first successful power-off result, so a failure reported later does not also
     * show the failure dialog.
     */
    private boolean powerOffSucceeded = false;
    /**
     * Last level from the battery event. It starts at 0, so until an event arrives the power-off
     * flow proceeds; any value above 100 makes performPowerOff report failure and lets
     * updateRingPowerOffVisibility hide the row.
     */
    private int ringBattery = 0;
    /**
     * Read in loadData; it stays null when BandStateManager has no current band, and the reminder
     * row check handles that case.
     */
    BandInfo currentBand;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other;
    }

    @Override
    protected void initBinding() {
        // Visibility is first set from stored settings; the event handlers registered below can
        // change it later as the ring reports values.
        setActionBar();
        setTitle();
        updateBloodOxygenSleepVisibility(BloodOxygenPrefs.getMode());
        updateBluetoothRangeVisibility();
        updateSectionVisibility();
        updateStressFullDay();
        updateHeartRateIntervalVisibility();

        binding.setViewModel(viewModel);
        // Device-driven updates: each event stream is bound to this activity's lifecycle and
        // routed to a handler that adjusts one row.
        RingApplication.events.battery.observeEvent(this, this::setRingBattery);
        RingApplication.events.heartRateAlert.observe(this, this::onHeartRateAlertChanged);
        RingApplication.events.activityReminderEnabled.observe(this, this::updateReminderToMoveFromDevice);
        RingApplication.events.bloodOxygenTimingEnabled.observe(this, this::updateBloodOxygenSleepFromDevice);
        RingApplication.events.connectionState.observeEvent(this, this::updateRingPowerOffVisibility);
        RingApplication.events.powerOffResult.observe(this, this::onPowerOffResult);
        RingApplication.events.rfPower.observe(this, this::onBluetoothRangeChanged);
        RingApplication.events.vibrationIntensity.observe(this, this::onVibrationIntensityChanged);
        RingApplication.events.stressInterval.observe(this, this::updateStressFullDayState);
        RingApplication.events.bloodOxygenType.observe(this, this::onBloodOxygenSleepModeChanged);
        RingApplication.events.continuousHeartRate.observeEvent(this, this::onHeartRateIntervalVisibilityChanged);
        // Display text comes from view-model streams, which the load calls below fill from stored
        // values.
        viewModel.getUnitSystem().observe(this, this::showUnitFormat);
        viewModel.getTemperatureUnit().observe(this, this::showTempUnit);
        viewModel.getHeartRateInterval().observe(this, this::showHeartRateInterval);
        viewModel.getBluetoothRange().observe(this, this::showBluetoothRange);
        viewModel.getMenstrualCycle().observe(this, this::updateMenstrualCycle);
        viewModel.getVibrationIntensity().observe(this, this::showVibrationIntensity);

        viewModel.loadUnitSystem();
        viewModel.loadTemperatureUnit();
        viewModel.loadHeartRateInterval();
        viewModel.loadBluetoothRange();
        viewModel.loadMenstrualCycle();
        viewModel.loadVibrationIntensity();

        // Switch listeners are attached last, after the initial visibility and switch states above
        // have been set.
        bindSwitchListeners();
    }

    @Override
    protected void initViewModel() {
        // Must run before initBinding and loadData, since both use viewModel.
        viewModel = getViewModelProvider().get(OtherSettingViewModel.class);
    }

    @Override
    protected void loadData() {
        bindUnitClicks();
        bindHeartRateIntervalClick();
        bindMaxHeartRateClick();
        bindBluetoothRangeClick();
        bindAlarmClick();

        // Asks the ring for its current settings and status; no answer is read here.
        DeviceCommander.getInstance().querySettings();
        DeviceCommander.getInstance().queryStatus();

        // Switch states start from locally stored values; for the reminder and blood-oxygen
        // switches, device reports that arrive later can overwrite them unless the user has
        // already flipped the switch.
        viewModel.getActivityReminder().setValue(ActivityReminderSettings.isEnabled());
        viewModel.getLowBatteryReminder().setValue(LowBatterySettings.isLowBatteryReminderEnabled());
        viewModel.getBloodOxygenInterval().setValue(BloodOxygenPrefs.getTimingInterval());
        viewModel.initHeartRateAlert();
        bindSosClick();
        showSosIfSupported();
        currentBand = BandStateManager.getInstance().getCurrentBand();
        // The reminder row is made visible only for a band that reports support; with no band, or
        // no support, the layout's own visibility stays.
        if (null != currentBand && currentBand.supportsReminderToMove()) {
            binding.rlReminderToMove.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a page view each time the screen resumes, not only on first creation.
        AnalyticsTracker.getInstance().trackPage("OtherSettingActivity", "其他设置页");
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.other_settings_title);
        binding.barTitle.tvExpandedTitle.setText(R.string.other_settings_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    @Override
    protected void setActionBar() {
        AppBarTitleHelper titleHelper = new AppBarTitleHelper(binding.barTitle.appbar);
        titleHelper.bindTitles(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        // Back arrow behaves like the system back action.
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    private void bindSwitchListeners() {
        binding.sbtnReminderToMove.setOnCheckedChangeListener(this::onReminderToMoveToggled);
        binding.sbtnLowBatteryRemider.setOnCheckedChangeListener(this::onLowBatteryReminderToggled);
        binding.sbtnHeartRateAlert.setOnCheckedChangeListener(this::onHeartRateAlertToggled);
        binding.sbtnBloodOxygenSleep.setOnCheckedChangeListener(this::onBloodOxygenSleepToggled);
        binding.rlPowerOff.setOnClickListener(this::onPowerOffClicked);
        binding.sbtnMenstrualCycle.setOnCheckedChangeListener(this::onMenstrualCycleToggled);
        binding.rlVibrationIntensity.setOnClickListener(this::showVibrationIntensityDialog);
        binding.sbtnStressFullDay.setOnCheckedChangeListener(this::onStressFullDayToggled);
        // These observers push view-model values onto the switches with setCheckedNoEvent, the
        // same method the device-report handlers use.
        viewModel.getActivityReminder().observe(this, this::updateReminderToMove);
        viewModel.getHeartRateAlert().observe(this, this::updateHeartRateAlert);
        viewModel.getLowBatteryReminder().observe(this, this::updateLowBatteryReminder);
        viewModel.getBloodOxygenInterval().observe(this, this::updateBloodOxygenSleep);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void bindSosClick() {
        binding.rlSos.setOnClickListener(this::openSos);
    }

    private void showSosIfSupported() {
        // The SOS row is only ever made visible here; when SOS is unsupported the layout default
        // stays.
        if (SosSettings.isSosSupported()) {
            binding.rlSos.setVisibility(View.VISIBLE);
        }
    }

    private void bindUnitClicks() {
        binding.rlUnitFormat.setOnClickListener(this::showUnitFormatDialog);
        binding.rlTempUnitFormat.setOnClickListener(this::showTempUnitDialog);
    }

    private void bindBluetoothRangeClick() {
        binding.rlBluetoothTransmissionRange.setOnClickListener(this::showBluetoothRangeDialog);
    }

    private void bindHeartRateIntervalClick() {
        binding.rlHeartRateIntervals.setOnClickListener(this::showHeartRateIntervalDialog);
    }

    private void bindMaxHeartRateClick() {
        binding.llMaximumHeartRate.setOnClickListener(this::onMaxHeartRateClicked);
    }

    private void bindAlarmClick() {
        binding.rlAlarm.setOnClickListener(this::openAlarm);
    }

    private void updateHeartRateIntervalVisibility() {
        // Does nothing when heart-rate intervals are unsupported. Otherwise the interval row is
        // hidden while continuous heart rate is on and shown while it is off.
        if (!HeartRateSettings.isIntervalSupported()) {
            return;
        }
        if (HeartRateSettings.isContinuousHeartRateEnabled()) {
            binding.rlHeartRateIntervals.setVisibility(View.GONE);
        } else {
            binding.rlHeartRateIntervals.setVisibility(View.VISIBLE);
        }
    }

    private void updateSectionVisibility() {
        // The vibration row's visibility follows whether a stored vibration intensity is
        // available.
        if (VibrationSettings.hasVibrationIntensity()) {
            binding.rlVibrationIntensity.setVisibility(View.VISIBLE);
        } else {
            binding.rlVibrationIntensity.setVisibility(View.GONE);
        }

        // The alarm row is hidden if the ring is disconnected or alarms are unsupported; no code
        // on this screen shows it again.
        if (!BleConnectionManager.getInstance().isConnected() || !AlarmFeature.isSupported()) {
            binding.llAlarm.setVisibility(View.GONE);
        }
    }

    private void updateBluetoothRangeVisibility() {
        // The range row is only hidden here, never shown, so a supported feature keeps the
        // layout's visibility.
        if (!BluetoothRangeOptions.isSupported()) {
            binding.rlBluetoothTransmissionRange.setVisibility(View.GONE);
        }
    }

    private void updateBloodOxygenSleepVisibility(int mode) {
        // Mode 1 shows the row with the sleep texts, mode 2 with the full-day texts, and any other
        // mode hides the row. onBloodOxygenSleepModeChanged reuses this method when the ring
        // reports a new mode.
        switch (mode) {
            case 1:
                binding.rlBloodOxygenSleep.setVisibility(View.VISIBLE);
                binding.tvBloodOxygenSleep.setText(R.string.sleep_blood_oxygen_title);
                binding.tvBloodOxygenSleepMessage.setText(R.string.other_settings_sleep_bloox_oxyen_desc);
                break;
            case 2:
                binding.rlBloodOxygenSleep.setVisibility(View.VISIBLE);
                binding.tvBloodOxygenSleep.setText(R.string.other_setting_full_day_blood_oxygen_title);
                binding.tvBloodOxygenSleepMessage.setText(R.string.other_setting_full_day_blood_oxygen_desc);
                break;
            default:
                binding.rlBloodOxygenSleep.setVisibility(View.GONE);
                break;
        }
    }

    private void setRingBattery(Integer ringBattery) {
        // Unboxes the event value, so the battery event must carry a non-null Integer.
        this.ringBattery = ringBattery;
    }

    // clicks
    private void showUnitFormatDialog(View view) {
        // The dialog opens on the stored measurement-system index; the chosen index and its label
        // go to the view model, and the shown label returns through getUnitSystem's observer.
        showUnitSystemDialog(MeasurementSystemSettings.getMeasurementSystem(), this::onUnitFormatSelected);
    }

    private void onUnitFormatSelected(String val, int index) {
        viewModel.setUnitSystem(index, val);
    }

    private void showUnitFormat(String format) {
        binding.tvUnitFormat.setText(format);
    }

    private void showTempUnitDialog(View view) {
        // Same flow as the unit dialog, using the stored temperature-system index and
        // getTemperatureUnit's observer.
        showTempSystemDialog(TemperatureSettings.getTempSystem(), this::onTempUnitSelected);
    }

    private void onTempUnitSelected(String val, int index) {
        viewModel.setTemperatureUnit(index, val);
    }

    private void showTempUnit(String temp) {
        binding.tvTempUnitFormat.setText(temp);
    }

    private void showBluetoothRangeDialog(View view) {
        // Lists the bluetooth_transmission_range labels with the stored index preselected.
        showSingleChoiceDialog(
                BluetoothRangeOptions.getSelectedIndex(),
                this::onBluetoothRangeSelected);
    }

    private void onBluetoothRangeSelected(String val, int index) {
        // A HIGH-power choice that isConfirmed reports as unconfirmed opens a confirmation first;
        // every other choice is applied at once. Example: picking a HIGH index for the first time
        // shows the alert, and only its OK button calls setBluetoothRange.
        if (BluetoothRangeOptions.getPower(index) == CRPRFPower.HIGH
                && !BluetoothRangeOptions.isConfirmed(index)) {
            showBluetoothRangeAlert(index);
        } else {
            viewModel.setBluetoothRange(index);
        }
    }

    private void showHeartRateIntervalDialog(View view) {
        // Preselects the stored interval index; the selected index and its label go to the view
        // model.
        showIntervalPickerDialog(HeartRateSettings.getHrInterval(), this::onHeartRateIntervalSelected);
    }

    private void onHeartRateIntervalSelected(String val, int index) {
        viewModel.setHeartRateInterval(index, val);
    }

    private void showHeartRateInterval(String interval) {
        // Appends the unit text directly, with no separator added here, so a value "10" shows as
        // "10" followed by the unit_minute string.
        binding.tvHeartRateIntervals.setText(interval + getResources().getString(R.string.unit_minute));
    }

    private void onMaxHeartRateClicked(View view) {
        showMaxHeartRateDialog();
    }

    private void openAlarm(View view) {
        // Alarms are edited on their own screen; this row only navigates there.
        startActivity(new Intent(this, AlarmMainActivity.class));
    }

    private void openSos(View view) {
        startActivity(new Intent(this, SOSActivity.class));
    }

    private void showBluetoothRange(String value) {
        binding.tvBluetoothTransmissionRange.setText(value);
    }

    private void onBluetoothRangeChanged(Integer index) {
        Logger.debug("bluetoothTransmissionRangeData  index :" + index);
        // The event index is used directly as a position in the same array the range dialog lists,
        // so it must lie between 0 and the array length minus one and must not be null.
        String[] arrays = getResources().getStringArray(R.array.bluetooth_transmission_range);
        binding.tvBluetoothTransmissionRange.setText(arrays[index]);
    }

    private void showBluetoothRangeAlert(int index) {
        CustomConfirmDialog dialog = new CustomConfirmDialog(this);
        dialog.setTitleTxt(R.string.other_bluetooth_transmission_range_alert_title);
        dialog.setContentTxt(R.string.other_bluetooth_transmission_range_alert_desc);
        dialog.setCancelTxt(R.string.dialog_cancel);
        dialog.setOkTxt(R.string.dialog_confirm);
        dialog.show();
        // The OK handler is attached after show(); cancelling leaves the stored range unchanged.
        dialog.setOnOkClick(() -> viewModel.setBluetoothRange(index));
    }

    private void showVibrationIntensityDialog(View view) {
        showVibrationRangeDialog(
                VibrationSettings.getVibrationIntensity(),
                this::onVibrationIntensitySelected);
    }

    private void onVibrationIntensitySelected(String val, int index) {
        // Only the position is passed on; the label is dropped.
        viewModel.setVibrationIntensity(index);
    }

    private void showVibrationIntensity(String intensity) {
        binding.tvVibrationIntensity.setText(intensity);
    }

    private void onVibrationIntensityChanged(Integer index) {
        Logger.debug("vibrationIntensityChangeEvent  index :" + index);
        // As with the range event, the index must be a valid position in
        // vibration_intensity_range.
        String[] arrays = getResources().getStringArray(R.array.vibration_intensity_range);
        binding.tvVibrationIntensity.setText(arrays[index]);
    }

    private void updateStressFullDay() {
        // Shows the row and sets the switch from stored timing state only when a stress interval
        // is available; otherwise the layout default stays.
        if (StressSettings.hasStressInterval()) {
            binding.rlStressFullDay.setVisibility(View.VISIBLE);
            if (StressSettings.isStressTimingEnabled()) {
                binding.sbtnStressFullDay.setCheckedNoEvent(true);
            } else {
                binding.sbtnStressFullDay.setCheckedNoEvent(false);
            }
        }
    }

    private void updateStressFullDayState(Integer interval) {
        // Any positive interval shows the row and checks the switch. An interval of 0 still shows
        // the row but leaves the switch as it was, and a null interval fails when it is unboxed.
        boolean isOpen = interval > 0;
        binding.rlStressFullDay.setVisibility(View.VISIBLE);
        if (isOpen) {
            binding.sbtnStressFullDay.setCheckedNoEvent(true);
        }
    }

    private void onBloodOxygenSleepModeChanged(Integer mode) {
        updateBloodOxygenSleepVisibility(mode);
    }

    private void onHeartRateIntervalVisibilityChanged(Boolean hidden) {
        // Mirrors updateHeartRateIntervalVisibility but takes the ring's reported value: true
        // hides the interval row, false shows it, and nothing changes when intervals are
        // unsupported.
        if (!HeartRateSettings.isIntervalSupported()) {
            return;
        }
        if (hidden) {
            binding.rlHeartRateIntervals.setVisibility(View.GONE);
        } else {
            binding.rlHeartRateIntervals.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called only for the Bluetooth range. The unit, temperature and vibration dialogs below
     * follow the same pattern and differ only in their string array.
     */
    private void showSingleChoiceDialog(int checkedIndex, UnitFormatSelectDialog.UnitSelectListener listener) {
        new UnitFormatSelectDialog(
                this,
                getResources().getStringArray(R.array.bluetooth_transmission_range))
                .setSelectedIndex(checkedIndex)
                .setOnUnitSelectedListener(listener)
                .show();
    }

    /**
     * Passes the minute unit so the picker can label its items, and preselects the stored interval
     * index.
     */
    private void showIntervalPickerDialog(int checkedIndex, UserInfoOptionDialog.ItemSelectListener listener) {
        new UserInfoOptionDialog(
                this,
                getResources().getStringArray(R.array.heart_rate_interval),
                getResources().getString(R.string.unit_minute))
                .setSelectedIndex(checkedIndex)
                .setOnItemSelectedListener(listener)
                .show();
    }

    private void showUnitSystemDialog(int checkedIndex, UnitFormatSelectDialog.UnitSelectListener listener) {
        new UnitFormatSelectDialog(
                this,
                getResources().getStringArray(R.array.unit_system_array))
                .setSelectedIndex(checkedIndex)
                .setOnUnitSelectedListener(listener)
                .show();
    }

    private void showTempSystemDialog(int checkedIndex, UnitFormatSelectDialog.UnitSelectListener listener) {
        new UnitFormatSelectDialog(
                this,
                getResources().getStringArray(R.array.temp_system_array))
                .setSelectedIndex(checkedIndex)
                .setOnUnitSelectedListener(listener)
                .show();
    }

    private void showVibrationRangeDialog(int checkedIndex, UnitFormatSelectDialog.UnitSelectListener listener) {
        new UnitFormatSelectDialog(
                this,
                getResources().getStringArray(R.array.vibration_intensity_range))
                .setSelectedIndex(checkedIndex)
                .setOnUnitSelectedListener(listener)
                .show();
    }

    /**
     * Called only by showMaxHeartRateDialog; the listener receives the chosen value rather than
     * its position.
     */
    private void showListChoiceDialog(List dataList, int pos, PeriodSelectDialog.ValueSelectListener listener) {
        new PeriodSelectDialog(this)
                .setItems(dataList)
                .setSelectedIndex(pos)
                .setOnValueSelectedListener(listener)
                .show();
    }

    private void showPowerOffConfirm() {
        // The OK button leads to performPowerOff; cancelling does nothing further.
        CustomConfirmDialog dialog = new CustomConfirmDialog(this);
        dialog.setTitleTxt(R.string.device_power_off_alert_title);
        dialog.setContentTxt(R.string.device_power_off_alert_desc);
        dialog.setCancelTxt(R.string.dialog_cancel);
        dialog.setOkTxt(R.string.dialog_confirm);
        dialog.show();
        dialog.setOnOkClick(this::performPowerOff);
    }

    private void performPowerOff() {
        // A level of 100 or less, including the default 0 when no battery event has arrived,
        // starts the view model's delayed sync. Anything above 100 posts a failed result, which
        // onPowerOffResult turns into the failure dialog unless a success was already seen.
        // Example: ringBattery 101 posts false.
        if (ringBattery <= 100) {
            viewModel.syncAfterDelay();
        } else {
            RingApplication.events.powerOffResult.postValue(false);
        }
    }

    private void showPowerOffFailed() {
        // Single-button dialog: the cancel label is hidden and only the finished button remains.
        CustomConfirmDialog dialog = new CustomConfirmDialog(this);
        dialog.setTitleTxt(R.string.device_power_off_alert_failed_title);
        dialog.setContentTxt(R.string.device_power_off_alert_failed_desc);
        dialog.hideCancelTv();
        dialog.setOkTxt(R.string.dialog_finished);
        dialog.show();
    }

    private void showPowerOffSucceeded() {
        CustomConfirmDialog dialog = new CustomConfirmDialog(this);
        dialog.setTitleTxt(R.string.device_power_off_alert_sucess_title);
        dialog.setContentTxt(R.string.device_power_off_alert_sucess_desc);
        dialog.hideCancelTv();
        dialog.setOkTxt(R.string.dialog_finished);
        dialog.show();
    }

    private void updateReminderToMove(Boolean enabled) {
        binding.sbtnReminderToMove.setCheckedNoEvent(enabled);
    }

    private void updateReminderToMoveFromDevice(Boolean enabled) {
        // A device report applies only while the user has not flipped the switch on this screen.
        if (!reminderToMoveChangedByUser) {
            binding.sbtnReminderToMove.setCheckedNoEvent(enabled);
        }
    }

    private void updateLowBatteryReminder(Boolean enabled) {
        binding.sbtnLowBatteryRemider.setCheckedNoEvent(enabled);
    }

    private void updateRingPowerOffVisibility(Integer state) {
        // Any state other than 2, or a battery above 100, hides the power-off row, and state 0
        // also hides the alarm row. Neither row is shown again here, so once hidden it stays
        // hidden on this screen.
        if (state != 2 || ringBattery > 100) {
            binding.llRingPowerOff.setVisibility(View.GONE);
        }
        if (state == 0) {
            binding.llAlarm.setVisibility(View.GONE);
        }
    }

    private void updateHeartRateAlert(HeartRateAlertEntity alert) {
        // Reflects whatever alert the view model currently holds, whether it came from the device
        // or from the max-heart-rate dialog.
        binding.sbtnHeartRateAlert.setCheckedNoEvent(alert.getEnable());
    }

    private void onHeartRateAlertChanged(HeartRateAlertEntity alert) {
        // Until the user flips the alert switch, device reports replace the view model's value,
        // and its observer then updates the switch.
        if (!heartRateAlertChangedByUser) {
            viewModel.getHeartRateAlert().setValue(alert);
        }
    }

    private void updateBloodOxygenSleep(Integer interval) {
        // 0 means off. Any other interval, such as the 12 that onBloodOxygenSleepToggled writes,
        // checks the switch.
        if (interval == 0) {
            binding.sbtnBloodOxygenSleep.setCheckedNoEvent(false);
        } else {
            binding.sbtnBloodOxygenSleep.setCheckedNoEvent(true);
        }
    }

    private void updateBloodOxygenSleepFromDevice(Boolean enabled) {
        // Ignored once the user has toggled blood oxygen on this screen.
        if (!bloodOxygenChangedByUser) {
            binding.sbtnBloodOxygenSleep.setCheckedNoEvent(enabled);
        }
    }

    private void updateMenstrualCycle(Boolean enabled) {
        binding.sbtnMenstrualCycle.setCheckedNoEvent(enabled);
    }

    private void onPowerOffResult(Boolean succeeded) {
        // A success always shows its dialog and sets the latch; a failure shows its dialog only if
        // no success has been seen. Example: true followed by false shows just the success dialog.
        if (succeeded) {
            powerOffSucceeded = true;
            showPowerOffSucceeded();
        } else if (!powerOffSucceeded) {
            showPowerOffFailed();
        }
    }

    private void onHeartRateAlertToggled(CompoundButton buttonView, boolean isChecked) {
        // Marks the switch as user-controlled so that later heartRateAlert events no longer
        // overwrite the choice.
        heartRateAlertChangedByUser = true;
        viewModel.setHeartRateAlert(isChecked);
        ActivityHelper.getInstance().onSettingChanged(this);
    }

    private void onLowBatteryReminderToggled(CompoundButton buttonView, boolean isChecked) {
        // No user-changed flag is needed here because no device event for this switch is observed.
        viewModel.setLowBatteryReminder(isChecked);
        ActivityHelper.getInstance().onSettingChanged(this);
    }

    private void onReminderToMoveToggled(CompoundButton buttonView, boolean isChecked) {
        reminderToMoveChangedByUser = true;
        viewModel.setActivityReminder(isChecked);
        ActivityHelper.getInstance().onSettingChanged(this);
    }

    private void onBloodOxygenSleepToggled(CompoundButton buttonView, boolean isChecked) {
        bloodOxygenChangedByUser = true;
        // Checked maps to interval 12 and unchecked to 0. The interval is stored in the view
        // model, then sent to the ring, and a sync is requested last.
        int interval = isChecked ? 12 : 0;
        viewModel.setBloodOxygenInterval(interval);
        BandCommandManager.getInstance().sendBloodOxygenInterval(interval);
        BandCommandManager.getInstance().syncBloodOxygenInterval();
    }

    private void onPowerOffClicked(View view) {
        showPowerOffConfirm();
    }

    private void onMenstrualCycleToggled(CompoundButton buttonView, boolean isChecked) {
        // The activity is passed along with the new state.
        viewModel.setMenstrualCycle(isChecked, this);
    }

    private void onStressFullDayToggled(CompoundButton buttonView, boolean isChecked) {
        // Uses the same 12/0 mapping as blood oxygen, but no sync follows and no user-changed flag
        // is set, so stressInterval events can still check the switch afterwards.
        int interval = isChecked ? 12 : 0;
        viewModel.setStressInterval(interval);
        BandCommandManager.getInstance().sendStressInterval(interval);
    }

    /**
     * max heart rate
     */

    public void saveHeartRateAlert(HeartRateAlertEntity alert) {
        // A null alert is ignored; each save creates a new repository instance.
        if (alert != null) {
            new HeartRateAlertRepository().update(alert);
        }
    }

    public void showMaxHeartRateDialog() {
        // Does nothing while the ring is disconnected, or when no stored alert exists.
        if (!BleConnectionManager.getInstance().isConnected()) {
            return;
        }
        HeartRateAlertEntity alert = new HeartRateAlertRepository().getAlert();
        if (alert != null) {
            // The preselected position comes from the stored heart rate. The lambda captures this
            // same alert object, which onMaxHeartRateSelected then changes in place.
            showListChoiceDialog(
                    MaxHeartRateOptions.getOptions(),
                    MaxHeartRateOptions.getIndex(alert.getHr()),
                    hr -> onMaxHeartRateSelected(alert, hr));
        }
    }

    /**
     * 设置配置到设备
     */
    public void sendHeartRateAlertToDevice(HeartRateAlertEntity alert) {
        // The (byte) cast keeps only the low 8 bits: 180 becomes -76 in Java, bit pattern 0xB4,
        // while 300 would become 44.
        boolean enable = alert.getEnable();
        int hr = alert.getHr();
        DeviceCommander.getInstance().sendHeartRateAlert(((byte) hr), enable);
    }

    private void onMaxHeartRateSelected(HeartRateAlertEntity alert, int hr) {
        // The dialog reports the chosen heart rate itself, not its list position; it is stored as
        // hr and later turned back into a position by MaxHeartRateOptions.getIndex.
        alert.setHr(hr);
        // Order of effects: the view model value, and through it the switch observer, updates
        // first, then the stored alert, then the ring.
        viewModel.getHeartRateAlert().setValue(alert);
        saveHeartRateAlert(alert);
        sendHeartRateAlertToDevice(alert);
    }
}
