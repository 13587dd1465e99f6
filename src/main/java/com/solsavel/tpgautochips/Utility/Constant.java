/*
 * Shared keys for preference storage, notification payload fields and intent extras, plus the base
 * address for network requests.
 */
package com.solsavel.tpgautochips.Utility;

public interface Constant {
    String BASE_URL= "https://backend.example/api/";

    String USER = "user";
    String NOTIFICATION_DATA = "notification_data";
    String NOTIFICATION_TITLE = "title";
    String NOTIFICATION_CONTENT = "content";
    String CHIPS_PRICE = "chips_price";
    String PAYMENT_WAY = "payment_way";
    String PLAYERID = "playerId";

}
