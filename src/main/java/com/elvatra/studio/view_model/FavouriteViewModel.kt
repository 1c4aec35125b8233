/*
 * Wraps favourite and feed endpoints of ApiInterface and returns each outcome through a LiveData.
 * Each method shows the progress indicator, builds the service from RetrofitHelper, enqueues the
 * call and returns its MutableLiveData at once, before any value is set. The Retrofit callbacks
 * hide the progress indicator and then fill the LiveData, so callers must observe the returned
 * object and cannot read a value right after the call. No state is kept between calls, because
 * every method makes its own service and LiveData.
 */
package com.elvatra.studio.view_model

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvatra.studio.model.detail.Favourite
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.studio.background.service.ApiInterface
import com.studio.background.service.RetrofitHelper
import com.studio.background.util.Utils
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * A plain class rather than an androidx ViewModel, so nothing here survives configuration changes
 * or cancels calls in flight.
 */
class FavouriteViewModel   {
    /**
     * Yields an empty list when the body reports failure, one parsed Favourite per element
     * otherwise, and null on a transport or parse failure.
     */
    fun getFavList(
        activity: Activity,
        userId: String,
    ): LiveData<ArrayList<Favourite>> {

        Utils.showProgress(activity)
        val data = MutableLiveData<ArrayList<Favourite>>()
        val retrofit: Retrofit = RetrofitHelper().retrofitInstance
        val serviceInterface = retrofit.create(ApiInterface::class.java)


        val call: Call<JsonObject> =
            serviceInterface.GetFavouriteList(userId)
        call.enqueue(object : Callback<JsonObject?> {

            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>,

                ) {
                Utils.hideProgress()
                try {
                    // A missing body turns into the text "null", which JSONObject rejects, so the
                    // catch below sets null.
                    val mainResp = JSONObject(response.body().toString())
                    // getString also accepts a numeric success field, because org.json turns the
                    // value into its string form, so 0 and "0" both take the error branch.
                    if (mainResp.getString("success") == "0") {
                        Utils.showToast(activity, mainResp.getString("error"))
                        data.value = arrayListOf()
                    } else {
                        // For a response of {"success":"1","response":[{...},{...}]}, the loop
                        // below turns the two objects into a two-element list.
                        val favArray = mainResp.getJSONArray("response")
                        val favourites = arrayListOf<Favourite>()
                        for (i in 0 until favArray.length()) {
                            val gson = Gson()
                            val favJson = favArray.getJSONObject(i)

                            favourites.add(
                                gson.fromJson(
                                    favJson.toString(),
                                    Favourite::class.java
                                )
                            )
                        }

                        data.value = favourites
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Null separates a failed or unreadable response from a successful empty list.
                    data.value = null
                }
            }


            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Utils.hideProgress()
                data.value = null
            }
        })

        return data
    }

    /**
     * Reports through the returned LiveData whether the server accepted adding creative_id to
     * user_id's favourites.
     */
    fun getAddFav(
        activity: Activity,
        user_id: String,
        creative_id: String,
    ): LiveData<Boolean> {

        Utils.showProgress(activity)
        val data = MutableLiveData<Boolean>()
        val retrofit: Retrofit = RetrofitHelper().retrofitInstance
        val serviceInterface = retrofit.create(ApiInterface::class.java)


        val call: Call<JsonObject> =
            serviceInterface.GetAddFav(user_id, creative_id)
        call.enqueue(object : Callback<JsonObject?> {

            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>,

                ) {
                Utils.hideProgress()
                // This is true only when the body reports success; an error status, a failure body
                // or a failed call give false.
                data.value = response.body()?.get("success")?.asString == "1"
            }


            // A transport failure still sets a value, so observers always get exactly one answer.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Utils.hideProgress()
                data.value = false
            }
        })

        return data
    }

    /**
     * The removal counterpart of getAddFav, with the same true and false rules, sent through
     * GetAddUnFav.
     */
    fun getAddUnFav(
        activity: Activity,
        user_id: String,
        creative_id: String,
    ): LiveData<Boolean> {

        Utils.showProgress(activity)
        val data = MutableLiveData<Boolean>()
        val retrofit: Retrofit = RetrofitHelper().retrofitInstance
        val serviceInterface = retrofit.create(ApiInterface::class.java)


        val call: Call<JsonObject> =
            serviceInterface.GetAddUnFav(user_id, creative_id)
        call.enqueue(object : Callback<JsonObject?> {

            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>,

                ) {
                Utils.hideProgress()
                // As in getAddFav, only a body that reports success gives true.
                data.value = response.body()?.get("success")?.asString == "1"
            }


            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Utils.hideProgress()
                data.value = false
            }
        })

        return data
    }

    /**
     * Requests the user feed with a fixed argument and only reports problems back through the
     * returned LiveData.
     */
    fun GetUserFeed(
        activity: Activity,
    ): LiveData<Boolean> {

        Utils.showProgress(activity)
        // In the shown paths, observers of this LiveData only receive false, on transport failure
        // or an unreadable response. A readable response sets no value.
        val data = MutableLiveData<Boolean>()
        val retrofit: Retrofit = RetrofitHelper().retrofitInstance
        val serviceInterface = retrofit.create(ApiInterface::class.java)


        val call: Call<JsonObject> =
            serviceInterface.GetUserFeed("1")
        call.enqueue(object : Callback<JsonObject?> {

            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>,

                ) {
                Utils.hideProgress()
                try {
                    // A missing body becomes the text "null" here, which throws a JSONException
                    // and leads to false below.
                    val mainResp = JSONObject(response.body().toString())
                    if (mainResp.getString("success") == "0") {
                        // A body reporting failure shows its error text, but the returned LiveData
                        // stays unset.
                        Utils.showToast(activity,mainResp.getString("error"))
                    } else {
                        mainResp.getJSONObject("response").getJSONArray("data")
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    data.value = false
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Utils.hideProgress()
                data.value = false
            }
        })

        return data
    }

}
