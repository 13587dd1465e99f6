/*
 * Builds the Retrofit instance the app's requests go through: Gson converts the bodies, and a
 * Handler posts every callback onto the main looper.
 */
package com.solsavel.tpgautochips.networkCall;

import android.os.Handler;
import android.os.Looper;

import com.solsavel.tpgautochips.Utility.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /*
     * The backend's address: Constant.BASE_URL, unless the system property "tpgautochips.baseUrl"
     * points elsewhere. Callbacks arrive on the main thread, where the repositories set LiveData.
     * */
    public static Retrofit getApiClient() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // A new Retrofit is built and the property is read on every call, so a changed base URL
        // applies to the next request; Retrofit rejects a base URL that does not end with a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("tpgautochips.baseUrl", Constant.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
