/*
 * Submits a chips purchase check to the server and reports the answer through LiveData, posting
 * null when the request fails or returns no body.
 */
package com.solsavel.tpgautochips.model;

import androidx.lifecycle.MutableLiveData;

import com.solsavel.tpgautochips.networkCall.ApiClient;
import com.solsavel.tpgautochips.networkCall.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionRepository {

    private MutableLiveData<TransactionModel> transactionModelMutableLiveData;
    public MutableLiveData<TransactionModel> getBuyChips(String accNo, String playerId, String trxId) {
        // A new LiveData is made on every call and replaces the field, so each caller observes
        // only the result of its own request.
        transactionModelMutableLiveData=new MutableLiveData<>();
        ApiInterface apiInterface= ApiClient.getApiClient().create(ApiInterface.class);
        Call<TransactionModel> call=apiInterface.getBuyChips(accNo,playerId,trxId);

        call.enqueue(new Callback<TransactionModel>() {
            @Override
            public void onResponse(Call<TransactionModel> call, Response<TransactionModel> response) {

                TransactionModel transactionModel=response.body();
                // Retrofit's Android callbacks run on the main thread, which setValue requires.
                transactionModelMutableLiveData.setValue(transactionModel);
            }

            @Override
            public void onFailure(Call<TransactionModel> call, Throwable t) {
                transactionModelMutableLiveData.setValue(null);
            }
        });
        return transactionModelMutableLiveData;
    }
}
