/*
 * Gathers every app-wide event channel as a public final EventLiveData field of one AppEvents
 * object. A poster and its observers meet on the same field, so code that shares one AppEvents
 * instance shares each channel, while a second instance would have its own unconnected channels.
 * The fields are created when the object is built and can never be replaced. Each field fixes only
 * its payload type, so what a value means is a convention between the code that posts it and the
 * code that observes it.
 */
package com.dravelio.ring.common.event;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;

import android.os.Bundle;

import com.dravelio.ring.common.db.entity.DailyTagEntity;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.health.MeasureEvent;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.user.touch.SmartTouchModel;

import java.util.Date;
import java.util.List;

/**
 * The app-wide events: what one screen or listener posts and others observe.
 */
public class AppEvents {
    /** The bottom tab shown: a Bundle with "extra_tab_item_id", the tab's menu id. */
    public final EventLiveData<Bundle> tabSelected = new EventLiveData<>();

    // data
    /** Today's mood tag, posted when it is saved and when the Today list reads it. */
    public final EventLiveData<DailyTagEntity> dailyTagData = new EventLiveData<>();
    /** The measurement system (0 metric, 1 imperial), set when it follows the region. */
    public final EventLiveData<Integer> measurementSystem = new EventLiveData<>();

    // ring
    /** The ring's link: 0 disconnected, 1 connecting, 2 connected and bound. */
    public final EventLiveData<Integer> connectionState = new EventLiveData<>();
    /** Whether binding the ring succeeded. */
    public final EventLiveData<Boolean> bindResult = new EventLiveData<>();
    /** The ring's battery level; above 100 while charging. */
    public final EventLiveData<Integer> battery = new EventLiveData<>();
    /**
     * Carries a Boolean; the payload holds the state itself and no detail of what set it.
     */
    public final EventLiveData<Boolean> activityReminderEnabled = new EventLiveData<>();
    /**
     * Posts a whole BloodPressureEntity, so observers get sbp, dbp and the date together, and
     * either value may be null inside it.
     */
    public final EventLiveData<BloodPressureEntity> bloodPressure = new EventLiveData<>();
    /**
     * deviceInfoChanged, alertDeviceInfoSupported and displaySettingsChanged carry only a Boolean,
     * so the payload says nothing about what changed.
     */
    public final EventLiveData<Boolean> deviceInfoChanged = new EventLiveData<>();
    public final EventLiveData<Boolean> alertDeviceInfoSupported = new EventLiveData<>();
    /**
     * A change of payload type here would have to be matched by every poster and observer of the
     * field.
     */
    public final EventLiveData<Boolean> displaySettingsChanged = new EventLiveData<>();
    /** Today's step totals from the ring. */
    public final EventLiveData<ActivityEntity> activityLive = new EventLiveData<>();
    /** Today's long sleep after the ring reported its night. */
    public final EventLiveData<List<SleepEntity>> todaySleepList = new EventLiveData<>();
    /**
     * Shares the Boolean type with bindResult and bondResult. The channels are told apart only by
     * field, so posting to the wrong one still compiles.
     */
    public final EventLiveData<Boolean> powerOffResult = new EventLiveData<>();
    /** A single blood oxygen reading; an empty entity when the measurement gave none. */
    public final EventLiveData<BloodOxygenEntity> bloodOxygen = new EventLiveData<>();
    /** The latest blood oxygen after the ring's stored readings were saved. */
    public final EventLiveData<BloodOxygenEntity> bloodOxygenData = new EventLiveData<>();
    /** The timed blood oxygen the ring measures: 2 timed, 1 during sleep. */
    public final EventLiveData<Integer> bloodOxygenType = new EventLiveData<>();
    /**
     * A Boolean channel separate from bloodOxygenType, so observers of one do not receive the
     * other's values.
     */
    public final EventLiveData<Boolean> bloodOxygenTimingEnabled = new EventLiveData<>();
    /**
     * The today and yesterday timing channels for heart rate, HRV and blood oxygen use the Timing
     * entity types, separate from the single-reading channels, so an observer of one never
     * receives the other's values.
     */
    public final EventLiveData<TimingBloodOxygenEntity> todayTimingBloodOxygen = new EventLiveData<>();
    /** A single heart rate reading; an empty entity when the measurement gave none. */
    public final EventLiveData<HeartRateEntity> heartRate = new EventLiveData<>();
    /**
     * Shares HeartRateEntity with heartRate and latestHeartRate. Only the field a value arrives on
     * tells its source, not its type.
     */
    public final EventLiveData<HeartRateEntity> realtimeHeartRate = new EventLiveData<>();
    public final EventLiveData<TimingHeartRateEntity> todayTimingHeartRate = new EventLiveData<>();
    public final EventLiveData<TimingHeartRateEntity> yesterdayTimingHeartRate = new EventLiveData<>();
    /**
     * A Boolean trigger of its own, distinct from refreshing and syncing.
     */
    public final EventLiveData<Boolean> historySyncCompleted = new EventLiveData<>();
    /** Whether the ring measures heart rate all the time, which hides the interval choice. */
    public final EventLiveData<Boolean> continuousHeartRate = new EventLiveData<>();
    /**
     * Carries one HrvEntity, with its nullable value and primitive rawTime.
     */
    public final EventLiveData<HrvEntity> hrv = new EventLiveData<>();
    public final EventLiveData<TimingHrvEntity> todayTimingHrv = new EventLiveData<>();
    public final EventLiveData<TimingHrvEntity> yesterdayTimingHrv = new EventLiveData<>();
    // firmware
    /** A newer firmware offered for the ring, or null once it runs the latest. */
    public final EventLiveData<CRPFirmwareVersionInfo> firmwareVersionEvent = new EventLiveData<>();
    /** The ring's firmware was upgraded. */
    public final EventLiveData<Boolean> firmwareUpdateEvent = new EventLiveData<>();

    // settings
    /** The temperature unit: 0 Celsius, 1 Fahrenheit. */
    public final EventLiveData<Integer> tempSystem = new EventLiveData<>();
    /** The ring's Bluetooth range, an index of bluetooth_transmission_range. */
    public final EventLiveData<Integer> rfPower = new EventLiveData<>();
    /**
     * vibrationIntensity and stressInterval carry bare Integers whose ranges are not set here.
     */
    public final EventLiveData<Integer> vibrationIntensity = new EventLiveData<>();
    public final EventLiveData<Integer> stressInterval = new EventLiveData<>();
    /**
     * Posts the whole HeartRateAlertEntity, so the switch and its value arrive together and either
     * may be null.
     */
    public final EventLiveData<HeartRateAlertEntity> heartRateAlert = new EventLiveData<>();
    /**
     * syncing and deviceConnected are Booleans kept apart from connectionState, which gives the
     * link's three states as an Integer. Nothing here keeps deviceConnected and connectionState in
     * agreement.
     */
    public final EventLiveData<Boolean> syncing = new EventLiveData<>();
    public final EventLiveData<Boolean> deviceConnected = new EventLiveData<>();

    // user
    /** The ring's smart touch as it reported it. */
    public final EventLiveData<SmartTouchModel> smartTouchEvent = new EventLiveData<>();
    /** The ring took a new name. */
    public final EventLiveData<Boolean> deviceNameEvent = new EventLiveData<>();
    /** The user tab's menu depends on what changed: it is built again. */
    public final EventLiveData<Boolean> notificationListEvent = new EventLiveData<>();
    /**
     * dataRefreshEvent, menuRefreshEvent and reconnectEvent carry only a Boolean trigger.
     */
    public final EventLiveData<Boolean> dataRefreshEvent = new EventLiveData<>();
    /**
     * Uses the raw List type, so the element type is not checked at compile time and an observer
     * must cast each element. A List of Strings and a List of Integers posted here both compile.
     */
    public final EventLiveData<List> listRefreshEvent = new EventLiveData<>();
    public final EventLiveData<Boolean> menuRefreshEvent = new EventLiveData<>();
    public final EventLiveData<Boolean> reconnectEvent = new EventLiveData<>();
    /** The user tab knows whether the ring is connected or Bluetooth is off. */
    public final EventLiveData<Boolean> connectStateResolvedEvent = new EventLiveData<>();
    /**
     * bondResult and bindResult are two separate channels, so an observer of one does not receive
     * values posted to the other.
     */
    public final EventLiveData<Boolean> bondResult = new EventLiveData<>();
    /** The daily and training-day goals were saved. */
    public final EventLiveData<Boolean> goalUpdateEvent = new EventLiveData<>();
    /** The user's age; when it changes, so does the sleep the Today card recommends. */
    public final EventLiveData<Integer> userAge = new EventLiveData<>();
    /**
     * Carries gender as an Integer, the same type UserEntity holds it in.
     */
    public final EventLiveData<Integer> userGender = new EventLiveData<>();

    // sleep
    /** The day a date pager shows (sleep day, week and month; recovery); the calendar opens on it. */
    public final EventLiveData<Date> selectedDate = new EventLiveData<>();
    /** The phone's clock was set: the day pagers rebuild their days. */
    public final EventLiveData<Boolean> timeChangeEvent = new EventLiveData<>();
    /** The ring's data was refreshed: a day pager rebuilds if the day has changed. */
    public final EventLiveData<Bundle> refreshEvent = new EventLiveData<>();

    // recovery
    /** Today's recovery advice: the stored one, the received one, or an empty one while it is awaited. */
    public final EventLiveData<RecoveryEntity> recoveryData = new EventLiveData<>();
    /** A recovery request ended, answered or not. */
    public final EventLiveData<Boolean> recoveryRequestFinished = new EventLiveData<>();
    /** A recovery advice just received, for the detail page of its day. */
    public final EventLiveData<RecoveryEntity> recoveryEvent = new EventLiveData<>();
    /** A kind of today's data finished loading. */
    public final EventLiveData<TodayProgressBarHelper.InfoType> progressInfoType = new EventLiveData<>();

    // statistics
    /** The day picked in a calendar of the history. */
    public final EventLiveData<Date> historyDate = new EventLiveData<>();
    /** The day of the skin-temperature page in view. */
    public final EventLiveData<Date> skinTempDate = new EventLiveData<>();

    // today
    /** A measurement a Today card started (true) or that ended (false), with the card's type. */
    public final EventLiveData<MeasureEvent> measureEvent = new EventLiveData<>();
    /**
     * measuring and measureStatus are channels apart from measureEvent, which carries the card's
     * type with its start or end.
     */
    public final EventLiveData<Boolean> measuring = new EventLiveData<>();
    public final EventLiveData<Integer> measureStatus = new EventLiveData<>();
    /**
     * Typed with the ring library's CRPTrainingState, so every observer depends on that library's
     * type.
     */
    public final EventLiveData<CRPTrainingState> trainingState = new EventLiveData<>();
    /**
     * A Boolean channel of its own, not derived from trainingState.
     */
    public final EventLiveData<Boolean> workoutSupported = new EventLiveData<>();
    /** A pull to refresh asked the ring for its data (true) until the ring's history sync ended. */
    public final EventLiveData<Boolean> refreshing = new EventLiveData<>();
    /**
     * A Boolean trigger separate from timeChangeEvent and selectedDate.
     */
    public final EventLiveData<Boolean> dateChanged = new EventLiveData<>();
    /**
     * Posts the whole SleepChronotypeEntity, so its bedtime arrives unchecked and possibly null.
     */
    public final EventLiveData<SleepChronotypeEntity> sleepChronotype = new EventLiveData<>();
    /** Each minute while the Today tab shows: the time now, for the bedtime card's clock. */
    public final EventLiveData<Long> bedtimeTick = new EventLiveData<>();
    /**
     * insightChanged is a trigger. insightSuggest is an Integer while InsightEntity keeps suggest
     * as a primitive int, so the channel accepts null even though that field never holds it.
     */
    public final EventLiveData<Boolean> insightChanged = new EventLiveData<>();
    public final EventLiveData<Integer> insightSuggest = new EventLiveData<>();
    public final EventLiveData<Boolean> progressBarShowing = new EventLiveData<>();
    public final EventLiveData<Boolean> recoveryRefresh = new EventLiveData<>();
    /**
     * An Integer whose values are not defined here, apart from tempSystem, which carries the unit.
     */
    public final EventLiveData<Integer> skinTempMode = new EventLiveData<>();
    /**
     * stressLiveData and stressSyncLiveData share StressEntity, so only the field posted to tells
     * the two apart.
     */
    public final EventLiveData<StressEntity> stressLiveData = new EventLiveData<>();
    public final EventLiveData<StressEntity> stressSyncLiveData = new EventLiveData<>();
    /**
     * Timing stress uses its own TimingStressEntity, matching the timing heart-rate, HRV and
     * blood-oxygen channels.
     */
    public final EventLiveData<TimingStressEntity> timingStressLiveData = new EventLiveData<>();
    /** A skin temperature the ring measured. */
    public final EventLiveData<TemperatureEntity> temperature = new EventLiveData<>();
    /** The latest stored heart rate, after the ring's history was saved. */
    public final EventLiveData<HeartRateEntity> latestHeartRate = new EventLiveData<>();
    /** The workout records changed: a workout was saved or the ring reported one. */
    public final EventLiveData<Boolean> workOutRecordsUpdated = new EventLiveData<>();
    /** What the detected-workout editor returned: 1 kept and changed, else removed. */
    public final EventLiveData<Long> detectedResult = new EventLiveData<>();
    /** A detected workout card played its completed animation and can go. */
    public final EventLiveData<Boolean> workoutCompletedEvent = new EventLiveData<>();

    // workouts
    /** A workout record the ring's report changed, for the live workout screen showing it. */
    public final EventLiveData<WorkOutRecordsEntity> workOutRecordChanged = new EventLiveData<>();
    /** The live workout screen ended its workout and opened its details. */
    public final EventLiveData<Boolean> finishLive = new EventLiveData<>();
}
