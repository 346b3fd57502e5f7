package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.type.CRPDisplayFeature;

import java.util.List;

/** Stand-in for the ring maker SDK's display listener (see CRPBleClient). */
public interface CRPDisplayListener {
    void onAutoLock(int time);

    void onBrightness(int brightness);

    void onDisplayFeature(List<CRPDisplayFeature> features);

    void onSupportDisplayFeature(List<CRPDisplayFeature> features);
}
