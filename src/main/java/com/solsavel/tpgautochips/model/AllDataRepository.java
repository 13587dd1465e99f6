/*
 * Fetches price and contact data over the network and delivers it through one LiveData that is
 * kept across calls, so observers of an earlier result also receive later ones.
 */
package com.solsavel.tpgautochips.model;

import androidx.lifecycle.MutableLiveData;

import com.solsavel.tpgautochips.networkCall.ApiClient;
import com.solsavel.tpgautochips.networkCall.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllDataRepository {

    private MutableLiveData<AllDataModel> allDataModelMutableLiveData;
    public MutableLiveData<AllDataModel> getAllData() {

        if (allDataModelMutableLiveData==null){
            allDataModelMutableLiveData=new MutableLiveData<>();
        }

        ApiInterface apiInterface= ApiClient.getApiClient().create(ApiInterface.class);
        Call<AllDataModel> call=apiInterface.getAllData();

        call.enqueue(new Callback<AllDataModel>() {
            @Override
            public void onResponse(Call<AllDataModel> call, Response<AllDataModel> response) {

                // Retrofit leaves the body null for non-success HTTP statuses, so those reach
                // observers as null, just like a transport failure.
                AllDataModel dataModel=response.body();
                // setValue is allowed here because Retrofit runs its Android callbacks on the main
                // thread.
                allDataModelMutableLiveData.setValue(dataModel);
            }

            @Override
            public void onFailure(Call<AllDataModel> call, Throwable t) {
                allDataModelMutableLiveData.setValue(null);
            }
        });
        return allDataModelMutableLiveData;
    }
}
