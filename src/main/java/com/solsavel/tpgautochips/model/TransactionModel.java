/*
 * Gson target for the transaction-check answer: a status string and the backend's fail_reason
 * text, which the payment screen shows on failure.
 */
package com.solsavel.tpgautochips.model;

import com.google.gson.annotations.SerializedName;

public class TransactionModel {

    @SerializedName("status")
    private String status;
    @SerializedName("fail_reason")
    private String failReason;

    public String getStatus() {
        return status;
    }

    public String getFailReason() {
        return failReason;
    }
}
