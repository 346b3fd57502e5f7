/*
 * Funnels both battery callbacks into handleBatteryLevel. That method stores the level, updates
 * the charging state, posts the level, and then checks on the main thread for a low-battery
 * reminder. The check runs only while the band is connected. The dialogShown flag spans calls and
 * limits reminders to one per low spell.
 */
package app.ble.listener;

import android.app.Activity;

import com.crrepa.ble.conn.listener.CRPBatteryListener;
import com.dravelio.ring.RingApplication;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import ring.ble.BleConnectionManager;
import app.dialog.BatteryReminderDialog;
import app.activity.ActivityTracker;
import app.activity.ActivityUtils;
import app.rx.SchedulerProvider;
import app.settings.BatteryPrefs;
import app.settings.HealthMeasureState;
import app.settings.LowBatterySettings;
import logging.Logger;

public class BatteryListener implements CRPBatteryListener {
    /**
     * True from the first reminder of a low spell until a reading of 5 or more arrives. It is
     * shared by the dialog path and the ActivityUtils path.
     */
    private boolean dialogShown;

    @Override
    public void onBattery(int battery) {
        Logger.info("onBattery: " + battery);
        handleBatteryLevel(battery);
    }

    @Override
    public void onRealTimeBattery(int battery, int status) {
        // The status value is only logged; the level alone drives all handling.
        Logger.info("onRealTimeBattery: " + battery + "-" + status);
        handleBatteryLevel(battery);
    }

    private void handleBatteryLevel(int battery) {
        BatteryPrefs.saveBattery(battery);

        // A level above 100 marks the ring as charging. For example, 101 sets charging to true and
        // 100 sets it to false. Every reading rewrites this state.
        HealthMeasureState.setCharging(battery > 100);

        RingApplication.events.battery.postValue(battery);
        Observable.just(battery)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer battery) {
                        // The connection is checked when the item is delivered on the main thread,
                        // not when it was emitted. While disconnected, the spell state is neither
                        // set nor reset.
                        boolean connected = BleConnectionManager.getInstance().isConnected();
                        if (connected) {
                            checkLowBattery(battery);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Trace of readings 4, 3, 5, 2 with the reminder on: 4 shows a reminder, 3 is skipped because
     * dialogShown is true, 5 resets the flag, and 2 shows a new reminder. Charging values above
     * 100 also reset it.
     */
    private void checkLowBattery(int battery) {
        // The threshold is below 5, so 0–4. One reminder per low spell, if the user keeps the
        // reminder on; a reading of 5 or more ends the spell.
        if (battery >= 5) {
            dialogShown = false;
        } else if (!dialogShown && LowBatterySettings.isLowBatteryReminderEnabled()) {
            dialogShown = true;
            // The flag was already set above, so the no-activity branch also counts as the one
            // reminder for this spell.
            if (ActivityTracker.getInstance().getActivityCount() > 0) {
                showLowBatteryDialog(ActivityTracker.getInstance().getTopActivity());
            } else {
                ActivityUtils.showLowBatteryReminder(RingApplication.getContext());
            }
        }
    }

    private void showLowBatteryDialog(Activity activity) {
        dialogShown = true;
        BatteryReminderDialog dialog = new BatteryReminderDialog(activity);
        dialog.show();
    }

}
