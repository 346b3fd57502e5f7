package com.dravelio.ring.common.event;

import android.os.Bundle;

import com.dravelio.ring.common.db.entity.DailyTagEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;

/**
 * The app-wide events: what one screen or listener posts and others observe. One event has one
 * field; a second name for the same event points at the same object.
 */
public class AppEvents {
    /** The bottom tab shown: a Bundle with "extra_tab_item_id", the tab's menu id. */
    public final EventLiveData<Bundle> tabSelected = new EventLiveData<>();
    public final EventLiveData<Bundle> tabSelectedEvent = tabSelected;
    public final EventLiveData<Bundle> tabItemSelected = tabSelected;
    public final EventLiveData<Bundle> tabEvent = tabSelected;

    // data
    /** Today's mood tag, posted when it is saved. */
    public final EventLiveData<DailyTagEntity> dailyTagData = new EventLiveData<>();
    /** The measurement system (0 metric, 1 imperial), set when it follows the region. */
    public final EventLiveData<Integer> measurementSystem = new EventLiveData<>();

    // recovery
    /** Today's recovery advice: the stored one, the received one, or an empty one while it is awaited. */
    public final EventLiveData<RecoveryEntity> recoveryData = new EventLiveData<>();
    /** A recovery request ended, answered or not. */
    public final EventLiveData<Boolean> recoveryRequestFinished = new EventLiveData<>();
}
