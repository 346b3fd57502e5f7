/*
 * Write-only request body that wraps Inputs together with the response mode and the user.
 */
package com.dravelio.ring.health.recovery.model;

import com.google.gson.annotations.SerializedName;

/**
 * The advice workflow's request body.
 */
public class RecoveryRequestEntity {
    private Inputs inputs;
    /**
     * Sent under the snake_case key response_mode, while the other fields keep their field names.
     */
    @SerializedName("response_mode")
    private String responseMode;
    private String user;

    public void setInputs(Inputs inputs) {
        this.inputs = inputs;
    }

    public void setResponseMode(String responseMode) {
        this.responseMode = responseMode;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
