package com.dravelio.ring.user;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;
import com.dravelio.ring.user.touch.SmartTouchModel;
import com.tomfitpro.ring.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.settings.AlarmFeature;
import app.settings.BandNotificationSettings;
import app.settings.BandSettings;
import app.settings.CustomDisplayChecker;
import app.settings.VibrationSettings;

import app.api.PolluxApiClient;

import ring.ble.BleClientHolder;
import ring.ble.BleConnectionManager;

import util.GestureCameraSupport;
import app.util.JsonUtils;

import app.rx.SchedulerProvider;

import io.reactivex.functions.Consumer;

import app.ble.command.DeviceCommander;
import device.BondManager;

import logging.Logger;

import app.rx.IoSchedulers;

public class UserSettingViewModel extends ViewModel {

    MutableLiveData menuItems = new MutableLiveData();
    MutableLiveData customerServiceUnread = new MutableLiveData();

    MutableLiveData smartTouchModels = new MutableLiveData();

    public UserSettingViewModel() {
        buildMenuItems();
        queryCustomerServiceUnread();
    }

    @SuppressLint({"MissingPermission", "CheckResult"})
    public void bondDevice(String mac){
        Observable.just(mac)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String mac){
                    Logger.debug("xq blePair ");
                    BluetoothDevice mRemoteDevice = BleClientHolder.getClient().getBleDevice(mac).getBluetoothDevice();
                    Logger.debug("xq device.getBondState() =" + mRemoteDevice.getBondState());
                    // Only start pairing when the device is not bonded yet.
                    if (mRemoteDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                        boolean paired = new BondManager().createBond(mRemoteDevice);
                        RingApplication.events.bondResult.postValue(Boolean.valueOf(paired));
                        Logger.debug("xq createBond: " + paired);
                    }
                }
            });
    }

    public MutableLiveData getCustomerServiceUnread() {
        return customerServiceUnread;
    }

    public MutableLiveData getSmartTouchModels() {
        return smartTouchModels;
    }

    public LiveData<List<UserItemModel>> getMenuItems() {
        return menuItems;
    }

    public void querySmartTouch() {
        Logger.debug("xq querySmartTouch");
        DeviceCommander.getInstance().querySmartTouch();
    }


    public void updateScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        DeviceCommander.getInstance().sendScreenSize(width, height);
    }

    public void buildSmartTouchModels(int mode) {
        smartTouchModels.setValue(listSmartTouchModels(mode));
    }

    /** What smart touch can control in this mode. */
    public static List listSmartTouchModels(int mode) {
        List smartTouchModelList = new ArrayList();
        SmartTouchModel shortVideoModel = new SmartTouchModel();
        shortVideoModel.setIcon(R.drawable.ic_operation_guide_video);
        shortVideoModel.setName(R.string.touch_control_short_video);
        shortVideoModel.setActive(mode == 0 ? R.string.touch_control_swipe_up_and_down_double_click : R.string.tap_motion_switch_down);
        shortVideoModel.setTouchType(CRPRemoteControlType.SHORT_VIDEO);
        shortVideoModel.setMode(mode);
        smartTouchModelList.add(shortVideoModel);

        SmartTouchModel readModel = new SmartTouchModel();
        readModel.setIcon(R.drawable.ic_operation_guide_read);
        readModel.setName(R.string.touch_control_read);
        readModel.setActive(mode == 0 ? R.string.touch_control_slide_up_and_down : R.string.tap_motion_page_down);
        readModel.setTouchType(CRPRemoteControlType.READER);
        readModel.setMode(mode);
        smartTouchModelList.add(readModel);

        SmartTouchModel musicModel = new SmartTouchModel();
        musicModel.setIcon(R.drawable.ic_operation_guide_music);
        musicModel.setName(R.string.touch_control_music);
        musicModel.setActive(mode == 0 ? R.string.touch_control_swipe_up_and_down_double_click :  R.string.tap_motion_switch_down);
        musicModel.setTouchType(CRPRemoteControlType.PLAYER);
        musicModel.setMode(mode);
        smartTouchModelList.add(musicModel);


        // The camera control is only offered in touch mode.
        if (mode == 0) {
            SmartTouchModel cameraModel = new SmartTouchModel();
            cameraModel.setIcon(R.drawable.ic_operation_guide_photo);
            cameraModel.setName(R.string.touch_control_photograph);
            cameraModel.setActive(mode == 0 ? R.string.touch_control_double_click: R.string.tap_motion_photograph);
            cameraModel.setTouchType(CRPRemoteControlType.CAMERA);
            cameraModel.setMode(mode);
            smartTouchModelList.add(cameraModel);
        }

        SmartTouchModel pptModel = new SmartTouchModel();
        pptModel.setIcon(R.drawable.ic_operation_guide_slide);
        pptModel.setName(R.string.touch_control_slideshow);
        pptModel.setActive(mode == 0 ? R.string.touch_control_slide_up_and_down : R.string.tap_motion_page_down);
        pptModel.setTouchType(CRPRemoteControlType.PPT);
        pptModel.setMode(mode);
        smartTouchModelList.add(pptModel);

        return smartTouchModelList;
    }

    public void buildMenuItems() {
        List<UserItemModel> userItemModels = new ArrayList<>();

        if (BandNotificationSettings.hasNotificationList()) {
            UserItemModel indicatorLightItemModel = new UserItemModel();
            indicatorLightItemModel.setIconRes(R.drawable.ic_home_user_indicator_light);
            indicatorLightItemModel.setTitleRes(R.string.touch_control_indicator_light);
            indicatorLightItemModel.setSettingType(UserItemModel.SettingType.INDICATOR_LIGHT);
            userItemModels.add(indicatorLightItemModel);
        }


        UserItemModel goalItemModel = new UserItemModel();
        goalItemModel.setIconRes(R.drawable.ic_home_user_goal);
        goalItemModel.setTitleRes(R.string.goal_setting_title);
        goalItemModel.setSettingType(UserItemModel.SettingType.GOAL);
        userItemModels.add(goalItemModel);

        UserItemModel profileItemModel = new UserItemModel();
        profileItemModel.setIconRes(R.drawable.ic_home_user_profile);
        profileItemModel.setTitleRes(R.string.info_setting_title);
        profileItemModel.setSettingType(UserItemModel.SettingType.PROFILE);
        userItemModels.add(profileItemModel);

        boolean hasDisplayCustom = CustomDisplayChecker.hasDisplayCustom();
        Logger.debug("hasDisplayCustom: " + hasDisplayCustom);
        if (hasDisplayCustom) {
            UserItemModel displayItemModel = new UserItemModel();
            displayItemModel.setIconRes(R.drawable.ic_home_user_display);
            displayItemModel.setTitleRes(R.string.display_settings_title);
            displayItemModel.setSettingType(UserItemModel.SettingType.DISPLAY_SETTING);
            userItemModels.add(displayItemModel);
        }

        if (BleConnectionManager.getInstance().isConnected() && AlarmFeature.isSupported()) {
            UserItemModel alarmItemModel = new UserItemModel();
            alarmItemModel.setIconRes(R.drawable.ic_home_user_alarms);
            alarmItemModel.setTitleRes(R.string.setting_alarm_title);
            alarmItemModel.setSettingType(UserItemModel.SettingType.ALARM);
            userItemModels.add(alarmItemModel);
        }

        UserItemModel othersItemModel = new UserItemModel();
        othersItemModel.setIconRes(R.drawable.ic_home_user_others);
        othersItemModel.setTitleRes(R.string.other_settings_title);
        othersItemModel.setSettingType(UserItemModel.SettingType.OTHERS);
        userItemModels.add(othersItemModel);

        if (BleConnectionManager.getInstance().isConnected() && GestureCameraSupport.isSupported()) {
            UserItemModel gestureCameraItemModel = new UserItemModel();
            gestureCameraItemModel.setIconRes(R.drawable.ic_home_user_gesture);
            gestureCameraItemModel.setTitleRes(R.string.gesture_control_camera_title);
            gestureCameraItemModel.setSettingType(UserItemModel.SettingType.GESTURE_CAMERA);
            userItemModels.add(gestureCameraItemModel);
        }

        if (BandSettings.isBandActive()) {
            UserItemModel firmwareItemModel = new UserItemModel();
            firmwareItemModel.setIconRes(R.drawable.ic_home_user_firmware);
            firmwareItemModel.setTitleRes(R.string.firmware_title);
            firmwareItemModel.setSettingType(UserItemModel.SettingType.FIRMWARE);
            // A stored firmware version info marks an available update.
            CRPFirmwareVersionInfo firmwareVersionInfo = JsonUtils.fromJson(
                BandSettings.getFirmwareVersionInfo(),
                CRPFirmwareVersionInfo.class
            );
            if (firmwareVersionInfo != null) {
                firmwareItemModel.setShowBadge(true);
            }
            userItemModels.add(firmwareItemModel);
        }

        UserItemModel stravaItemModel = new UserItemModel();
        stravaItemModel.setIconRes(R.drawable.ic_home_user_strava);
        stravaItemModel.setTitleRes(R.string.strava_title);
        stravaItemModel.setSettingType(UserItemModel.SettingType.STRAVA);
        userItemModels.add(stravaItemModel);

        if (BleConnectionManager.getInstance().isConnected() && VibrationSettings.hasVibrationIntensity()) {
            UserItemModel searchRingItemModel = new UserItemModel();
            searchRingItemModel.setIconRes(R.drawable.ic_home_user_search);
            searchRingItemModel.setTitleRes(R.string.setting_search_ring_title);
            searchRingItemModel.setSettingType(UserItemModel.SettingType.SEARCH_RING);
            userItemModels.add(searchRingItemModel);
        }

        UserItemModel customerServiceItemModel = new UserItemModel();
        customerServiceItemModel.setIconRes(R.drawable.ic_home_user_customer_service);
        customerServiceItemModel.setTitleRes(R.string.customer_service_title);
        customerServiceItemModel.setSettingType(UserItemModel.SettingType.CUSTOMER_SERVICE);
        customerServiceItemModel.setShowBadge(Boolean.TRUE.equals(customerServiceUnread.getValue()));
        userItemModels.add(customerServiceItemModel);

        UserItemModel aboutItemModel = new UserItemModel();
        aboutItemModel.setIconRes(R.drawable.ic_home_user_about);
        aboutItemModel.setTitleRes(R.string.about_title);
        aboutItemModel.setSettingType(UserItemModel.SettingType.ABOUT);
        userItemModels.add(aboutItemModel);

        UserItemModel healthServiceItemModel = new UserItemModel();
        healthServiceItemModel.setIconRes(R.drawable.ic_home_user_apple_health);
        healthServiceItemModel.setTitleRes(R.string.health_connect_title);
        healthServiceItemModel.setSettingType(UserItemModel.SettingType.HEALTH_CONNECT);
        userItemModels.add(healthServiceItemModel);

        UserItemModel backgroundRunItemModel = new UserItemModel();
        backgroundRunItemModel.setTitleRes(R.string.info_setting_background_run_guide);
        backgroundRunItemModel.setIconRes(R.drawable.ic_running_in_bg);
        backgroundRunItemModel.setSettingType(UserItemModel.SettingType.BACKGROUNB_RUN);
        userItemModels.add(backgroundRunItemModel);

        menuItems.setValue(userItemModels);
    }

    public void queryCustomerServiceUnread() {
        String androidId = Settings.Secure.getString(
            RingApplication.getContext().getContentResolver(),
            Settings.Secure.ANDROID_ID
        );
        String appName = RingApplication.getContext().getString(R.string.app_name);
        PolluxApiClient.getInstance()
            .getApi()
            .getCustomServiceUnread(androidId, appName)
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(new Observer<CustomerServiceStateEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(CustomerServiceStateEntity customerServiceState) {
                    if (customerServiceState != null) {
                        if (customerServiceState.getStatus() == 0) {
                            boolean isUnread = customerServiceState.getState().getNum() > 0;
                            customerServiceUnread.setValue(isUnread);
                        }
                    }
                }
            });
    }
}
