/*
 * Holds a status and a key, read through getters only; check getStatus for 0 before relying on
 * getKey.
 */
package com.dravelio.ring.common.network.entity;

/**
 * The key server's answer to a GoMore key request: status 0 with the key for the ring, or another
 * status and no key.
 */
public class GomoreAuthCodeEntity {
    private int status;
    private String key;

    public int getStatus() {
        return status;
    }

    public String getKey() {
        return key;
    }
}
