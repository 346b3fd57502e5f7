/*
 * Immutable holder: the constructor sets the three values once and they are only read after that.
 * Being Serializable lets FirmwareActivity and FirmwareUpgradeActivity put it in intent extras and
 * read it back with getSerializableExtra.
 */
package com.dravelio.ring.user.firmware;

import java.io.Serializable;

/**
 * A newer firmware the ring can take: how it is offered (0 marks the firmware row, 2 asks at once
 * and cannot be put off), its version and what it changes. Screens pass it in their intents.
 */
public class FirmwareModel implements Serializable {
    private final int type;
    private final String version;
    private final String changeNote;

    public FirmwareModel(int type, String version, String changeNote) {
        this.type = type;
        this.version = version;
        this.changeNote = changeNote;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getChangeNote() {
        return changeNote;
    }
}
