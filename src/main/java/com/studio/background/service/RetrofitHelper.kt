/*
 * Builds Retrofit clients for four base URLs taken from ApiConstant, all sharing one OkHttpClient
 * and converting bodies with Gson. Each getter builds a fresh Retrofit on every read and stores it
 * in the shared retrofit field, which therefore holds whichever instance was built last.
 */
package com.studio.background.service

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitHelper {
    private lateinit var retrofit: Retrofit
    /**
     * Built once per RetrofitHelper; each phase of a call (connecting, reading, writing) may take
     * up to 100 seconds before timing out.
     */
    val client = OkHttpClient()
        .newBuilder().connectTimeout(100, TimeUnit.SECONDS)
        .readTimeout(100, TimeUnit.SECONDS)
        .writeTimeout(100, TimeUnit.SECONDS)
        .build()

    /**
     * The getter runs on every access, so two reads return two distinct Retrofit objects; keep the
     * result if one instance should be reused.
     */
    val retrofitInstanceReel: Retrofit get() {
        retrofit = Retrofit.Builder()
            .baseUrl(ApiConstant.BASE_URL_REEL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }

    val retrofitInstance: Retrofit get() {
        retrofit = Retrofit.Builder()
            .baseUrl(ApiConstant.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }

    val sociallyRetrofitInstance: Retrofit get() {
        retrofit = Retrofit.Builder()
            .baseUrl(ApiConstant.BASE_URL_SOCIALLY)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }
    val festivalRetrofitInstance: Retrofit get() {
        retrofit = Retrofit.Builder()
            .baseUrl(ApiConstant.BASE_FESTIVAL_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }

}
