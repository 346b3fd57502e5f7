package com.crrepa.ble;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;
import com.crrepa.ble.scan.callback.CRPScanCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the ring maker's Bluetooth SDK (served by no registry): the client that finds rings
 * and hands out their devices. It has no radio: the rings in range are only those that a run or a
 * test places with {@link #putInRange}.
 */
public class CRPBleClient {
    private static final Map<String, CRPBleDevice> DEVICES = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static CRPScanCallback scanCallback;

    private final Context context;

    private CRPBleClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CRPBleClient create(Context context) {
        return new CRPBleClient(context);
    }

    /** Places a ring in range, advertising this name and record; a running scan finds it. */
    public static synchronized CRPBleDevice putInRange(String name, String address, CRPScanRecordInfo record) {
        CRPBleDevice device = device(address);
        device.advertise(name, record);
        CRPScanCallback callback = scanCallback;
        if (callback != null) {
            MAIN.post(() -> callback.onScanning(device));
        }
        return device;
    }

    /** Takes every ring out of range and forgets it, as for a new run. */
    public static synchronized void clearRange() {
        DEVICES.clear();
    }

    private static synchronized CRPBleDevice device(String address) {
        CRPBleDevice device = DEVICES.get(address);
        if (device == null) {
            device = new CRPBleDevice(address);
            DEVICES.put(address, device);
        }
        return device;
    }

    /** The ring with this address, in range or not. */
    public CRPBleDevice getBleDevice(String address) {
        return device(address);
    }

    public boolean isBluetoothEnable() {
        BluetoothManager manager = context.getSystemService(BluetoothManager.class);
        return manager != null && manager.getAdapter() != null && manager.getAdapter().isEnabled();
    }

    /** Reports each ring in range, and each one placed during the scan, until periodMillis ends it. */
    public synchronized void scanDevice(CRPScanCallback callback, long periodMillis) {
        // Scanning here uses no Bluetooth, so rings are found even while isBluetoothEnable is
        // false; the SDK scans with the phone's Bluetooth radio.
        cancelScan();
        scanCallback = callback;
        for (CRPBleDevice device : DEVICES.values()) {
            if (device.getScanRecordInfo() != null) {
                MAIN.post(() -> callback.onScanning(device));
            }
        }
        MAIN.postDelayed(this::endScan, periodMillis);
    }

    public synchronized void cancelScan() {
        MAIN.removeCallbacksAndMessages(null);
        scanCallback = null;
    }

    private synchronized void endScan() {
        CRPScanCallback callback = scanCallback;
        scanCallback = null;
        if (callback != null) {
            callback.onScanComplete();
        }
    }
}
