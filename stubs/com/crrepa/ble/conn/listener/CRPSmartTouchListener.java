package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.type.CRPReadBookMode;
import com.crrepa.ble.conn.type.CRPRemoteControlType;

/** Stand-in for the ring maker SDK's smart-touch listener (see CRPBleClient): mode 0 touch, 1 tap. */
public interface CRPSmartTouchListener {
    void onSmartTouch(boolean enabled, CRPRemoteControlType type, CRPReadBookMode readBookMode, int mode);
}
