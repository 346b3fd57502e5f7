/*
 * Shows the band's per-app notification switches and routes each toggle through a bond check and
 * the view model. NotificationViewModel supplies the list to the adapter. Toggles edit the
 * adapter's items in place, and the whole list goes back to saveNotifications on back press. The
 * public request, dialog and tip methods are not called from within this class. Together with the
 * package-private permission hooks and onRequestPermissionsResult, they hand work to
 * IndicatorLightPermissions, SmsPermissionHelper and the settings pages.
 */
package com.dravelio.ring.user.indicatorlight;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.AppBarTitleHelper;
import com.dravelio.ring.databinding.ActivityIndicatorLightBinding;
import com.dravelio.ring.user.strava.dialog.Toasty;
import com.tomfitpro.ring.R;

import notification.BandNotification;
import notification.NotificationViewModel;
import notification.SmsPermissionHelper;

import java.util.List;

import app.settings.BandSettings;
import settings.BondState;
import app.settings.SmartTouchSettings;
import app.settings.VibrationSettings;

import ring.ble.BleClientHolder;

import permission.PermissionCallback;

import logging.Logger;

import phone.NotificationListenerSettings;
import phone.RomUtils;

import settingspage.PermissionSettingsPage;

import statusbar.StatusBarUtil;

import text.SpanBuilder;
import text.SpanMovementMethod;

public class IndicatorLightActivity extends BaseVbActivity<ActivityIndicatorLightBinding> {

    private BandNotificationAdapter notificationAdapter = new BandNotificationAdapter();
    private NotificationViewModel notificationViewModel;
    /**
     * Each MIUI tip is shown at most once per activity instance; both flags start true and are
     * cleared on first use.
     */
    private boolean smsTipPending = true;
    private boolean phoneStateTipPending = true;

    /**
     * Holds the last value posted by the device-connected event.
     */
    boolean isConnected;

    @Override
    protected void initViewModel() {
        notificationViewModel = new NotificationViewModel();
        notificationViewModel.attach(this);
        notificationViewModel.getNotificationList().observe(this, new Observer<List<BandNotification>>() {
            @Override
            public void onChanged(List<BandNotification> list) {
                // setNewInstance keeps this list as the adapter's data, so the switch edits and
                // updateItemChecked change the list the view model handed over.
                notificationAdapter.setNewInstance(list);
            }
        });
        RingApplication.events.deviceConnected.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connected) {
                isConnected = connected;
            }
        });
        // Loading runs last, after the view model is attached and both observers are registered.
        notificationViewModel.loadNotifications();
    }

    @Override
    protected void initBinding() {
        setupAccessibilityHint();
        setupMessageList();
    }

    private void setupMessageList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The device is looked up once, when the list is set up, and every later toggle reuses it
        // for bonding.
        BluetoothDevice device = BleClientHolder.getClient().getBleDevice(BandSettings.getMacAddress()).getBluetoothDevice();

        binding.rcvMessageList.setLayoutManager(linearLayoutManager);
        binding.rcvMessageList.setAdapter(notificationAdapter);
        notificationAdapter.setOnItemCheckedChangeListener(new BandNotificationAdapter.ItemCheckedListener() {
            @Override
            public void onItemChecked(int position, int type, boolean isChecked) {
                // Bond state is read on each toggle from the stored MAC address.
                if (!BondState.isBonded(BandSettings.getMacAddress())) {
                    notificationViewModel.createBond(device.getAddress());
                    // The adapter has already stored the new state in the item, so it is reset to
                    // off and the row is redrawn; for example, switching on type 3 while unbonded
                    // leaves type 3 off.
                    updateItemChecked(type, false);
                    Toast.makeText(IndicatorLightActivity.this, getString(R.string.notification_bluetooth_tips), Toast.LENGTH_SHORT).show();
                } else {
                    // Only switching on reaches the view model; switching off just leaves the item
                    // disabled until the list is saved on back press.
                    if (isChecked) {
                        notificationViewModel.onNotificationEnabled(type);
                    }

                    Bundle eventParams = new Bundle();
                    eventParams.putBoolean("is_open", isChecked);
                    // The item is resolved by the position the adapter reported, and its name is
                    // only logged when the item is not null.
                    BandNotification bandNotification = notificationAdapter.getItem(position);
                    String notificationName = "";
                    if (null != bandNotification)
                        notificationName = getString(bandNotification.getNameRes());
                    Logger.debug("notificationName: "+notificationName);
                    eventParams.putString("notification_name", notificationName);

                }

            }
        });
    }

    private void setupAccessibilityHint() {
        // Builds one line in which only the middle accessibility text is a clickable span, drawn
        // in the main_main colour.
        SpannableStringBuilder stringBuilder = SpanBuilder.from(getString(R.string.message_accessibility_before))
                .append(getString(R.string.accessibility))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        showFormattedToast(R.string.notification_listener_tips);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(IndicatorLightActivity.this, R.color.main_main));
                    }
                })
                .append(getString(R.string.message_accessibility_after))
                .build();
        binding.tvAccessibilityHint.setText(stringBuilder);
        // SpanMovementMethod makes the span respond to taps, while the view itself is set
        // non-focusable, non-clickable and non-long-clickable.
        binding.tvAccessibilityHint.setMovementMethod(SpanMovementMethod.getInstance());
        binding.tvAccessibilityHint.setFocusable(false);
        binding.tvAccessibilityHint.setClickable(false);
        binding.tvAccessibilityHint.setLongClickable(false);
    }

    private void showFormattedToast(int stringRes) {
        // Opens the notification listener settings first, then shows a long toast whose text is
        // the given format string filled with the app name.
        NotificationListenerSettings.open(this);

        String formatString = String.format(getString(stringRes), getString(R.string.app_name));
        Toasty.showLong(this, formatString);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saving happens after super.onBackPressed and uses the adapter's current items, including
        // any that updateItemChecked reverted.
        notificationViewModel.saveNotifications(notificationAdapter.getData());
    }

    @Override
    protected void loadData() {
        // The touch row is only ever made visible here and never hidden, so it keeps its layout
        // default when smart touch is off.
        if (SmartTouchSettings.isSmartTouchEnabled()) {
            binding.lyIndicatorLight.rlTouchTurn.setVisibility(View.VISIBLE);
        }
        // The hint text depends on whether a vibration intensity is stored.
        if (VibrationSettings.hasVibrationIntensity()) {
            binding.tvIndicatorLightHint.setText(R.string.light_notification_device_vibration_desc);
        } else {
            binding.tvIndicatorLightHint.setText(R.string.light_notification_device_desc);
        }
    }

    public void requestAnswerCallPermission() {
        Logger.debug("requestAnswerCallPermission");
        IndicatorLightPermissions.requestAnswerCall(this);
    }

    public void updateItemChecked(int type, boolean isChecked) {
        List<BandNotification> notificationList = notificationAdapter.getData();
        int position = -1;
        // Linear search for the first row with the matching type: with types [1, 4, 7] and type 4
        // it finds position 1, and an unknown type leaves position at -1 and changes nothing.
        for (int i = 0; i < notificationList.size(); i++) {
            if (notificationList.get(i).getType() == type) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            notificationList.get(position).setEnabled(isChecked);
            notificationAdapter.notifyItemChanged(position);
        }
    }

    public void showListenerDialog() {
        // The dialog cannot be cancelled, so the user has to choose: cancel tells the view model,
        // and turn on opens the listener settings with the tip toast.
        new MaterialDialog.Builder(this)
                .content(R.string.notification_listener_title)
                .cancelable(false)
                .negativeText(R.string.dialog_cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        notificationViewModel.onListenerDialogCancelled();
                    }
                })
                .positiveText(R.string.turn_on)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        showFormattedToast(R.string.notification_listener_tips);
                    }
                })
                .show();
    }

    public void requestReadSmsAccess() {
        IndicatorLightPermissions.requestReadSms(this);
    }

    public void requestCallLogAccess() {
        IndicatorLightPermissions.requestCallLog(this);
    }

    public void checkSmsPermission() {
        // On MIUI the settings page and the tip are shown only on the first call; every call, MIUI
        // or not, then goes on to SmsPermissionHelper.request.
        if (smsTipPending && RomUtils.isMiui()) {
            smsTipPending = false;
            PermissionSettingsPage.open(this);
            Toasty.showLong(this, getString(R.string.miui_customize_sms_permission));
        }

        SmsPermissionHelper.request(this);
    }

    public void showPhoneStatePermissionTip() {
        // The same one-time MIUI tip as checkSmsPermission, but no permission request follows it.
        if (phoneStateTipPending && RomUtils.isMiui()) {
            phoneStateTipPending = false;
            PermissionSettingsPage.open(this);
            Toasty.showLong(this, getString(R.string.miui_phone_state_permission));
        }
    }

    @Override
    protected void setActionBar() {
        new AppBarTitleHelper(binding.bar.appbar);
        // One colour is set on the app bar, the toolbar and the status bar.
        int mainBackgroundColor = ContextCompat.getColor(this, R.color.main_bg_f7);
        binding.bar.appbar.setBackgroundColor(mainBackgroundColor);
        binding.bar.toolbar.setBackgroundColor(mainBackgroundColor);
        StatusBarUtil.setColor(this, mainBackgroundColor);
        setSupportActionBar(binding.bar.toolbar);
        binding.bar.ivTitleBack
                .setOnClickListener((View v) -> onBackPressed());
        binding.bar.tvTitle.setText(R.string.touch_control_indicator_light);
    }

    /**
     * Each of these three hooks continues the pending request at once, without showing a rationale
     * first.
     */
    void onCallPermissionRequest(PermissionCallback callback) {
        callback.proceed();
    }

    void onPhoneStatePermissionRequest(PermissionCallback callback) {
        callback.proceed();
    }

    void onSmsPermissionRequest(PermissionCallback callback) {
        callback.proceed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and grant results to IndicatorLightPermissions; the permission
        // names are not passed on.
        IndicatorLightPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }



}
