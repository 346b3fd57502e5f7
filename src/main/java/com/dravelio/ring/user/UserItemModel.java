package com.dravelio.ring.user;

public class UserItemModel {

    private int iconRes;
    private int titleRes;
    private SettingType settingType;
    private boolean showBadge = false;


    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public SettingType getSettingType() {
        return settingType;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public void setSettingType(SettingType settingType) {
        this.settingType = settingType;
    }

    public enum SettingType {
        GOAL,
        PROFILE,
        OTHERS,
        FIRMWARE,
        WECHART_SPORT,
        GOOGLE_HEALTH,
        CUSTOMER_SERVICE,
        FEEDBACK,
        ABOUT,
        INDICATOR_LIGHT,
        STRAVA,
        GESTURE_CAMERA,
        ALARM,
        SEARCH_RING,
        BACKGROUNB_RUN,
        DISPLAY_SETTING,
        DEVICE_USER_GUIDE,
        HEALTH_CONNECT
    }
}
