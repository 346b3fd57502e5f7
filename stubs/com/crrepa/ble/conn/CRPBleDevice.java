package com.crrepa.ble.conn;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;

/**
 * Stand-in for the ring maker SDK's device (see CRPBleClient): one ring, found by its address. A
 * link comes up only while the ring is in range; link changes arrive on the main thread, after the
 * call, as the radio's would. The ring keeps its state across links (CRPBleConnection).
 * For a run or a test: report... makes the ring report a reading to the app, setState places what
 * the ring holds (keys starting with "ring." are the ring's own and survive erasing), getState
 * reads it.
 */
public class CRPBleDevice {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String address;
    private final CRPBleConnection connection = new CRPBleConnection(this);
    private String name;
    private CRPScanRecordInfo scanRecordInfo;
    private boolean connected;

    public CRPBleDevice(String address) {
        this.address = address;
    }

    /** Called by CRPBleClient.putInRange. */
    public void advertise(String name, CRPScanRecordInfo scanRecordInfo) {
        this.name = name;
        this.scanRecordInfo = scanRecordInfo;
    }

    void rename(String name) {
        this.name = name;
    }

    void close() {
        connected = false;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    /** What the ring advertises; null while it is not in range. */
    public CRPScanRecordInfo getScanRecordInfo() {
        return scanRecordInfo;
    }

    public BluetoothDevice getBluetoothDevice() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    /** Reports connecting, then connected if the ring is in range and switched on. */
    public CRPBleConnection connect() {
        MAIN.post(() -> {
            connection.reportState(1);
            if (scanRecordInfo != null && !connection.state.containsKey("ring.power_off")) {
                connected = true;
                connection.reportState(2);
            }
        });
        return connection;
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        MAIN.post(() -> {
            connected = false;
            connection.reportState(0);
        });
    }

    public Object getState(String name) {
        return connection.state.get(name);
    }

    public void setState(String name, Object value) {
        connection.state.put(name, value);
    }

    public void reportTakePhoto() {
        if (connected && connection.cameraListener != null) {
            connection.cameraListener.onTakePhoto();
        }
    }

    public void reportHeartRate(int heartRate) {
        if (connected && connection.heartRateListener != null) {
            connection.heartRateListener.onHeartRate(heartRate);
        }
    }

    /** A reading of the heart rate the ring streams while it records a workout. */
    public void reportRealtimeHeartRate(int heartRate) {
        if (connected && connection.heartRateListener != null) {
            connection.heartRateListener.onRealtimeHeartRate(heartRate);
        }
    }

    public void reportBloodOxygen(int bloodOxygen) {
        if (connected && connection.bloodOxygenListener != null) {
            connection.bloodOxygenListener.onBloodOxygen(bloodOxygen);
        }
    }

    public void reportHrv(int hrv) {
        if (connected && connection.hrvListener != null) {
            connection.hrvListener.onHrv(hrv);
        }
    }

    public void reportBloodPressure(int sbp, int dbp) {
        if (connected && connection.bloodPressureListener != null) {
            connection.bloodPressureListener.onBloodPressureChange(sbp, dbp);
        }
    }

    public void reportBattery(int battery) {
        setState("battery", battery);
        if (connected && connection.batteryListener != null) {
            connection.batteryListener.onBattery(battery);
        }
    }

    public void reportSteps(CRPStepsInfo steps) {
        setState("steps", steps);
        if (connected && connection.stepsListener != null) {
            connection.stepsListener.onStepsChange(steps);
        }
    }

    public void reportSleep(CRPSleepInfo sleep) {
        setState("sleep", sleep);
        if (connected && connection.sleepListener != null) {
            connection.sleepListener.onSleepChange(sleep);
        }
    }

    public void reportTraining(CRPTrainingInfo training) {
        if (connected && connection.trainingListener != null) {
            connection.trainingListener.onTrainingChange(training);
        }
    }

    public void reportStress(int stress) {
        if (connected && connection.stressListener != null) {
            connection.stressListener.onStress(stress);
        }
    }

    /** A skin temperature in degrees Celsius. */
    public void reportTemperature(float temperature) {
        if (connected && connection.temperatureListener != null) {
            connection.temperatureListener.onTemperature(temperature);
        }
    }

    /** The ring ends the measurement it runs without a reading, as when it is taken off. */
    public void reportMeasureEnd() {
        if (connected && connection.state.remove("measure") != null && connection.measureStateListener != null) {
            connection.measureStateListener.onMeasureStateChange(false);
        }
    }
}
