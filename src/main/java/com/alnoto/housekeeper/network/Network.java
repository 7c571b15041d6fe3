/*
 * Builds the single PatientApi lazily. The first call creates a Retrofit client on
 * AppConstants.BASEURL, with Gson for JSON and RxJava call adapting, and later calls return that
 * same instance.
 */
package com.alnoto.housekeeper.network;

import com.alnoto.housekeeper.AppConstants;
import com.alnoto.housekeeper.network.api.PatientApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Network {
    private static PatientApi patientApi;

    /**
     * synchronized so that two threads making the first call cannot each build a client.
     */
    public static synchronized PatientApi getPatientApi() {
        if (patientApi == null) {
            patientApi = new Retrofit.Builder()
                    .baseUrl(AppConstants.BASEURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(PatientApi.class);
        }
        return patientApi;
    }
}
