/*
 * Builds the ring settings screen: a RecyclerView of menu items from UserSettingViewModel, topped
 * by a header for the bound or unbound ring and an optional smart-touch panel. loadData attaches
 * the adapter, observes the view model's menu list, chooses the device header from stored band
 * state, then registerEvent subscribes to app-wide event streams whose handlers re-render headers,
 * refresh battery and connection text, or rebuild the menu. Firmware info, from stored JSON in
 * onResume or from events, is mapped to a FirmwareModel; depending on its type, the firmware item
 * gets a badge or a non-cancelable upgrade dialog opens. Smart-touch state is kept in step across
 * the smartTouchModel field, the JSON in SmartTouchSettings, and commands sent to the ring through
 * DeviceCommander.
 */
package com.dravelio.ring.user;

import app.dialog.ConfirmDialogBuilder;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.type.CRPReadBookMode;
import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.dialog.BlueToothNameEditTextDialog;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.databinding.FragmentMeBinding;
import com.dravelio.ring.databinding.HeaderDeviceBindBinding;
import com.dravelio.ring.databinding.HeaderDeviceUnbindBinding;
import com.dravelio.ring.databinding.HeaderSmartTouchBinding;
import com.dravelio.ring.user.about.AboutActivity;
import com.dravelio.ring.user.about.WebActivity;
import com.dravelio.ring.user.alarm.AlarmMainActivity;
import com.dravelio.ring.user.camera.GestureCameraActivity;
import com.dravelio.ring.user.customer.CustomerWebActivity;
import com.dravelio.ring.user.device.DeviceScanActivity;
import com.dravelio.ring.user.display.DisplaySettingsActivity;
import com.dravelio.ring.user.findring.FindRingActivity;
import com.dravelio.ring.user.firmware.FirmwareActivity;
import com.dravelio.ring.user.firmware.FirmwareInfoMapper;
import com.dravelio.ring.user.firmware.FirmwareModel;
import com.dravelio.ring.user.firmware.FirmwareUpgradeActivity;
import com.dravelio.ring.user.goalsetting.GoalSettingActivity;
import com.dravelio.ring.user.healthconnect.AndroidFourteenBeforeHealthConnectActivity;
import com.dravelio.ring.user.healthconnect.HealthConnectActivity;
import com.dravelio.ring.user.indicatorlight.IndicatorLightActivity;
import com.dravelio.ring.user.othersetting.OtherSettingActivity;
import com.dravelio.ring.user.profile.ProfileActivity;
import com.dravelio.ring.user.strava.activity.StravaMainActivity;
import com.dravelio.ring.user.strava.dialog.CustomConfirmDialog;
import com.dravelio.ring.user.strava.dialog.Toasty;
import com.dravelio.ring.user.touch.GuideActivity;
import com.dravelio.ring.user.touch.SmartTouchModel;
import com.dravelio.ring.user.touch.SmartTouchSelectDialog;
import com.dravelio.ring.user.touch.SmartTouchTipsDialog;
import com.dravelio.ring.user.wechatsport.WeChatSportActivity;
import com.tomfitpro.ring.R;

import app.data.proxy.BandConfigRepository;
import app.settings.BandSettings;
import app.settings.BatteryPrefs;
import app.settings.DeviceInfoPrefs;
import app.settings.SmartTouchSettings;
import settings.StringHelper;
import app.temperature.PreferenceStore;

import analytics.AnalyticsTracker;

import util.ClickFilter;
import util.DensityUtil;
import app.util.NetworkUtils;
import utils.ScreenUtils;

import java.util.List;

import util.GestureCameraSupport;
import app.util.JsonUtils;

import app.util.ActivityHelper;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import ring.ble.BandInfo;
import ring.ble.BandStateManager;
import ring.ble.BleClientHolder;
import ring.ble.BleConnectionManager;

import app.ble.command.DeviceCommander;

import logging.Logger;

/**
 * Settings tab fragment; it is also the adapter's item-click listener, so menu taps arrive in
 * onItemClick.
 */
public class UserSettingFragment extends BaseDbFragment<FragmentMeBinding> implements OnItemClickListener {

    /**
     * Created once per fragment instance, so it outlives each view; its header views are swapped
     * or appended as the ring is bound, unbound or gains the smart-touch panel.
     */
    private final UserSettingAdapter adapter = new UserSettingAdapter();
    private UserSettingViewModel viewModel;
    /**
     * Latest mapped firmware info, or null after a reset; it is passed as is to FirmwareActivity
     * and FirmwareUpgradeActivity.
     */
    private FirmwareModel firmwareModel;
    private final ClickFilter clickFilter = new ClickFilter();
    /**
     * Bar width in pixels per battery percent, left at 0 until the first updateBattery call. If
     * DensityUtil.dpToPx returns 60 for 20dp, the scale is 0.6 and a 50% reading gives a 30px bar.
     */
    private float batteryBarScale = 0f;
    /**
     * Inflated once in bindDeviceHeader and reused after that; until then it is null, which
     * updateBattery and updateConnectState check for.
     */
    private HeaderDeviceBindBinding deviceBindBinding;
    /**
     * Null until renderSmartTouch inflates the panel; removeSmartTouchHeader sets it back to null.
     */
    private HeaderSmartTouchBinding smartTouchBinding;
    /**
     * Current smart-touch selection. It is loaded from stored JSON, set from ring events or from
     * the selection dialog, and cleared when the panel is removed.
     */
    private SmartTouchModel smartTouchModel;
    private MaterialDialog updateDialog;
    /**
     * Raised by initHeaderByConnection and renderSmartTouch, lowered by removeSmartTouchHeader;
     * onSmartTouchReceived builds the panel only while it is at most 1.
     */
    private int headerCount = 0;

    /**
     * Opens the selection dialog for the list the view model built. The entry whose touch type
     * matches the current model is pre-checked, and for READER it also inherits the current
     * reading mode. On Done the choice is stored as JSON and rendered, then sent to the ring:
     * read-book mode first, only for READER, then the remote-control type.
     */
    private void handleSmartTouchList(List<SmartTouchModel> list) {
        if (smartTouchModel == null) {
            return;
        }
        SmartTouchSelectDialog selectDialog = new SmartTouchSelectDialog(requireContext());
        selectDialog.setOnDoneClickListener(touchModel -> {
            SmartTouchSettings.setSmartTouchModel(JsonUtils.toJson(touchModel));
            renderSmartTouchInfo(touchModel);
            if (touchModel.getTouchType() == CRPRemoteControlType.READER) {
                DeviceCommander.getInstance().sendReadBookMode(touchModel.getReadBookMode());
            }
            DeviceCommander.getInstance().sendRemoteControlType(touchModel.getTouchType());
        });
        selectDialog.show();

        // Every entry with the same touch type as the current model is checked; the others keep
        // whatever checked state the view model gave them.
        for (SmartTouchModel model : list) {
            if (model.getTouchType() == smartTouchModel.getTouchType()) {
                model.setChecked(true);
                if (smartTouchModel.getTouchType() == CRPRemoteControlType.READER) {
                    model.setReadBookMode(smartTouchModel.getReadBookMode());
                }
            }
        }
        selectDialog.setMode(smartTouchModel.getMode());
        selectDialog.setSmartTouchList(list);
    }

    private void dismissUpdateDialog() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    /**
     * 获取连接状态
     *
     * @return 10 蓝牙未开启，2 已连接，1 未连接
     */
    private int getConnectState() {
        // Disabled Bluetooth is checked first, so it wins over the connection state; for example,
        // Bluetooth off with a stale connection flag still returns 10.
        if (!BleClientHolder.getClient().isBluetoothEnable()) {
            return 10;
        } else {
            if (BleConnectionManager.getInstance().isConnected()) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    /**
     * Sets the switch and shows the type row before filling in the texts; updateScreenSize is
     * asked of the view model with the current context.
     */
    private void showSmartTouch(SmartTouchModel smartTouchModel) {
        Logger.debug("dev initSmartTouch");
        viewModel.updateScreenSize(requireContext());
        smartTouchBinding.sbtnSmartTouch.setChecked(smartTouchModel.isChecked());
        smartTouchBinding.llHomeUserTouchType.setVisibility(View.VISIBLE);
        renderSmartTouchInfo(smartTouchModel);
    }

    /**
     * Battery is checked before connection, and each check shows its own tip dialog before
     * returning true. A reading of 5 gives the low-battery tip; a reading of 6 while disconnected
     * gives the connection tip. A negative reading also counts as at most 5.
     */
    private boolean isSmartTouchBlocked() {
        if (BatteryPrefs.getBattery() <= 5) {
            SmartTouchTipsDialog smartTouchTipsDialog = new SmartTouchTipsDialog(requireContext());
            smartTouchTipsDialog.show();
            smartTouchTipsDialog.setTips(R.string.dialog_device_cant_user_touch_battery_low);
            return true;
        }

        if (getConnectState() != 2) {
            SmartTouchTipsDialog smartTouchTipsDialog = new SmartTouchTipsDialog(requireContext());
            smartTouchTipsDialog.show();
            smartTouchTipsDialog.setTips(R.string.dialog_device_touch_connnected);
            return true;
        }

        return false;
    }

    /**
     * One-shot flag. A missing key reads as true, and the flag is written false before the guide
     * starts, so the guide opens on the first enable only.
     */
    private void showGuideOnFirstOpen() {
        boolean isFirstOpen = PreferenceStore.getInstance()
                .getBoolean("first_open_smart_touch", true);
        if (isFirstOpen) {
            PreferenceStore.getInstance().putBoolean("first_open_smart_touch", false);
            openGuideActivity();
        }
    }

    /**
     * The event payload is ignored; any emission rebuilds the menu.
     */
    private void onDataRefresh(Boolean o) {
        viewModel.buildMenuItems();
    }

    /**
     * The list content is ignored; the menu is rebuilt from the view model's own sources.
     */
    private void onListRefresh(List list) {
        viewModel.buildMenuItems();
    }

    /**
     * Only ever shows the edit icon; a false value leaves it as it is, and renderBattery sets it
     * again from connection and name-editable state.
     */
    private void onEditVisibleChanged(Boolean editable) {
        if (editable) {
            deviceBindBinding.ivUserDeviceEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The header name changes only on a true event and only when a non-empty name is stored.
     */
    private void onDeviceNameChanged(Boolean changed) {
        if (changed) {
            String name = BandSettings.getBoundDeviceName();
            if (!TextUtils.isEmpty(name)) {
                deviceBindBinding.tvUserDeviceName.setText(name);
            }
        }
    }

    /**
     * State 0 rebuilds the menu. Any state other than 2 turns gesture-camera support off and, when
     * a MAC address is stored, asks the view model to bond with it again. The status text and
     * battery are refreshed in every case; for example, state 1 disables the camera, rebonds and
     * then shows "connecting".
     */
    private void onConnectStateChanged(Integer state) {
        if (state == 0) {
            viewModel.buildMenuItems();
        }
        if (state != 2) {
            GestureCameraSupport.setEnabled(false);
            if (!StringHelper.isEmpty(BandSettings.getMacAddress())) {
                viewModel.bondDevice(BandSettings.getMacAddress());
            }
        }
        refreshDeviceStatus();
    }

    /**
     * On unbind, firmware state and any upgrade dialog are cleared before the unbound header
     * replaces the device header, and then the menu is rebuilt without device items.
     */
    private void onBoundChanged(Boolean bound) {
        if (bound) {
            renderBoundDevice();
        } else {
            resetFirmwareState();
            bindUnboundHeader();
            viewModel.buildMenuItems();
        }
    }

    private void onReconnectChanged(Boolean reconnecting) {
        if (!reconnecting) {
            refreshDeviceStatus();
        }
    }

    /**
     * A null version info clears the badge and dialog; otherwise the mapped model decides between
     * badge, dialog or reset.
     */
    private void onFirmwareVersionChanged(CRPFirmwareVersionInfo info) {
        if (info == null) {
            resetFirmwareState();
        } else {
            renderNewFirmware(FirmwareInfoMapper.toFirmwareModel(info));
        }
    }

    /**
     * Any firmware update event, whatever its value, clears the badge, the model and the dialog.
     */
    private void onUpdateChanged(Boolean o) {
        resetFirmwareState();
    }

    /**
     * Static because it only sends a command. Only selecting the user tab queries the ring; the
     * answer comes back through smartTouchEvent to onSmartTouchReceived.
     */
    private static void onTabItemSelected(Bundle tab) {
        if (tab.getInt("extra_tab_item_id") == R.id.navigation_user) {
            DeviceCommander.getInstance().querySmartTouchStatus();
        }
    }

    /**
     * When the "is_smart_touch_off" preference is true, incoming models are only logged. Otherwise
     * the model is kept, the panel is built if needed, and the received model is rendered.
     * renderSmartTouch reloads the field from stored JSON, so the renderSmartTouchInfo call
     * afterwards puts the received model back.
     */
    private void onSmartTouchReceived(SmartTouchModel smartTouchModel) {
        Logger.debug("dev getSmartTouch");
        boolean isSmartTouchOff = PreferenceStore.getInstance().getBoolean(
                "is_smart_touch_off",
                false
        );
        Logger.debug("dev isSmartTouchOff = " + isSmartTouchOff);
        if (isSmartTouchOff) {
            Logger.debug("dev !BandSmartTouchProvider.hasSmartTouch()");
        } else {
            this.smartTouchModel = smartTouchModel;
            // With only the device header counted (1), the panel is built and the count becomes 2,
            // so later events just update the panel's texts.
            if (headerCount <= 1) {
                renderSmartTouch();
            }
            renderSmartTouchInfo(smartTouchModel);
        }
    }

    private void onRemoveDeviceClick(View v) {
        showRemoveDeviceDialog();
        AnalyticsTracker.getInstance().logEvent("Click_Remove_Device");
    }

    private void onAddDeviceClick(View v) {
        startActivity(DeviceScanActivity.getCallingIntent(requireActivity()));
        AnalyticsTracker.getInstance().logEvent("Click_Add_Device");
    }

    /**
     * Enabling runs in order: the block check, the first-time guide, a rebond with the stored MAC,
     * the enable command to the ring, the stored flag, then showing the type row. Disabling hides
     * the row first, then sends and stores the off state.
     */
    private void onSmartTouchToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // If blocked, nothing is sent to the ring, the switch goes back off and the type row
            // stays as it was.
            if (isSmartTouchBlocked()) {
                // Puts the switch back to off after a block.
                smartTouchBinding.sbtnSmartTouch.setCheckedNoEvent(false);
                return;
            }
            showGuideOnFirstOpen();
            if (!StringHelper.isEmpty(BandSettings.getMacAddress())) {
                viewModel.bondDevice(BandSettings.getMacAddress());
            }
            DeviceCommander.getInstance().setSmartTouchEnabled(true);
            SmartTouchSettings.setSmartTouchEnabled(true);
            smartTouchBinding.llHomeUserTouchType.setVisibility(View.VISIBLE);
            viewModel.updateScreenSize(requireContext());
        } else {
            smartTouchBinding.llHomeUserTouchType.setVisibility(View.GONE);
            DeviceCommander.getInstance().setSmartTouchEnabled(false);
            SmartTouchSettings.setSmartTouchEnabled(false);
        }
    }

    private void onEditNameClick(View v) {
        showBluetoothNameDialog();
    }

    /**
     * The dialog and the chosen action are ignored; this only goes through the same checks as a
     * manual upgrade tap.
     */
    private void onUpdateConfirmed(MaterialDialog dialog, DialogAction which) {
        onFirmwareUpgradeClick();
    }

    /**
     * Unbinds through ActivityHelper, clears the firmware model and badge, then rebuilds the menu.
     */
    private void onRemoveConfirmed(MaterialDialog dialog, DialogAction which) {
        ActivityHelper.unbindDevice(requireContext());
        clearFirmwareState();
        viewModel.buildMenuItems();
    }

    /**
     * Static because it uses only stored settings. The stored config's broadcast name is sent to
     * the ring together with the stored MAC, then saved as the local device name.
     */
    private static void restoreDefaultBluetoothName() {
        // If no stored config matches the ring's model, nothing is sent.
        BandConfigEntity bandConfig = new BandConfigRepository().getByFirmwareType(BandSettings.getBandFirmwareType());
        if (bandConfig != null) {
            DeviceCommander.getInstance().sendBluetoothName(bandConfig.getBroadcastName(), BandSettings.getMacAddress());
            BandSettings.saveBoundDeviceName(bandConfig.getBroadcastName());
        }
    }

    /**
     * Clears the model and the firmware badge but leaves the upgrade dialog open;
     * resetFirmwareState also dismisses it.
     */
    private void clearFirmwareState() {
        firmwareModel = null;
        updateFirmwareItem(false);
    }

    /**
     * Values above 100 are clamped, so 150 shows "100" and a bar of 100 × scale pixels. When
     * charging, the bar is drawn full width with the charging drawable and the text is hidden.
     * When disconnected, grey drawables are used and the bar width is left unchanged. The edit
     * icon shows only when connected and the name is editable, and its click listener is set again
     * on every call.
     */
    private void renderBattery(int battery) {
        boolean isCharging = false;

        // 电量为负表示正在充电
        if (battery < 0) {
            isCharging = true;
            battery = 1;
        } else if (100 < battery) {
            battery = 100;
        }
        if (BleConnectionManager.getInstance().isConnected()) {
            deviceBindBinding.rlUserBandBattery.setBackgroundResource(R.drawable.ic_battery_0);
            if (isCharging) {
                deviceBindBinding.ivUserDeviceBattery.setBackgroundResource(R.drawable.ic_battery_charging);
                deviceBindBinding.tvUserDeviceBattery.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams =
                        deviceBindBinding.ivUserDeviceBattery.getLayoutParams();
                layoutParams.width = (int) (100 * batteryBarScale);
                deviceBindBinding.ivUserDeviceBattery.setLayoutParams(layoutParams);
            } else {
                deviceBindBinding.ivUserDeviceBattery.setBackgroundResource(R.drawable.ic_battery_1);
                deviceBindBinding.tvUserDeviceBattery.setText(battery + getString(R.string.percent_unit));
                deviceBindBinding.tvUserDeviceBattery.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams =
                        deviceBindBinding.ivUserDeviceBattery.getLayoutParams();
                layoutParams.width = (int) (battery * batteryBarScale);
                deviceBindBinding.ivUserDeviceBattery.setLayoutParams(layoutParams);
            }
        } else {
            deviceBindBinding.rlUserBandBattery.setBackgroundResource(R.drawable.ic_battery_d_0);
            deviceBindBinding.ivUserDeviceBattery.setBackgroundResource(R.drawable.ic_battery_d_1);
            deviceBindBinding.tvUserDeviceBattery.setVisibility(View.GONE);
        }

        if (BleConnectionManager.getInstance().isConnected()
                && DeviceInfoPrefs.isNameEditable()) {
            deviceBindBinding.ivUserDeviceEdit.setVisibility(View.VISIBLE);
        } else {
            deviceBindBinding.ivUserDeviceEdit.setVisibility(View.GONE);
        }

        String name = BandSettings.getBoundDeviceName();
        if (!TextUtils.isEmpty(name)) {
            deviceBindBinding.tvUserDeviceName.setText(name);
        }
        deviceBindBinding.ivUserDeviceEdit.setOnClickListener(this::onEditNameClick);
    }

    /**
     * If BandStateManager has no current band, the screen falls back to the unbound header and the
     * stored binding is removed. Otherwise bindDeviceHeader must run first, since it inflates
     * deviceBindBinding, which the following lines fill with the name, address and image before
     * the menu, status and smart-touch query are refreshed.
     */
    private void renderBoundDevice() {
        BandInfo bandInfo = BandStateManager.getInstance().getCurrentBand();
        if (bandInfo == null) {
            bindUnboundHeader();
            ActivityHelper.unbindDevice(requireContext());
            return;
        }
        bindDeviceHeader();
        deviceBindBinding.tvUserDeviceName.setText(bandInfo.getBroadcastName());
        deviceBindBinding.tvUserDeviceAddress.setText(bandInfo.getDisplayName());
        bandInfo.loadImage(deviceBindBinding.ivUserDeviceScreenshot, bandInfo.getBandType());

        viewModel.buildMenuItems();
        refreshDeviceStatus();
        viewModel.querySmartTouch();
    }

    /**
     * Does nothing until the device header exists. The scale needs an activity for the dp
     * conversion, so it is computed on the first call that has one and reused after that.
     */
    private void updateBattery(int battery) {
        if (null == deviceBindBinding) {
            return;
        }
        if (batteryBarScale <= 0f) {
            batteryBarScale =
                    DensityUtil.dpToPx(requireActivity(), 20f)
                            / 100f;
            renderBattery(battery);
        } else {
            renderBattery(battery);
        }
    }

    /**
     * Confirm sends the new name to the ring with the stored MAC and saves it locally; Restore
     * opens a second dialog instead of changing anything.
     */
    private void showBluetoothNameDialog() {
        new BlueToothNameEditTextDialog(getContext()).setListener(new BlueToothNameEditTextDialog.NameInputListener() {
            @Override
            public void onRestore() {
                showRestoreNameDialog();
            }

            @Override
            public void onConfirm(String name) {
                Logger.debug("showBluetoothNameEditDialog: " + name);
                DeviceCommander.getInstance().sendBluetoothName(name, BandSettings.getMacAddress());
                BandSettings.saveBoundDeviceName(name);
            }
        }).show();
    }

    /**
     * The adapter's positions count headers before the data, so the list index is shifted. With
     * two headers, item index 3 is refreshed at adapter position 5. Only the first matching item
     * is updated.
     */
    private void updateCustomerServiceItem(boolean unread) {
        List<UserItemModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            UserItemModel model = data.get(i);
            if (model.getSettingType() == UserItemModel.SettingType.CUSTOMER_SERVICE) {
                model.setShowBadge(unread);
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * Same header offset as for the customer-service item; only the first FIRMWARE item gets the
     * badge state.
     */
    private void updateFirmwareItem(boolean showBadge) {
        List<UserItemModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            UserItemModel model = data.get(i);
            if (model.getSettingType() == UserItemModel.SettingType.FIRMWARE) {
                model.setShowBadge(showBadge);
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * Unlike the global events below, the two view-model streams carry data requested by this
     * fragment: unread state and the smart-touch choices built for the selection dialog.
     */
    private void registerEvent() {
        viewModel.getCustomerServiceUnread().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean unread) {
                updateCustomerServiceItem(unread);
            }
        });

        viewModel.getSmartTouchModels().observe(getViewLifecycleOwner(), new Observer<List<SmartTouchModel>>() {
            @Override
            public void onChanged(List<SmartTouchModel> list) {
                handleSmartTouchList(list);
            }
        });

        // Every observer here is bound to the view's lifecycle: this runs again each time the view
        // is made anew, and each view observes once.
        RingApplication.events.connectionState.observe(getViewLifecycleOwner(), this::onConnectStateChanged);

        RingApplication.events.bindResult.observe(getViewLifecycleOwner(), this::onBoundChanged);

        RingApplication.events.battery.observe(getViewLifecycleOwner(), battery -> updateBattery(battery));

        RingApplication.events.reconnectEvent.observe(getViewLifecycleOwner(), this::onReconnectChanged);

        RingApplication.events.firmwareVersionEvent.observe(getViewLifecycleOwner(), this::onFirmwareVersionChanged);

        RingApplication.events.firmwareUpdateEvent.observe(getViewLifecycleOwner(), this::onUpdateChanged);

        // Static method reference; this handler does not touch the view.
        RingApplication.events.tabSelected.observe(getViewLifecycleOwner(),
                UserSettingFragment::onTabItemSelected
        );

        RingApplication.events.smartTouchEvent.observe(getViewLifecycleOwner(), this::onSmartTouchReceived);

        RingApplication.events.notificationListEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean notificationList) {
                Logger.debug("dev update notificationList");
                viewModel.buildMenuItems();
            }
        });

        RingApplication.events.dataRefreshEvent.observe(getViewLifecycleOwner(), this::onDataRefresh);

        RingApplication.events.listRefreshEvent.observe(getViewLifecycleOwner(), this::onListRefresh);
        RingApplication.events.menuRefreshEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                viewModel.buildMenuItems();
            }
        });
        RingApplication.events.alertDeviceInfoSupported.observe(getViewLifecycleOwner(), this::onEditVisibleChanged);

        RingApplication.events.deviceNameEvent.observe(getViewLifecycleOwner(), this::onDeviceNameChanged);
    }

    /**
     * Returns early while a dialog is showing, so repeated firmware events never stack dialogs.
     * The dialog cannot be cancelled by back or an outside tap; it closes through its only button
     * or through resetFirmwareState.
     */
    private void showFirmwareUpgradeDialog(String version, String changeNote) {
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        updateDialog = new MaterialDialog.Builder(requireActivity())
                .title(version)
                .content(changeNote)
                .positiveText(R.string.firmware_upgrade_title)
                .onPositive(this::onUpdateConfirmed)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();
    }

    private void showRemoveDeviceDialog() {
        new ConfirmDialogBuilder(requireContext())
                .title(R.string.device_bound_remove_watch_hint)
                .positiveText(R.string.tip_remove_device)
                .onPositive(this::onRemoveConfirmed)
                .negativeText(R.string.dialog_cancel)
                .show();
    }

    /**
     * The OK callback is the static restoreDefaultBluetoothName; Cancel does nothing else.
     */
    private void showRestoreNameDialog() {

        CustomConfirmDialog restoreNameDialog = new CustomConfirmDialog(getContext());
        restoreNameDialog.setTitleTxt(R.string.bluetooth_restore_default_name);
        restoreNameDialog.setContentTxt(R.string.bluetooth_restore_default_name_hint);
        restoreNameDialog.setCancelTxt(R.string.dialog_cancel);
        restoreNameDialog.setOkTxt(R.string.bluetooth_restore_default_name_confirm);
        restoreNameDialog.show();

        restoreNameDialog.setOnOkClick(UserSettingFragment::restoreDefaultBluetoothName);
    }

    /**
     * Checks run in order (connection, battery, network), and only the first failing one shows its
     * toast; for example, a disconnected ring with low battery shows only the send-failure toast.
     */
    private void onFirmwareUpgradeClick() {
        if (!BleConnectionManager.getInstance().isConnected()) {
            showSendFailToast();
            return;
        }

        if (BatteryPrefs.isBatteryLow()) {
            showLowBatteryToast();
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
            showNetDisconnectedToast();
            return;
        }

        startFirmwareUpgrade();
    }

    /**
     * guide_mode 1 is the mode used both for the first-enable guide and for the tips icon.
     */
    private void openGuideActivity() {
        Intent intent = new Intent(requireActivity(), GuideActivity.class);
        intent.putExtra("guide_mode", 1);
        startActivity(intent);
    }

    /**
     * headerCount drops by one on each call, whether or not a panel was attached; with no band at
     * startup it goes 0, −1, then 0 after initHeaderByConnection. The model and binding are
     * cleared, so the next renderSmartTouch inflates a fresh panel.
     */
    private void removeSmartTouchHeader() {
        headerCount--;
        if (null != smartTouchBinding) {
            adapter.removeHeaderView(smartTouchBinding.getRoot());
            smartTouchModel = null;
            smartTouchBinding = null;
        }
    }

    /**
     * Any state other than 2 or 10, such as 1, shows "connecting". Only the connected and
     * Bluetooth-off states post a resolved signal, and postValue delivers it asynchronously on the
     * main thread.
     */
    private void updateConnectState(int state) {

        int stateResourceId = R.string.ble_connecting;
        switch (state) {
            case 2:
                RingApplication.events.connectStateResolvedEvent.postValue(true);
                stateResourceId = R.string.ble_connected;
                break;
            case 10:
                RingApplication.events.connectStateResolvedEvent.postValue(true);
                stateResourceId = R.string.ble_disable;
                break;
        }

        if (null != deviceBindBinding) {
            deviceBindBinding.tvUserDeviceConnectState.setText(stateResourceId);
        }
    }

    private void showSendFailToast() {
        Toasty.showLong(requireActivity(), getString(R.string.band_setting_send_fail));
    }

    /**
     * The click listener is set again on each call. setHeaderView replaces the header in the first
     * slot, so the bound and unbound headers swap in place rather than stacking.
     */
    private void bindDeviceHeader() {
        if (deviceBindBinding == null) {
            deviceBindBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_device_bind, binding.rcvUserBandOptions, false);
        }
        deviceBindBinding.btnUserRemoveDevice.setOnClickListener(this::onRemoveDeviceClick);
        adapter.setHeaderView(deviceBindBinding.getRoot());
    }

    /**
     * The model is stored before it is checked. Type 0 badges the firmware item, type 2 opens the
     * upgrade dialog, and any other type resets the state, which sets the model just stored back
     * to null.
     */
    private void renderNewFirmware(FirmwareModel model) {
        this.firmwareModel = model;
        Logger.debug("renderBandNewFirmwareVersion newBandFirmwareModel: " + JsonUtils.toJson(model));
        int type = model.getType();
        if (type == 0) {
            updateFirmwareItem(true);
        } else if (type == 2) {
            showFirmwareUpgradeDialog(model.getVersion(), model.getChangeNote());
        } else {
            resetFirmwareState();
        }
    }

    private void resetFirmwareState() {
        clearFirmwareState();
        dismissUpdateDialog();
    }

    /**
     * Taps that come too soon after the previous one are dropped by clickFilter. position indexes
     * getData() directly, and each setting type opens its own screen; unhandled types do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (clickFilter.isFastClick()) {
            return;
        }

        List<UserItemModel> data = adapter.getData();
        UserItemModel model = data.get(position);

        switch (model.getSettingType()) {
            case GOAL:
                startActivity(new Intent(requireActivity(), GoalSettingActivity.class));
                break;
            case PROFILE:
                startActivity(ProfileActivity.newIntent(requireActivity(), false));
                break;
            case OTHERS:
                startActivity(new Intent(requireActivity(), OtherSettingActivity.class));
                break;
            case GESTURE_CAMERA:
                startActivity(new Intent(getContext(), GestureCameraActivity.class));
                break;
            case FIRMWARE:
                Logger.debug("startActivity FIRMWARE newBandFirmwareModel: "
                        + JsonUtils.toJson(firmwareModel));
                startActivity(FirmwareActivity.newIntent(requireActivity(), firmwareModel, false));
                break;
            case WECHART_SPORT:
                startActivity(new Intent(requireActivity(), WeChatSportActivity.class));
                break;
            case ABOUT:
                startActivity(new Intent(requireActivity(), AboutActivity.class));
                break;
            case CUSTOMER_SERVICE:
                startActivity(
                        CustomerWebActivity.newIntent(getContext(), "https://access.vendor.example")
                );
                break;
            case INDICATOR_LIGHT:
                startActivity(new Intent(requireActivity(), IndicatorLightActivity.class));
                break;
            case STRAVA:
                startActivity(new Intent(getContext(), StravaMainActivity.class));
                break;
            case ALARM:
                startActivity(new Intent(getContext(), AlarmMainActivity.class));
                break;
            case SEARCH_RING:
                startActivity(new Intent(getContext(),FindRingActivity.class));
                break;
            case BACKGROUNB_RUN:
                // The web page title is the tapped item's own title resource.
                startActivity(WebActivity.newIntentWithAppName(getContext(),getString(model.getTitleRes()), "Smart Ring", "https://sdk.vendor.example/backend/"));
                break;
            case DISPLAY_SETTING:
                startActivity(new Intent(requireActivity(), DisplaySettingsActivity.class));
                break;
            case DEVICE_USER_GUIDE:
                startActivity(WebActivity.newIntent(getContext(), getString(R.string.user_guide_title), "https://cdn.vendor.example/guide/guide.html"));
                break;
            case HEALTH_CONNECT:
                Intent intent;
                // Android 14 (API 34) and later use HealthConnectActivity; older versions use the
                // activity built for them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    intent = new Intent(requireContext(), HealthConnectActivity.class);
                } else {
                    intent = AndroidFourteenBeforeHealthConnectActivity.getCallingIntent(getContext());
                }
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Called from onResume, so stored firmware info is re-checked each time the screen returns;
     * nothing happens when the stored JSON parses to null.
     */
    public void renderFirmwareVersion() {
        CRPFirmwareVersionInfo bandFirmwareVersionInfo = JsonUtils.fromJson(
                BandSettings.getFirmwareVersionInfo(),
                CRPFirmwareVersionInfo.class
        );
        if (bandFirmwareVersionInfo == null) {
            return;
        }
        Logger.debug("renderFirmwareVersion CRPFirmwareVersionInfo: " + bandFirmwareVersionInfo);
        renderNewFirmware(FirmwareInfoMapper.toFirmwareModel(bandFirmwareVersionInfo));
    }

    /**
     * Passes the current firmwareModel, which can be null after a reset.
     */
    public void startFirmwareUpgrade() {
        startActivity(FirmwareUpgradeActivity.newIntent(requireActivity(), firmwareModel, true));
    }

    /**
     * Whichever header is chosen, the count rises by one for the device header.
     */
    public void initHeaderByConnection() {
        if (BandSettings.isBandActive()) {
            renderBoundDevice();
        } else {
            bindUnboundHeader();
        }
        headerCount++;
    }

    public void showLowBatteryToast() {
        Toasty.showLong(requireActivity(), getString(R.string.measure_low_battery_hint));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    public void showNetDisconnectedToast() {
        Toasty.showLong(requireActivity(), getString(R.string.net_disconnected));
    }

    /**
     * Inflates a new unbound header on every call and puts it in the first slot, then drops the
     * smart-touch panel, which only exists while a ring is bound.
     */
    public void bindUnboundHeader() {
        HeaderDeviceUnbindBinding unbindBinding = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.header_device_unbind,
                binding.rcvUserBandOptions,
                false
        );
        unbindBinding.btnBoundDevice.setOnClickListener(this::onAddDeviceClick);
        adapter.setHeaderView(unbindBinding.getRoot());
        removeSmartTouchHeader();
    }

    /**
     * The list's top margin is set to the status-bar height so the content starts below it; the
     * other margins are set to 0.
     */
    @Override
    protected void initBinding() {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(requireContext());
        ViewGroup.MarginLayoutParams layoutParams
                = (ViewGroup.MarginLayoutParams) binding.rcvUserBandOptions.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        binding.rcvUserBandOptions.setLayoutParams(layoutParams);
    }

    @Override
    protected void initViewModel() {
        viewModel = new ViewModelProvider(this).get(UserSettingViewModel.class);
    }

    /**
     * The panel is built only when stored JSON yields a model. An existing panel is removed before
     * being added again, so it never appears twice. The binding is reused if present, the switch
     * state shows the type row only when checked, and the panel is appended after the device
     * header.
     */
    public void renderSmartTouch() {
        Logger.debug("dev renderSmartTouch");
        String json = SmartTouchSettings.getSmartTouchModel();
        smartTouchModel = JsonUtils.fromJson(json, SmartTouchModel.class);
        if (smartTouchModel == null) {
            Logger.debug("dev smartTouchModel == null");
            Logger.debug("dev json == " + json);
            return;
        }
        if (null != smartTouchBinding) {
            adapter.removeHeaderView(smartTouchBinding.getRoot());
        }
        if (smartTouchBinding == null) {
            smartTouchBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.header_smart_touch,
                    binding.rcvUserBandOptions, false);
        }
        if (smartTouchModel.isChecked()) {
            showSmartTouch(smartTouchModel);
        }
        headerCount++;

        smartTouchBinding.ivHomeUserTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGuideActivity();
            }
        });

        smartTouchBinding.sbtnSmartTouch.setOnCheckedChangeListener(this::onSmartTouchToggled);

        smartTouchBinding.llHomeUserTouchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the view model for the choices of the current mode; the list comes back
                // through getSmartTouchModels to handleSmartTouchList.
                viewModel.buildSmartTouchModels(smartTouchModel.getMode());
            }
        });
        adapter.addHeaderView(smartTouchBinding.getRoot());
    }

    /**
     * Null is ignored. Mode 0 and 1 pick the panel title, and other modes leave it unchanged. For
     * READER, the gesture text depends on the reading mode and the mode: mode 1 with PAGE_UP_DOWN
     * shows the swipe-down text, and mode 0 with another reading mode shows the left-and-right
     * slide text. Other types show the model's own active text.
     */
    public void renderSmartTouchInfo(SmartTouchModel smartTouchModel) {
        if (smartTouchModel != null) {
            Logger.debug("renderSmartTouchInfo smartTouchModel: " + smartTouchModel.toString());
            this.smartTouchModel = smartTouchModel;
            smartTouchBinding.tvHomeUserTouchType.setText(smartTouchModel.getName());
            if (smartTouchModel.getMode() == 0) {
                smartTouchBinding.tvHomeUserTouch.setText(R.string.touch_control_title);
            } else if (smartTouchModel.getMode() == 1) {
                smartTouchBinding.tvHomeUserTouch.setText(R.string.tap_motion_title);
            }
            if (smartTouchModel.getTouchType() == CRPRemoteControlType.READER) {
                if (smartTouchModel.getReadBookMode() == CRPReadBookMode.PAGE_UP_DOWN) {
                    int resId = smartTouchModel.getMode() == 0 ?
                            R.string.touch_control_slide_up_and_down :
                            R.string.tap_motion_swipe_down;
                    smartTouchBinding.tvHomeUserTouchActive.setText(resId);
                } else {
                    int resId = smartTouchModel.getMode() == 0 ?
                            R.string.touch_control_slide_left_and_right :
                            R.string.tap_motion_swipe_right;
                    smartTouchBinding.tvHomeUserTouchActive.setText(resId);
                }
            } else {
                smartTouchBinding.tvHomeUserTouchActive.setText(smartTouchModel.getActive());
            }
        }
    }

    /**
     * The adapter is attached before the menu is observed. The header is set before registerEvent,
     * because LiveData delivers the latest value to a new observer once active, so handlers may
     * run right away and expect a header.
     */
    @Override
    protected void loadData() {
        adapter.setOnItemClickListener(this);

        binding.rcvUserBandOptions.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcvUserBandOptions.setAdapter(adapter);

        viewModel.getMenuItems().observe(getViewLifecycleOwner(), adapter::setNewInstance);
        initHeaderByConnection();

        registerEvent();
    }

    /**
     * Only the main binding is released; the header bindings stay in their fields until replaced.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("UserSetting onResume");
        renderFirmwareVersion();
    }

    /**
     * Re-reads the live connection state and the stored battery level; both header updates do
     * nothing while the device header has not been inflated.
     */
    public void refreshDeviceStatus() {
        updateConnectState(getConnectState());
        updateBattery(BatteryPrefs.getBattery());
    }
}
