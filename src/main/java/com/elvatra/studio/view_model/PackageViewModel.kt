/*
 * Wraps two backend calls in LiveData: fetching the package list and recording a package purchase.
 * Each method builds a Retrofit service, enqueues the call and returns a new MutableLiveData at
 * once. The callback sets the value later, so observers see nothing until a response or failure
 * arrives. Responses are read as JSON with a "success" flag, where "0" shows the server's "error"
 * text as a toast. A successful purchase also writes the returned credit fields into the shared
 * businessDetail.
 */
package com.elvatra.studio.view_model

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvatra.studio.model.home.Package
import com.elvatra.studio.util.SharedPreferenceUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.studio.background.service.ApiInterface
import com.studio.background.service.RetrofitHelper
import com.studio.background.util.Utils
import com.tfb.fbtoast.FBToast
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class PackageViewModel {

    /**
     * Every outcome sets a value: the parsed list on success, an empty list when success is "0" or
     * the network call fails, and whatever was collected before a JSONException. So an empty list
     * does not by itself tell an error apart from no packages.
     */
    fun GetPackages(
        activity: Activity
    ): LiveData<ArrayList<Package>> {
        val data: MutableLiveData<java.util.ArrayList<Package>> = MutableLiveData()
        val PackageList = java.util.ArrayList<Package>()
        val retrofitClient: Retrofit? = RetrofitHelper().retrofitInstance
        // retrofitInstance is nullable, and the !! throws here before any request is made if it is
        // null.
        val apiInterface = retrofitClient!!.create(ApiInterface::class.java)
        val call = apiInterface.getPackages()
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                try {
                    val jsonObject = JSONObject(response.body().toString())
                    // The flag is compared as text, so any value other than "0" is treated as
                    // success and the "response" array is read.
                    if (jsonObject.getString("success") == "0") {
                        Utils.showToast(activity, jsonObject.getString("error"))
                    } else {
                        val array = jsonObject.getJSONArray("response")
                        for (i in 0 until array.length()) {
                            // Each element is turned back into a string and mapped by Gson onto
                            // Package, with a new Gson per element.
                            val img = Gson().fromJson(
                                array.getJSONObject(i).toString(),
                                Package::class.java,
                            )
                            PackageList.add(img)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Placed after the try, so a parsing error part way through still delivers the
                // items added before it.
                data.value = PackageList
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                data.value = ArrayList<Package>()
            }
        })
        return data
    }

    /**
     * Sends the stored user id, the three ids and the device id. The result is true only when
     * success is exactly "1", and false on "0", any other flag value, a JSON error or a network
     * failure.
     */
    fun AddPackage(
        activity: Activity,
        user_offer_id: String,
        smart_market_id: String,
        package_id: String,
    ): LiveData<Boolean> {
        val data: MutableLiveData<Boolean> = MutableLiveData()
        val retrofitClient: Retrofit? = RetrofitHelper().retrofitInstance
        val apiInterface = retrofitClient!!.create(ApiInterface::class.java)
        val call: Call<JsonObject> = apiInterface.purchaseAdd(
            SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.user_id),
            user_offer_id,
            smart_market_id,
            package_id,
            Utils.getDevideId(activity)
        )
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                try {
                    val jsonObject = JSONObject(response.body().toString())
                    if (jsonObject.getString("success") == "0") {
                        Utils.showToast(activity, jsonObject.getString("error"))
                    } else {
                        // The credit fields are overwritten in order, so a missing "credit_type"
                        // leaves credit already updated while the catch reports false.
                        val object1 = jsonObject.getJSONObject("response")
                        SharedPreferenceUtils.businessDetail.credit =
                            object1.getString("credit")
                        SharedPreferenceUtils.businessDetail.creditType =
                            object1.getString("credit_type")
                        FBToast.successToast(
                            activity,
                            "Purchase Successfully",
                            0
                        )
                    }
                    // Checked apart from the "0" branch: a flag such as "2" shows no error toast
                    // and runs the success branch, yet still yields false here.
                    data.value = jsonObject.getString("success") == "1"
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
