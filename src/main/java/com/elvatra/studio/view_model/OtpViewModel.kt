/*
 * Each function builds an ApiInterface from RetrofitHelper and starts the request asynchronously.
 * It returns a new LiveData at once, and the request's callback fills it later, so callers learn
 * the result only by observing it. Replies are parsed as JSON with a success field, and a "0"
 * value comes with an error message that is shown as a toast. SendOtp alone shows and hides a
 * progress indicator. DirectVerify and VerifyOtp share the saveUser callback.
 */
package com.elvatra.studio.view_model

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvatra.studio.util.SharedPreferenceUtils
import com.google.gson.JsonObject
import com.studio.background.service.ApiInterface
import com.studio.background.service.RetrofitHelper
import com.studio.background.util.Utils
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Log-in calls. DirectVerify and VerifyOtp store the user_id the server answers, which every
 * later call sends; each LiveData is set once, true on success.
 */
class OtpViewModel {

    fun DirectVerify(activity: Activity, mobile: String): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        RetrofitHelper().retrofitInstance.create(ApiInterface::class.java)
            .DirectVerify(mobile, Utils.getDevideId(activity), "android")
            .enqueue(saveUser(activity, data))
        return data
    }

    fun SendOtp(activity: Activity, mobile: String): LiveData<Boolean> {
        Utils.showProgress(activity)
        val data = MutableLiveData<Boolean>()
        RetrofitHelper().retrofitInstance.create(ApiInterface::class.java).SendOtp(mobile)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    Utils.hideProgress()
                    try {
                        // The body is turned into text and parsed again; a null body becomes
                        // "null", which JSONObject rejects with a JSONException, giving false.
                        val jsonObject = JSONObject("${response.body()}")
                        // Any success value other than "0" counts as success; a missing field
                        // throws and gives false.
                        if (jsonObject.getString("success") == "0") {
                            Utils.showToast(activity, jsonObject.getString("error"))
                            data.value = false
                        } else {
                            data.value = true
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        data.value = false
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Utils.hideProgress()
                    // Network failures give false without a toast.
                    data.value = false
                }
            })
        return data
    }

    fun VerifyOtp(activity: Activity, mobile: String, otp: String): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        RetrofitHelper().retrofitInstance.create(ApiInterface::class.java)
            .VerifyOtp(mobile, otp, Utils.getDevideId(activity), "android")
            .enqueue(saveUser(activity, data))
        return data
    }

    private fun saveUser(activity: Activity, data: MutableLiveData<Boolean>) =
        object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getString("success") == "0") {
                        Utils.showToast(activity, jsonObject.getString("error"))
                        data.value = false
                    } else {
                        // user_id is read from the nested response object; if it is missing, the
                        // JSONException gives false and nothing is saved.
                        SharedPreferenceUtils.saveString(
                            activity,
                            SharedPreferenceUtils.user_id,
                            jsonObject.getJSONObject("response").getString("user_id")
                        )
                        data.value = true
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    data.value = false
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // As with SendOtp, a failed call shows no message.
                data.value = false
            }
        }
}
