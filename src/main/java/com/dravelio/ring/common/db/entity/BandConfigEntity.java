/*
 * Holds one ring model's configuration record as plain fields. It is filled either by the full
 * constructor or by the no-argument constructor followed by setters, and nothing here validates or
 * derives a value.
 */
package com.dravelio.ring.common.db.entity;

/**
 * One ring model's configuration: its names, feature bytes and MCU.
 */
public class BandConfigEntity {
    private Long id;
    private String firmwareType;
    private String broadcastName;
    /**
     * The array is kept by reference. The constructor, getter and setter all pass the same array
     * object, so a change made to its bytes through one holder shows through every other.
     */
    private byte[] features;
    /**
     * Primitive int, so it reads 0 until set, unlike the nullable fields beside it.
     */
    private int mcu;

    public BandConfigEntity() {
    }

    public BandConfigEntity(Long id, String firmwareType, String broadcastName, byte[] features, int mcu) {
        this.id = id;
        this.firmwareType = firmwareType;
        this.broadcastName = broadcastName;
        this.features = features;
        this.mcu = mcu;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFirmwareType() {
        return firmwareType;
    }

    public void setFirmwareType(String firmwareType) {
        this.firmwareType = firmwareType;
    }

    public String getBroadcastName() {
        return broadcastName;
    }

    public void setBroadcastName(String broadcastName) {
        this.broadcastName = broadcastName;
    }

    public byte[] getFeatures() {
        return features;
    }

    public void setFeatures(byte[] features) {
        this.features = features;
    }

    public int getMcu() {
        return mcu;
    }

    public void setMcu(int mcu) {
        this.mcu = mcu;
    }
}
