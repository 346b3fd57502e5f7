/*
 * A data holder for the device server's ring settings response. It has only getters, so it is read
 * once filled; MainActivity passes a received instance to the repository for saving.
 */
package com.dravelio.ring.common.ble.config;

import java.util.List;

/**
 * The device server's ring settings (init-settings): the version of the set and one entry per ring
 * model newer than the version the app asked with, in the form the stored band configs take.
 */
public class BandConfig {
    private int version;
    private List<Ring> rings;

    public int getVersion() {
        return version;
    }

    public List<Ring> getRings() {
        return rings;
    }

    /**
     * One ring model's settings; getFeatures returns the stored byte array itself, not a copy.
     */
    public static class Ring {
        private String broadcastName;
        private String firmwareType;
        private int mcu;
        private byte[] features;

        public String getBroadcastName() {
            return broadcastName;
        }

        public String getFirmwareType() {
            return firmwareType;
        }

        public int getMcu() {
            return mcu;
        }

        public byte[] getFeatures() {
            return features;
        }
    }
}
