/*
 * Sends the app's tracking and credit requests through Retrofit and reports each outcome as a
 * Boolean. TrackOpen and CutCredit parse the body with org.json. TrackOpen copies the profile into
 * SharedPreferenceUtils, prefs and Utils' shared lists and offer. CutCredit only changes the
 * credit on the businessDetail that TrackOpen stored. TrackPurhcase and TrackDownload share
 * emitSuccess, which reads only the success flag.
 */
package com.elvatra.studio.view_model

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvatra.studio.model.detail.BusinessDetail
import com.elvatra.studio.model.detail.LogoFrame
import com.elvatra.studio.model.home.offer_banner.Offer
import com.elvatra.studio.util.SharedPreferenceUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.studio.background.service.ApiInterface
import com.studio.background.service.RetrofitHelper
import com.studio.background.util.Utils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Tracking and credit calls. Each returns its own LiveData, set once whatever the answer, because
 * the callers go on to the next screen only when it emits.
 */
class TrackViewModel {

    /**
     * true when the server knows the stored user. The answer also refills the profile the app keeps
     * in memory: business detail with credit and plan, logo, photo and frame lists (each behind the
     * "add" entry), the offer, the support number in the employee_no pref and the is_purchase pref.
     */
    fun TrackOpen(activity: Activity): LiveData<Boolean> {
        // A new LiveData for each call, so an observer of one request never sees the answer to
        // another.
        val data = MutableLiveData<Boolean>()
        // enqueue returns at once. On Android, Retrofit runs the callbacks on the main thread, and
        // setting data.value requires the main thread.
        RetrofitHelper().retrofitInstance.create(ApiInterface::class.java).trackOpen(
            SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.user_id),
            Utils.getDevideId(activity)
        ).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    // A null body, as on an HTTP error, becomes the text "null". JSONObject
                    // rejects it with JSONException, and the catch below emits false.
                    val jsonObject = JSONObject("${response.body()}")
                    // Only "0" means unknown. A missing key throws and ends as false. Any other
                    // value goes on to read the profile.
                    if (jsonObject.getString("success") == "0") {
                        data.value = false
                    } else {
                        // Any of the keys read below that is missing throws JSONException and
                        // emits false. Writes made before the throw stay in place.
                        val object1 = jsonObject.getJSONObject("response")
                        SharedPreferenceUtils.businessDetail =
                            Gson().fromJson(object1.toString(), BusinessDetail::class.java)
                        SharedPreferenceUtils.saveString(
                            activity, SharedPreferenceUtils.employee_no, object1.getString("employee_no")
                        )
                        // Only "1" stores true; "0", "" or any other text stores false.
                        SharedPreferenceUtils.saveBoolean(
                            activity, SharedPreferenceUtils.is_purhcase, object1.getString("is_purchase") == "1"
                        )
                        // Each list is rebuilt in place, so code that holds these same list
                        // objects sees the new contents.
                        setList(Utils.logoList, object1.getJSONArray("logo"))
                        setList(Utils.userPhotoList, object1.getJSONArray("photo"))
                        setList(Utils.frameList, object1.getJSONArray("frame"))
                        Utils.offer = Gson().fromJson(object1.getJSONObject("offer").toString(), Offer::class.java)
                        data.value = true
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    data.value = false
                }
            }

            // A network failure emits false as well, so the caller still gets an answer.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                data.value = false
            }
        })
        return data
    }

    /**
     * Rebuilds list as the "add" entry followed by the array's items. For example, two logos give
     * a size of 3, and an empty array leaves only the "add" entry at index 0.
     */
    private fun setList(list: ArrayList<LogoFrame>, array: JSONArray) {
        list.clear()
        list.add(LogoFrame().apply { image = "add" })
        for (i in 0 until array.length()) {
            // Each element is read with Gson through its JSON text, so keys that LogoFrame lacks
            // are dropped.
            list.add(Gson().fromJson(array.getJSONObject(i).toString(), LogoFrame::class.java))
        }
    }

    /**
     * Sends only the stored user id; the result comes through emitSuccess.
     */
    fun TrackPurhcase(activity: Activity): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        RetrofitHelper().retrofitInstance.create(ApiInterface::class.java).trackPurchase(
            SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.user_id)
        ).enqueue(emitSuccess(data))
        return data
    }

    /**
     * Reports a download of creativeId for the stored user.
     */
    fun TrackDownload(activity: Activity, creativeId: String): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        RetrofitHelper().retrofitInstance.create(ApiInterface::class.java).trackDownload(
            SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.user_id), creativeId
        ).enqueue(emitSuccess(data))
        return data
    }

    /**
     * A success flag of "1" or the number 1 emits true. A "0", a missing key or a null body emits
     * false.
     */
    private fun emitSuccess(data: MutableLiveData<Boolean>) = object : Callback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            data.value = response.body()?.get("success")?.asString == "1"
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            data.value = false
        }
    }

    /**
     * Takes one credit on the server and keeps the remaining count it answers, which the credit
     * gates read.
     */
    fun CutCredit(activity: Activity): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        // Sends only the stored user id; the new balance comes back under response.credit.
        RetrofitHelper().retrofitInstance.create(ApiInterface::class.java).cutCredit(
            SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.user_id)
        ).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    val jsonObject = JSONObject("${response.body()}")
                    if (jsonObject.getString("success") == "0") {
                        // If "error" is missing, getString throws before the toast, and the catch
                        // emits false without a message.
                        Utils.showToast(activity, jsonObject.getString("error"))
                        data.value = false
                    } else {
                        // Keeps the count as the string the server sends, on the in-memory detail
                        // object.
                        SharedPreferenceUtils.businessDetail.credit =
                            jsonObject.getJSONObject("response").getString("credit")
                        data.value = true
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    data.value = false
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                data.value = false
            }
        })
        return data
    }
}
