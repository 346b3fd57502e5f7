/*
 * Singleton that connects to the bound ring and authenticates it before the rest of the app treats
 * it as connected. establishConnection reads the saved MAC address. connectDevice then opens the
 * link and hands it to the command managers. The state listener drives the rest: on link-up it
 * either checks the bootloader (MCU 486 bands) or runs the PIN handshake, and on link-down it
 * resets and may schedule a reconnect. The flags connecting, pinVerified, authDone and
 * reconnectOnDisconnect are shared between these callbacks and the RxJava timers.
 */
package ring.ble;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.callback.CRPPINCodeCallback;
import com.crrepa.ble.conn.listener.CRPBleConnectionStateListener;
import com.crrepa.ble.ota.goodix.RestoreDeviceChangeListener;
import com.crrepa.ble.ota.goodix.RestoreFirmwareController;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.user.firmware.restore.RestoreFirmwareActivity;
import com.dravelio.ring.user.strava.dialog.CustomConfirmDialog;
import com.tomfitpro.ring.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import app.activity.ActivityTracker;
import app.bootloader.BootLoaderStarter;
import app.ble.command.BandCommandManager;
import app.ble.command.DeviceCommander;
import logging.Logger;
import app.rx.IoSchedulers;
import app.rx.SchedulerProvider;
import app.settings.BandSettings;
import app.temperature.PreferenceStore;
import app.util.ActivityHelper;

public class BleConnectionManager {

    private final CRPBleClient bleClient;

    /**
     * Reused while the requested address matches; closeGatt sets it to null, and a connect to
     * another address replaces it.
     */
    private CRPBleDevice bleDevice;

    /**
     * Created once; the same listener instance is attached to every new connection.
     */
    private final ConnectionStateListener connectionListener = new ConnectionStateListener(this);

    private CRPBleConnection connection;

    private Disposable connectTimeoutDisposable;

    /**
     * True from connectDevice until binding finishes or the state resets; canConnect refuses a
     * second attempt meanwhile.
     */
    private boolean connecting = false;

    /**
     * Set only when binding finishes. Because isDeviceConnected needs it, a linked but
     * unauthenticated ring still reads as not connected.
     */
    private boolean pinVerified = false;

    private Disposable authDisposable;



    /**
     * When true, handleDisconnect closes the GATT connection before any reconnect; connectDevice
     * sets it to true.
     */
    private boolean autoReconnect = true;

    /**
     * Guards the auth handshake: once true, late PIN callbacks and the auth timeout return without
     * acting. It is volatile so writes from one thread are seen by the others.
     */
    private volatile boolean authDone;

    /**
     * Decides whether a disconnect leads to a new attempt. connectDevice sets it true, disconnect
     * copies its argument into it, and a firmware restore clears it.
     */
    private boolean reconnectOnDisconnect = false;

    /**
     * While true, a connected MCU 486 band skips the bootloader query, so no authentication starts
     * from link-up.
     */
    private boolean startingOta = false;

    private BleConnectionManager() {
        bleClient = BleClientHolder.getClient();
        // The restore controller keeps this listener, which reaches back to the manager only
        // through a weak reference.
        RestoreFirmwareController.getInstance().setRestoreDeviceChangeListener(new RestoreListener(this));
    }

    public static BleConnectionManager getInstance() {
        return ManagerHolder.getInstance();
    }

    public boolean isStartingOta() {
        return startingOta;
    }

    public void setStartingOta(boolean startingOta) {
        this.startingOta = startingOta;
    }

    private static abstract class ManagerHolder {
        private static final BleConnectionManager instance = new BleConnectionManager();

        static BleConnectionManager getInstance() {
            return instance;
        }
    }

    private static class ConnectionStateListener implements CRPBleConnectionStateListener {

        private final WeakReference owner;

        public ConnectionStateListener(BleConnectionManager owner) {
            this.owner = new WeakReference(owner);
        }

        @Override
        public void onConnectionStateChange(int state) {
            Logger.info("onConnectionStateChange: " + state);
            BleConnectionManager manger = (BleConnectionManager) this.owner.get();
            // Any state other than 1 ends the 40 s connect timeout, so both link-up and link-down
            // stop it from forcing a disconnect.
            if (state != 1) {
                manger.cancelConnectTimeout();
            }
            switch (state) {
                // For link-up the connected state is not posted here; finishBinding posts it once
                // authentication completes.
                case 2:
                    manger.startAuthOrOta();
                    break;
                case 0:
                    manger.resetAndReconnect();
                    // the disconnected state is posted as well
                default:
                    RingApplication.events.connectionState.postValue(state);
                    break;
            }

        }
    }

    /**
     * MCU 486 bands first ask whether the device is in bootloader mode; other bands go straight to
     * the PIN handshake.
     */
    private void startAuthOrOta() {
        if (BandStateManager.getInstance().isCurrentMcu486()) {
            queryBootLoaderState();
        } else {
            scheduleAuthCheck();
        }
    }

    /**
     * Clears the auth and connection flags before handleDisconnect decides whether to close and
     * reconnect.
     */
    private void resetAndReconnect() {
        resetState();
        handleDisconnect();
    }


    /**
     * Resetting authDone lets this attempt's callbacks act. If no PIN-state reply arrives within 3
     * s, onAuthTimeout binds anyway; a reply cancels the timer first.
     */
    private void scheduleAuthCheck() {
        cancelAuthTimer();
        authDone = false;

        authDisposable = Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onAuthTimeout, Throwable::printStackTrace);
        queryPinCodeState();
    }

    /**
     * Runs on the main thread after 3 s. If no PIN callback has finished auth yet, it marks auth
     * done and completes binding without a PIN.
     */
    private void onAuthTimeout(Long aLong) {
        if (!authDone) {
            Logger.info("checkOnBoundState timeout, skip auth");
            authDone = true;
            onBindSucceeded();
        }
    }

    /**
     * Marking auth done makes callbacks from the dropped link return without acting.
     */
    private void resetState() {
        cancelAuthTimer();
        authDone = true;
        setConnecting(false);
        setPinVerified(false);
    }


    private void markAuthDone() {
        authDone = true;
        cancelAuthTimer();
    }

    /**
     * Shares the instance lock with disconnect, so the device and connection fields are not
     * swapped during a disconnect request. It returns early when canConnect refuses.
     */
    private synchronized void connectDevice(String address) {
        if (!canConnect()) {
            return;
        }

        Logger.info("connect: " + address);
        reconnectOnDisconnect = true;
        autoReconnect = true;
        setConnecting(true);
        // A device object is reused only for the same address; switching rings, or connecting
        // after closeGatt, fetches a new one.
        if (bleDevice == null || !TextUtils.equals(address, bleDevice.getAddress())) {
            bleDevice = bleClient.getBleDevice(address);
        }

        if (bleDevice != null) {
            connection = bleDevice.connect();
            connection.setConnectionStateListener(connectionListener);
            // Both command managers receive the new connection here; finishBinding later calls
            // into them.
            attachConnection(connection);
            startConnectTimeout();
        } else {
            Logger.error("bleDevice is null!");
        }
    }

    /**
     * Waits 3 s, then re-runs establishConnection on the main thread, which again goes through
     * canConnect.
     */
    private void scheduleReconnect() {

        Observable.timer(3L, TimeUnit.SECONDS)
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onReconnectTimer);
    }


    private void onBindSucceeded() {
        finishBinding();

        RingApplication.events.bindResult.postValue(true);
    }


    /**
     * nextInt(90000000) gives 0 to 89,999,999, and adding 10,000,000 yields 10,000,000 to
     * 99,999,999, so the ID always has eight digits.
     */
    private int generateUserId() {
        return new SecureRandom().nextInt(90000000) + 10000000;
    }

    private int getOrCreateUserId() {
        PreferenceStore store = PreferenceStore.getInstance();
        // -1 means no ID is stored. The first call creates and saves an ID, and later calls return
        // it until eraseBinding removes the key.
        int userId = store.getInt("bind_user_id", -1);
        if (userId == -1) {
            userId = generateUserId();
            store.putInt("bind_user_id", userId);
        }
        Logger.info("getOrCreateUserId: " + userId);
        return userId;
    }


    /**
     * Prefers the given context when it is a live Activity, otherwise the tracker's current
     * activity if live, else null. A null context, as sendPinCode passes, goes straight to the
     * tracker.
     */
    private static Activity resolveActivity(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        Activity current = ActivityTracker.getInstance().getCurrentActivity();
        if (current != null && !current.isFinishing() && !current.isDestroyed()) {
            return current;
        }
        return null;
    }

    /**
     * The PIN is the user ID in decimal. A success reply completes binding, and a rejection offers
     * the erase dialog instead. A reply that arrives after auth has finished is ignored.
     */
    private void sendPinCode(int userId) {
        connection.sendPINCode(String.valueOf(userId), new CRPPINCodeCallback() {
            @Override
            public void onPINCodeSentResult(boolean state) {
                Logger.info("onPINCodeSentResult: " + state);
                if (authDone) {
                    return;
                }
                // Marking auth done before acting keeps a repeated reply or the timer from
                // completing binding a second time.
                markAuthDone();
                if (state) {
                    BleConnectionManager.this.onBindSucceeded();
                } else {
                    showEraseDialogOnUi(resolveActivity(null));
                }
            }

            @Override
            public void onDeletePINCodeResult(boolean state) {
            }

            @Override
            public void onPINCodeState(boolean state) {

            }
        });
    }

    private void attachConnection(CRPBleConnection connection) {
        DeviceCommander.getInstance().setConnection(connection);
        BandCommandManager.getInstance().setConnection(connection);
    }

    /**
     * Clears connecting and sets pinVerified, so isDeviceConnected turns true. It then posts
     * connected state 2 and starts the post-bind work and queries on both command managers.
     */
    private void finishBinding() {
        setConnecting(false);
        setPinVerified(true);
        RingApplication.events.connectionState.postValue(2);
        DeviceCommander.getInstance().onBindFinished();
        DeviceCommander.getInstance().startBindSync();
        DeviceCommander.getInstance().queryBindState();
        BandCommandManager.getInstance().onBindFinished();
        DeviceCommander.getInstance().refreshDeviceInfo();
    }

    private void setPinVerified(boolean pinVerified) {
        this.pinVerified = pinVerified;
    }

    private void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    private boolean isBluetoothEnabled() {
        return bleClient.isBluetoothEnable();
    }

    private void cancelAuthTimer() {
        if ((authDisposable != null) && (!authDisposable.isDisposed())) {
            authDisposable.dispose();
        }
        authDisposable = null;
    }

    /**
     * If 40 s pass without a state other than 1, forces disconnect(true), so a reconnect follows
     * once the disconnected state arrives. Without observeOn, this fires on RxJava's default
     * computation scheduler.
     */
    private void startConnectTimeout() {
        connectTimeoutDisposable = Observable.timer(40L, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            public void onTimeout(Long l) {
                Logger.info("connect timeout, disconnect");
                BleConnectionManager.this.disconnect(true);
            }

            @Override
            public void accept(Long aLong) {
                onTimeout(aLong);
            }
        });
    }

    private void cancelConnectTimeout() {
        if ((connectTimeoutDisposable != null) && (!connectTimeoutDisposable.isDisposed())) {
            connectTimeoutDisposable.dispose();
        }
    }


    /**
     * Refuses when Bluetooth is off, when a ring is already connected and authenticated, or while
     * an attempt is running, logging each case.
     */
    private boolean canConnect() {
        if (!isBluetoothEnabled()) {
            Logger.error("蓝牙未打开");
            return false;
        }

        if (isDeviceConnected()) {
            Logger.info("已连接");
            return false;
        }

        if (isConnecting()) {
            Logger.info("正在连接中...");
            return false;
        }
        return true;
    }

    /**
     * The reply's value is not used: any PIN-state answer leads to sending the stored or newly
     * created user ID, unless auth has already finished. Cancelling the timer there means the 3 s
     * limit no longer applies once the ring has answered.
     */
    private void queryPinCodeState() {
        Logger.info("checkOnBoundState");
        connection.queryPINCode(new CRPPINCodeCallback() {
            @Override
            public void onPINCodeState(boolean isPIN) {
                Logger.info("onPINCodeState: " + isPIN);
                if (authDone) {
                    return;
                }
                cancelAuthTimer();
                int userId = getOrCreateUserId();
                sendPinCode(userId);
            }

            @Override
            public void onDeletePINCodeResult(boolean isSuccess) {
            }

            @Override
            public void onPINCodeSentResult(boolean isSuccess) {
            }
        });
    }

    /**
     * Needs a device, a connection, a live link and a finished PIN handshake; closeGatt clears the
     * first two.
     */
    public boolean isDeviceConnected() {
        if (bleDevice == null) {
            return false;
        }

        if (connection == null) {
            return false;
        }
        //设备是否连接
        if (!bleDevice.isConnected()) {
            return false;
        }
        return pinVerified;
    }

    public boolean isConnected() {
        return isDeviceConnected();
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * 关闭 GATT
     */
    public void closeGatt() {
        // Also drops the device and connection, so a later disconnect returns early and the next
        // connect fetches a new device object.
        if (connection != null) {
            Logger.info("closeGatt");
            connection.close();
            bleDevice = null;
            connection = null;
        }
    }

    /**
     * 断开连接
     *
     * @param reconnection 是否重连
     */
    public synchronized void disconnect(boolean reconnection) {
        if (bleDevice == null) {
            return;
        }
        Logger.info("disconnect: " + reconnection);
        // Stored before disconnecting so that handleDisconnect, run from the disconnected-state
        // callback, knows whether to retry; the disconnect itself runs on the main thread.
        reconnectOnDisconnect = reconnection;
        Observable.just(bleDevice)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(device -> this.disconnectDevice(device),
                        error -> error.printStackTrace());
    }

    /**
     * Resets the flags at once rather than waiting for the state callback, so a stale connecting
     * flag cannot block the next canConnect.
     */
    private void disconnectDevice(CRPBleDevice device) {
        device.disconnect();
        resetState();
    }


    /**
     * Reads the saved address and connects on the main thread; an error in this chain is handled
     * like a disconnect.
     */
    public void establishConnection() {
        Logger.info("establishConnection");

        Observable.create(emitter -> emitAddress(emitter))
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(address -> connectDevice((String) address),
                        error -> onConnectError(error));
    }

    /**
     * Emits the MAC address only when the band is marked active and an address is saved. Otherwise
     * it completes empty, so neither a connect nor a retry follows.
     */
    private static void emitAddress(ObservableEmitter emitter) {
        final boolean isActive = BandSettings.isBandActive();
        String macAddress = BandSettings.getMacAddress();
        if (!TextUtils.isEmpty(macAddress) && isActive) {
            emitter.onNext(macAddress);
        } else {
            Logger.error("address is null!");
        }
        emitter.onComplete();
    }

    private void onConnectError(Throwable error) {
        error.printStackTrace();
        handleDisconnect();
    }

    private void onReconnectTimer(Long aLong) {
        establishConnection();
    }

    private void queryBootLoaderState() {
        Logger.info("queryBootLoaderState isStartOTA: " + isStartingOta());
        if (isStartingOta()) {
            return;
        }

        DeviceCommander.getInstance().queryBootLoaderState(enable -> onBootLoaderState(enable));
    }

    /**
     * A device in bootloader mode is handed to BootLoaderStarter instead of being authenticated;
     * otherwise the normal PIN handshake runs.
     */
    private void onBootLoaderState(boolean enable) {
        Logger.info("onBootLoaderState：" + enable);
        if (enable) {
            new BootLoaderStarter().start();
        } else {
            scheduleAuthCheck();
        }
    }

    /**
     * Whether a retry follows depends on reconnectOnDisconnect, set by connectDevice, disconnect
     * or the restore listener.
     */
    private void handleDisconnect() {
        if (autoReconnect) {
            closeGatt();
        }
        Logger.info("reconnection: " + reconnectOnDisconnect);
        if (reconnectOnDisconnect) {
            scheduleReconnect();
        }
    }


    /**
     * Cancel reports a failed bind; OK erases the ring's binding and rebinds with a new ID.
     * Exceptions while building or showing the dialog are only printed.
     */
    private void showEraseDialog(final Activity activity) {
        try {
            CustomConfirmDialog dialog = new CustomConfirmDialog(activity);
            dialog.setTitleTxt(R.string.erase_bounded_title);
            dialog.setContentTxt(R.string.erase_bounded_content);
            dialog.setCancelTxt(R.string.dialog_cancel);
            dialog.setOnCancelClick(() -> BleConnectionManager.onCancelClick());
            dialog.setOkTxt(R.string.erase_bounded_confirm);
            dialog.setOnOkClick(() -> BleConnectionManager.this.eraseBinding());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs no instance state: it notifies ActivityHelper and posts false to bindResult.
     */
    private static void onCancelClick() {
        Logger.info("onCancelClick");
        ActivityHelper.onBindCancelled(RingApplication.getContext());
        RingApplication.events.bindResult.postValue(Boolean.FALSE);
    }


    /**
     * Removes the stored ID so a new one is generated, and asks the device to clear its data.
     * After 5 s it sends the new ID and completes binding. Nothing happens when the ring has
     * disconnected while the dialog was open.
     */
    private void eraseBinding() {
        Logger.info("onOkClick");
        if (connection == null) {
            return;
        }
        PreferenceStore.getInstance().remove("bind_user_id");
        connection.clearDeviceData();

        Observable.timer(5L, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::sendSavedPin, Throwable::printStackTrace);
    }

    /**
     * Sends the newly generated ID and finishes binding at once. The send result only reaches
     * PinSentLogger and does not change the outcome.
     */
    private void sendSavedPin(Long aLong) {
        int newUserId = getOrCreateUserId();
        connection.sendPINCode(String.valueOf(newUserId), new PinSentLogger(this));
        finishBinding();
        RingApplication.events.bindResult.postValue(true);
    }

    /**
     * Posts dialog creation to the activity's UI thread. With no live activity nothing is shown,
     * and this path posts no bind result.
     */
    private void showEraseDialogOnUi(final Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(() -> showEraseDialog(activity));
        }
    }

    /**
     * Reacts when the restore controller reports a device that needs a firmware restore: it turns
     * reconnect-on-disconnect off and opens the restore screen for that address.
     */
    private static class RestoreListener implements RestoreDeviceChangeListener {

        private WeakReference owner;

        /**
         * Only the first report opens the screen; later reports just keep reconnects off.
         */
        boolean firstRestore = true;

        public RestoreListener(BleConnectionManager owner) {
            this.owner = new WeakReference(owner);
        }

        @Override
        public void onRestoreDevice(String address) {
            BleConnectionManager manger = (BleConnectionManager) this.owner.get();
            if (manger != null) {
                manger.reconnectOnDisconnect = false;
                if (firstRestore) {
                    firstRestore = false;
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context rather than from an Activity.
                    RingApplication.getContext().startActivity(RestoreFirmwareActivity.newIntent(RingApplication.getContext(), address)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }
    }
}
