/*
 * Declares the two POST endpoints, which resolve against the client's base address.
 */
package com.solsavel.tpgautochips.networkCall;

import com.solsavel.tpgautochips.model.AllDataModel;
import com.solsavel.tpgautochips.model.TransactionModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Sends a form body; the acc_number argument goes out under the field name trx_number, not
     * acc_number.
     */
    @FormUrlEncoded
    @POST("verify-transaction.php")
    Call<TransactionModel> getBuyChips(@Field("trx_number") String acc_number,
                                       @Field("player_id") String playerId,
                                       @Field("trx_id") String transactionId);

    /**
     * Posts with an empty body.
     */
    @POST("get-price.php")
    Call<AllDataModel> getAllData();
}
