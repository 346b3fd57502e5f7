/*
 * Mutable holder filled through setters. SmartTouchSelectDialog reads name and active as string
 * resources and icon as a drawable, and on Done sets checked and the chosen read-book mode.
 */
package com.dravelio.ring.user.touch;

import com.crrepa.ble.conn.type.CRPReadBookMode;
import com.crrepa.ble.conn.type.CRPRemoteControlType;

/**
 * One smart-touch use of the ring: what it controls, in touch (mode 0) or tap (mode 1) gestures,
 * with its icon, name and gesture text; checked when it is the one in use.
 */
public class SmartTouchModel {
    private int icon;
    private int name;
    /**
     * The gesture text for this use; the select dialog replaces it for the left-right reader
     * choice.
     */
    private int active;
    private CRPRemoteControlType touchType;
    private int mode;
    private boolean checked;
    /**
     * Null unless a reader choice was made; the select dialog treats a checked reader with null
     * here as page up and down.
     */
    private CRPReadBookMode readBookMode;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public CRPRemoteControlType getTouchType() {
        return touchType;
    }

    public void setTouchType(CRPRemoteControlType touchType) {
        this.touchType = touchType;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public CRPReadBookMode getReadBookMode() {
        return readBookMode;
    }

    public void setReadBookMode(CRPReadBookMode readBookMode) {
        this.readBookMode = readBookMode;
    }

    @Override
    public String toString() {
        // Names the gesture and its state only, leaving out the resource ids.
        return "SmartTouchModel{" + touchType + ", mode " + mode + ", checked " + checked + ", " + readBookMode + "}";
    }
}
