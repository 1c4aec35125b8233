/*
 * Wraps a set of remote API calls so screens can observe their results as LiveData. Each method
 * builds a fresh ApiInterface from a new RetrofitHelper, enqueues an asynchronous call and returns
 * an empty MutableLiveData at once; the value arrives later from the Retrofit callback through
 * setValue, so observers see nothing until then. Bodies arrive as Gson JsonObject and are turned
 * into a string. The list and home methods re-read that string with org.json to check the
 * "success" flag and take "response", then map it with Gson into model classes. Failures become
 * null for the two Response-typed methods and empty results for the rest. The class keeps no state
 * between calls.
 */
package com.elvatra.studio.view_model

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elvatra.studio.model.home.DeepLink
import com.elvatra.studio.model.home.EcommeceBean
import com.elvatra.studio.model.home.HomeDataResponse
import com.elvatra.studio.model.home.theme.ThemeResponse
import com.elvatra.studio.util.SharedPreferenceUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.studio.background.model.home.Response
import com.studio.background.service.ApiConstant
import com.studio.background.service.ApiInterface
import com.studio.background.service.RetrofitHelper
import com.studio.background.util.Utils

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback

/**
 * Holds no fields, so every call is independent and returns its own LiveData; calling a method
 * twice sends two requests, and each caller must observe the object it got back.
 */
class HomeViewModel {







    /**
     * Uses the reel Retrofit instance and passes video_type before type, the reverse of this
     * method's own parameter order. Observers must handle a null value, which stands for both a
     * failed request and a body that could not be mapped.
     */
    fun GetReelCreative(activity: Activity, type: String, video_type: String): LiveData<Response> {
        // The progress dialog is shown before enqueue and hidden first thing in both callbacks, so
        // it closes even when the parsing below throws.
        Utils.showProgress(activity)
        val data = MutableLiveData<Response>()
        val retrofit = RetrofitHelper().retrofitInstanceReel
        val apiInterface = retrofit.create(ApiInterface::class.java)
        apiInterface.GetReelCreative(video_type, type).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                Utils.hideProgress()
                try {
                    val gson = Gson()
                    // The whole body is mapped with no "success" check, unlike the list methods,
                    // so a server error envelope still yields a Response object if Gson can map
                    // it.
                    data.setValue(gson.fromJson(response.body().toString(), Response::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.hideProgress()
                data.setValue(null)
            }
        })
        return data
    }





    /**
     * The isShowProgress flag gates both showProgress and every hideProgress, so a silent refresh
     * never hides a dialog that another call opened. This method never delivers null: a "0"
     * success flag, a parse error and a network failure all give an empty HomeDataResponse.
     */
    fun GetHomeData(activity: Activity, isShowProgress: Boolean): LiveData<HomeDataResponse> {
        if (isShowProgress) {
            Utils.showProgress(activity)
        }
        val data = MutableLiveData<HomeDataResponse>()
        val retrofit = RetrofitHelper().festivalRetrofitInstance
        val apiInterface = retrofit.create(ApiInterface::class.java)
        apiInterface.getHomeData().enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                if (isShowProgress) {
                    Utils.hideProgress()
                }
                try {
                    // A missing body or a body without a "success" key makes this line or the next
                    // one throw, which lands in the catch and gives the empty fallback.
                    val jobj = JSONObject(response.body().toString())
                    // Only the exact string "0" counts as failure; any other value, such as "1",
                    // takes the branch that reads "response".
                    if (jobj.getString("success") == "0") {
                        data.setValue(HomeDataResponse())
                    } else {
                        // Only the inner "response" object is handed to Gson, so HomeDataResponse
                        // maps that payload and not the outer envelope.
                        val jResponse = jobj.getJSONObject("response")
                        val gson = Gson()
                        data.setValue( gson.fromJson(jResponse.toString(), HomeDataResponse::class.java))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    data.setValue(HomeDataResponse())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                if (isShowProgress) {
                    Utils.hideProgress()
                }
                data.setValue(HomeDataResponse())
            }
        })
        return data
    }








    /**
     * Works like GetReelCreative but sends one id through GetImageList on the default Retrofit
     * instance; it also gives null on failure and on parse errors.
     */
    fun getImageList(activity: Activity, id: String): LiveData<Response> {
        Utils.showProgress(activity)
        val data = MutableLiveData<Response>()
        val retrofit = RetrofitHelper().retrofitInstance
        val apiInterface = retrofit.create(ApiInterface::class.java)
        apiInterface.GetImageList(id).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                Utils.hideProgress()
                try {
                    val gson = Gson()
                    data.setValue(gson.fromJson(response.body().toString(), Response::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Utils.hideProgress()
                data.setValue(null)
            }
        })
        return data
    }


    /**
     * Shows no progress dialog. An empty list can mean a server error, a network failure, a parse
     * error or a truly empty "response" array, and observers cannot tell these apart.
     */
    fun getDeepLinkList(activity: Activity): LiveData<ArrayList<DeepLink>> {
        val data = MutableLiveData<ArrayList<DeepLink>>()
        val retrofit = RetrofitHelper().retrofitInstance
        val apiInterface = retrofit.create(ApiInterface::class.java)
        apiInterface.getDeepLinkList().enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                try {
                    val jobj = JSONObject(response.body().toString())
                    if (jobj.getString("success") == "0") {
                        // If "error" is missing, getString throws before the toast or setValue
                        // runs, and the catch still posts an empty list, so the user sees no
                        // message.
                        Utils.showToast(activity, jobj.getString("error"))
                        data.setValue(ArrayList())
                    } else {
                        val jarray = jobj.getJSONArray("response")
                        val list = ArrayList<DeepLink>()
                        // Each array element is mapped on its own. One element that is not a JSON
                        // object throws and drops the whole list in favour of the empty fallback,
                        // not just that element.
                        for (i in 0 until jarray.length()) {
                            val json = jarray.getJSONObject(i)
                            val gson = Gson()
                            val deepLink = gson.fromJson(json.toString(), DeepLink::class.java)
                            list.add(deepLink)
                        }
                        data.setValue(list)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    data.setValue(ArrayList())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                data.setValue(ArrayList())
            }
        })
        return data
    }


    /**
     * Same parsing and fallbacks as getDeepLinkList. It asks getTypeList for the fixed type "c_c"
     * on the default Retrofit instance.
     */
    fun getTypeList(activity: Activity): LiveData<ArrayList<DeepLink>> {
        val data = MutableLiveData<ArrayList<DeepLink>>()
        val retrofit = RetrofitHelper().retrofitInstance
        val apiInterface = retrofit.create(ApiInterface::class.java)
        apiInterface.getTypeList("c_c").enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                try {
                    val jobj = JSONObject(response.body().toString())
                    if (jobj.getString("success") == "0") {
                        Utils.showToast(activity, jobj.getString("error"))
                        data.setValue(ArrayList())
                    } else {
                        val jarray = jobj.getJSONArray("response")
                        val list = ArrayList<DeepLink>()
                        for (i in 0 until jarray.length()) {
                            val json = jarray.getJSONObject(i)
                            val gson = Gson()
                            val deepLink = gson.fromJson(json.toString(), DeepLink::class.java)
                            list.add(deepLink)
                        }
                        data.setValue(list)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    data.setValue(ArrayList())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                data.setValue(ArrayList())
            }
        })
        return data
    }

    /**
     * Uses the socially Retrofit instance and sends UNIQUE_KEY, THEME_CAT_ID and the stored
     * purchase flag, written as "1" when is_purhcase is true and "0" otherwise. Unlike the
     * deep-link methods, a "0" success flag shows no toast.
     */
    fun GetThemes(activity: Activity): LiveData<ArrayList<ThemeResponse>> {
        val data = MutableLiveData<ArrayList<ThemeResponse>>()
        val retrofit = RetrofitHelper().sociallyRetrofitInstance
        val apiInterface = retrofit.create(ApiInterface::class.java)
        // The purchase flag is read from SharedPreferenceUtils when the request is built, so a
        // purchase made after this call only counts on the next call.
        apiInterface.getThemes(ApiConstant.UNIQUE_KEY,ApiConstant.THEME_CAT_ID, if (SharedPreferenceUtils.getBoolean(activity, SharedPreferenceUtils.is_purhcase)) "1" else "0").enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                try {
                    val jobj = JSONObject(response.body().toString())
                    if (jobj.getString("success") == "0") {
                        data.setValue(ArrayList())
                    } else {
                        val jarray = jobj.getJSONArray("response")
                        val list = ArrayList<ThemeResponse>()
                        for (i in 0 until jarray.length()) {
                            val json = jarray.getJSONObject(i)
                            val gson = Gson()
                            val theme = gson.fromJson(json.toString(), ThemeResponse::class.java)
                            list.add(theme)
                        }
                        data.setValue(list)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    data.setValue(ArrayList())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                data.setValue(ArrayList())
            }
        })
        return data
    }
    /**
     * Same as GetThemes in every step except the category id, which is TRENDING_CAT_ID, so both
     * lists come from the same getThemes endpoint.
     */
    fun GetTrendingData(activity: Activity): LiveData<ArrayList<ThemeResponse>> {
        val data = MutableLiveData<ArrayList<ThemeResponse>>()
        val retrofit = RetrofitHelper().sociallyRetrofitInstance
        val apiInterface = retrofit.create(ApiInterface::class.java)
        apiInterface.getThemes(ApiConstant.UNIQUE_KEY,ApiConstant.TRENDING_CAT_ID, if (SharedPreferenceUtils.getBoolean(activity, SharedPreferenceUtils.is_purhcase)) "1" else "0").enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                try {
                    val jobj = JSONObject(response.body().toString())
                    if (jobj.getString("success") == "0") {
                        data.setValue(ArrayList())
                    } else {
                        val jarray = jobj.getJSONArray("response")
                        val list = ArrayList<ThemeResponse>()
                        for (i in 0 until jarray.length()) {
                            val json = jarray.getJSONObject(i)
                            val gson = Gson()
                            val theme = gson.fromJson(json.toString(), ThemeResponse::class.java)
                            list.add(theme)
                        }
                        data.setValue(list)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    data.setValue(ArrayList())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                data.setValue(ArrayList())
            }
        })
        return data
    }

    /**
     * Calls the same getTypeList endpoint as getTypeList, but with type "m" and on the reel
     * Retrofit instance, so the two differ in both argument and base instance.
     */
    fun getMotionTypeList(activity: Activity): LiveData<ArrayList<DeepLink>> {
        val data = MutableLiveData<ArrayList<DeepLink>>()
        val retrofit = RetrofitHelper().retrofitInstanceReel
        val apiInterface = retrofit.create(ApiInterface::class.java)
        apiInterface.getTypeList("m").enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                try {
                    val jobj = JSONObject(response.body().toString())
                    if (jobj.getString("success") == "0") {
                        Utils.showToast(activity, jobj.getString("error"))
                        data.setValue(ArrayList())
                    } else {
                        val jarray = jobj.getJSONArray("response")
                        val list = ArrayList<DeepLink>()
                        for (i in 0 until jarray.length()) {
                            val json = jarray.getJSONObject(i)
                            val gson = Gson()
                            val deepLink = gson.fromJson(json.toString(), DeepLink::class.java)
                            list.add(deepLink)
                        }
                        data.setValue(list)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    data.setValue(ArrayList())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                data.setValue(ArrayList())
            }
        })
        return data
    }

    /**
     * The motion Response type is written out in full because the short name Response is already
     * imported for the background model used by GetReelCreative and getImageList.
     */
    fun getMotionList(activity: Activity, type: String): LiveData<ArrayList<com.elvatra.studio.model.home.motion.Response>> {
        val data = MutableLiveData<ArrayList<com.elvatra.studio.model.home.motion.Response>>()
        val retrofit = RetrofitHelper().retrofitInstanceReel
        val apiInterface = retrofit.create(ApiInterface::class.java)
        // The second argument is always "1"; only type varies between calls.
        apiInterface.getMotionList(type, "1").enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                try {
                    val jobj = JSONObject(response.body().toString())
                    if (jobj.getString("success") == "0") {
                        Utils.showToast(activity, jobj.getString("error"))
                        data.setValue(ArrayList())
                    } else {
                        val jarray = jobj.getJSONArray("response")
                        val list = ArrayList<com.elvatra.studio.model.home.motion.Response>()
                        for (i in 0 until jarray.length()) {
                            val json = jarray.getJSONObject(i)
                            val gson = Gson()
                            val item = gson.fromJson(json.toString(), com.elvatra.studio.model.home.motion.Response::class.java)
                            list.add(item)
                        }
                        data.setValue(list)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    data.setValue(ArrayList())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                data.setValue(ArrayList())
            }
        })
        return data
    }



    /**
     * The only list method with a progress dialog. It is hidden after the result is set, in both
     * the success and failure paths.
     */
    fun getEcommerceList(activity: Activity): LiveData<ArrayList<EcommeceBean>> {
       // Shown before the call is queued, so the dialog stays up for the whole network round trip.
       Utils.showProgress(activity)
        val data = MutableLiveData<ArrayList<EcommeceBean>>()
        val retrofit = RetrofitHelper().retrofitInstance
        val apiInterface = retrofit.create(ApiInterface::class.java)
        apiInterface.getEcommerceList().enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {

                try {
                    val jobj = JSONObject(response.body().toString())
                    if (jobj.getString("success") == "0") {
                        Utils.showToast(activity, jobj.getString("error"))
                        data.setValue(ArrayList())
                    } else {
                        val jarray = jobj.getJSONArray("response")
                        val list = ArrayList<EcommeceBean>()
                        for (i in 0 until jarray.length()) {
                            val json = jarray.getJSONObject(i)
                            val gson = Gson()
                            val item = gson.fromJson(json.toString(), EcommeceBean::class.java)
                            list.add(item)
                        }
                        data.setValue(list)
                    }
                } catch (e: Exception) {
                    // The catch covers a missing body, a missing key and mapping errors alike, and
                    // each of these posts an empty list.
                    e.printStackTrace()
                    data.setValue(ArrayList())
                }
                // Placed after the try/catch so it runs whichever branch set the value. Because
                // setValue notifies active observers at once, those observers run while the dialog
                // is still showing.
                Utils.hideProgress()
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {

                data.setValue(ArrayList())
                // Hidden after setValue here as well, keeping the same order as onResponse.
                Utils.hideProgress()
            }
        })
        return data
    }







}
