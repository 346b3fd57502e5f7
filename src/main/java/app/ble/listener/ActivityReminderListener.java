/*
 * Turns the band's activity reminder callbacks into UI. A reminder signal is moved onto the main
 * thread and then shows a dialog over the top tracked activity, or goes to ActivityUtils with the
 * application context when no activity is tracked. The details callback stores the band's enabled
 * flag and posts it for observers. The dialogShowing flag links the dialog step to its dismiss
 * callback, so reminders do not stack.
 */
package app.ble.listener;

import app.dialog.ActivityReminderDialog;

import android.app.Activity;

import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.crrepa.ble.conn.listener.CRPActivityReminderListener;
import com.dravelio.ring.RingApplication;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.activity.ActivityTracker;
import app.activity.ActivityUtils;
import app.rx.SchedulerProvider;
import app.settings.ActivityReminderSettings;
import logging.Logger;

public class ActivityReminderListener implements CRPActivityReminderListener {
    /**
     * Set to true just before a dialog shows and cleared only by that dialog's dismiss listener.
     * It is read and written only on the main thread.
     */
    private boolean dialogShowing;

    @Override
    public void onActivityReminder() {
        Logger.info("onActivityReminder :");
        // A one-item Observable is used only to hop to the main thread, because the SDK may call
        // this method off the UI thread. The emitted value is ignored, and onError does nothing,
        // so a failure there is dropped silently.
        Observable.just("")
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Object o) {
                            checkAndShowReminder();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                });
    }

    @Override
    public void onActivityReminderDetails(CRPActivityReminderInfo info) {
        Logger.info("onActivityReminderDetails :" + info);
        // The flag is stored first and then posted, so settings and observers end up with the same
        // value.
        ActivityReminderSettings.setEnabled(info.isEnable());
        RingApplication.events.activityReminderEnabled.postValue(info.isEnable());
    }

    private void checkAndShowReminder() {
        // While a dialog opened through this instance shows, later reminders are dropped.
        if (dialogShowing) {
            return;
        }

        // A count above zero means there is an activity to attach the dialog to. The ActivityUtils
        // branch does not set dialogShowing, so repeated reminders while the app has no activity
        // each go through.
        if (ActivityTracker.getInstance().getActivityCount() > 0) {
            showReminderDialog(ActivityTracker.getInstance().getTopActivity());
        } else {
            ActivityUtils.showActivityReminder(RingApplication.getContext());
        }
    }

    private void showReminderDialog(Activity activity) {
        dialogShowing = true;
        ActivityReminderDialog dialog = new ActivityReminderDialog(activity);
        // If the dialog is never dismissed, the flag stays true and every later reminder from this
        // instance is dropped.
        dialog.setOnDismissListener(d -> dialogShowing = false);
        dialog.show();
    }
}
