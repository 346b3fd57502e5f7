/*
 * Runs two one-shot RxJava timers that, when they fire, post false to the app-wide
 * progressBarShowing event so a waiting progress bar closes: one of a caller-given number of
 * seconds for reconnecting, one fixed at two minutes. Each start disposes the previous timer of
 * the same kind first, so restarting replaces the wait instead of stacking timers.
 */
package com.dravelio.ring.health;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dravelio.ring.RingApplication;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import logging.Logger;
import app.rx.IoSchedulers;
import app.rx.SchedulerProvider;

public class ProgressBarViewModel  extends AndroidViewModel {


    public ProgressBarViewModel(Application application) {
        super(application);
    }

    /**
     * Static, so both timers are shared by every instance and outlive any single view model; a
     * stop call from any instance cancels them.
     */
    private static Disposable reconnectTimer;

    private static Disposable timeoutTimer;

    /**
     * 重连超时，通知关闭进度条
     */
    private static void onReconnectTimeout(Long aLong) {
        Logger.debug("updateReConnectStatusData TimeOut");
        RingApplication.events.progressBarShowing.postValue(false);
    }

    /**
     * 倒计时超时，通知关闭进度条
     */
    private static void onCountDownTimeout(Long aLong) {
        Logger.debug("startTimeOutCountDown TimeOut");
        RingApplication.events.progressBarShowing.postValue(false);
    }

    /**
     * 关闭超时处理的定时器
     */
    public void stopTimeoutTimer() {
        if (timeoutTimer != null) {
            Logger.debug("refreshCountDown closeTimer");
            timeoutTimer.dispose();
        }
    }

    /**
     * 重连的超时定时器
     *
     * @param time 时间（秒）
     */
    public void startReconnectTimer(long time) {
        Logger.debug("updateReConnectStatusData time :" + time);
        stopReconnectTimer();
        // Waits on the io scheduler and delivers the callback on the main thread. Example:
        // startReconnectTimer(30) closes the bar 30 seconds later unless stopReconnectTimer runs
        // first.
        reconnectTimer = Observable.timer(time, TimeUnit.SECONDS)
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(tick -> onReconnectTimeout(tick));
    }

    /**
     * 开启超时处理的定时器
     */
    public void startTimeoutCountDown() {
        Logger.debug("startTimeOutCountDown");
        //倒计时时间为两分钟
        stopTimeoutTimer();
        timeoutTimer = Observable.timer(2, TimeUnit.MINUTES)
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(tick -> onCountDownTimeout(tick));
    }

    /**
     * 关闭重连状态的定时器
     */
    public void stopReconnectTimer() {
        if (reconnectTimer != null) {
            Logger.debug("stopCountDown  closeTimer");
            reconnectTimer.dispose();
        }
    }

}
