/*
 * Gson fills this class from the backend's settings answer: a status string plus a nested Data
 * object. Each field is bound to its JSON key by @SerializedName, so renaming a Java field changes
 * nothing, but changing an annotation breaks the mapping. There are getters only, because Gson
 * sets the fields by reflection, and any key missing from the JSON leaves its field null.
 */
package com.solsavel.tpgautochips.model;

import com.google.gson.annotations.SerializedName;

public class AllDataModel {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Every value, the chip price included, is kept as the string received; any arithmetic on the
     * price needs the caller to parse it first.
     */
    public static class Data {
        @SerializedName("chips_price")
        private String chipsPrice;
        @SerializedName("contact_no")
        private String contactNo;
        @SerializedName("bkash")
        private String bkash;
        @SerializedName("bkash_payment")
        private String bkashPayment;
        @SerializedName("nogod")
        private String nogod;
        @SerializedName("nogod_payment")
        private String nogodPayment;
        @SerializedName("rocket")
        private String rocket;

        public String getChipsPrice() {
            return chipsPrice;
        }

        public String getContactNo() {
            return contactNo;
        }

        public String getBkash() {
            return bkash;
        }

        public String getBkashPayment() {
            return bkashPayment;
        }

        public String getNogod() {
            return nogod;
        }

        public String getNogodPayment() {
            return nogodPayment;
        }

        public String getRocket() {
            return rocket;
        }
    }
}
