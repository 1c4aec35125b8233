/*
 * Wraps the app's backend calls for uploading and deleting logos, photos and frames, saving
 * business details, and fetching languages, themes, frame data, creative JSON and stickers, each
 * exposed as a LiveData that is filled in later. Every method builds a fresh MutableLiveData,
 * enqueues one asynchronous Retrofit call, and returns the LiveData at once with no value; the
 * value arrives only when onResponse or onFailure runs. Most methods call Utils.showProgress
 * before the request and Utils.hideProgress in the callbacks. They turn the raw JsonObject body
 * back into text so org.json can read its string success flag. The failure paths handled in the
 * callbacks post a fallback value (an empty model object, an empty list or false) rather than
 * leaving the LiveData unset. The class keeps no state; the only shared data it touches is the
 * user id read from SharedPreferenceUtils and, in AddBusinessDetail, the
 * SharedPreferenceUtils.businessDetail object.
 */
package com.elvatra.studio.view_model

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvatra.studio.model.detail.Language
import com.elvatra.studio.model.detail.LogoFrame
import com.elvatra.studio.model.detail.Response
import com.elvatra.studio.model.detail.StickerBean
import com.elvatra.studio.model.detail.StickerResponseBean
import com.elvatra.studio.model.detail.business_frame.Frame
import com.elvatra.studio.model.detail.frame_data.FrameDataList
import com.elvatra.studio.model.detail.json_data.CreativeJsonResponse
import com.elvatra.studio.util.SharedPreferenceUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.studio.background.service.ApiConstant
import com.studio.background.service.ApiInterface
import com.studio.background.service.RetrofitHelper
import com.studio.background.util.Utils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback

/**
 * A plain class with no fields, not an androidx ViewModel subclass. Each call builds its own
 * RetrofitHelper and ApiInterface, so calls are independent, and a caller must observe the
 * LiveData returned by that particular call.
 */
class DetailViewModel {

    /**
     * Sends the given image file and the stored user id to addLogo and resolves to the parsed
     * LogoFrame. On a server error flag, an unreadable body or a network failure it resolves to an
     * empty LogoFrame() instead, so these paths never post null.
     */
    fun AddLogo(activity: Activity, file: File): LiveData<LogoFrame> {
        Utils.showProgress(activity)
        val data = MutableLiveData<LogoFrame>()
        // AdjustBitmapSize is given the path and 1000. A null result means no scaled bitmap was
        // produced, and the else branch then uploads the original file unchanged.
        val bitmap = Utils.AdjustBitmapSize(file.absolutePath, 1000)
        val body = if (bitmap != null) {
            // The scaled bitmap is written to a new file from Utils.getNewFile, and that file, not
            // the original, is uploaded. PNG is lossless, so Android ignores the 95 quality value
            // here.
            val savefile: File = Utils.getNewFile(activity, true)
            val out = FileOutputStream(savefile.absolutePath)
            bitmap.compress(Bitmap.CompressFormat.PNG, 95, out)
            // Closing the stream flushes the PNG before the request body later streams savefile
            // from disk.
            out.close()
            // The part is named image, and its filename is the generated name of the new file
            // rather than the caller's file name.
            MultipartBody.Part.createFormData(
                "image",
                savefile.name,
                RequestBody.create(MediaType.parse("multipart/form-data"), savefile)
            )
        } else {
            MultipartBody.Part.createFormData(
                "image",
                file.name,
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            )
        }
        // The user id is read from SharedPreferenceUtils on every call and sent as its own
        // multipart text part alongside the image.
        val user_id = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.user_id)
        )

        val retrofit = RetrofitHelper().retrofitInstance
        // enqueue returns immediately, so the method returns the LiveData still empty; it is set
        // later by exactly one of the two callbacks below.
        retrofit.create(ApiInterface::class.java).addLogo(user_id, body).enqueue(
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                    Utils.hideProgress()
                    try {
                        // Interpolating response.body() turns the JsonObject back into JSON text.
                        // When the body is null, as on a non-2xx reply, the text is null,
                        // JSONObject throws JSONException, and the catch posts an empty LogoFrame.
                        val jsonObject = JSONObject("${response.body()}")
                        // Android's getString coerces non-string values, so a numeric success of 0
                        // compares equal to "0" below.
                        val success = jsonObject.getString("success")
                        // Only "0" counts as failure here; any other success value is treated as
                        // success and the response object is parsed. The delete methods differ:
                        // they need exactly "1".
                        if (success == "0") {
                            // A failure reply must also carry an error key. If it is missing,
                            // getString throws and the catch posts the empty LogoFrame without a
                            // toast.
                            val error = jsonObject.getString("error")
                            Utils.showToast(activity, error)
                            data.value = LogoFrame()
                        } else {
                            // Only the nested response object is mapped into LogoFrame. A missing
                            // response key throws JSONException and falls to the catch.
                            data.value = Gson().fromJson(
                                jsonObject.getJSONObject("response").toString(),
                                LogoFrame::class.java
                            )

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        data.value = LogoFrame()
                    }

                }

                // Network or conversion failures skip the toast and still post an empty LogoFrame,
                // so an observer of this call gets a value.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Utils.hideProgress()
                    data.value = LogoFrame()
                }

            }
        )
        return data

    }

    /**
     * Same flow as AddLogo, including the resize with 1000 and the empty-LogoFrame fallbacks, but
     * posts to addPhoto; the result is still typed as LogoFrame.
     */
    fun AddPhoto(activity: Activity, file: File): LiveData<LogoFrame> {
        Utils.showProgress(activity)
        val data = MutableLiveData<LogoFrame>()
        val bitmap = Utils.AdjustBitmapSize(file.absolutePath, 1000)
        val body = if (bitmap != null) {
            val savefile: File = Utils.getNewFile(activity, true)
            val out = FileOutputStream(savefile.absolutePath)
            bitmap.compress(Bitmap.CompressFormat.PNG, 95, out)
            out.close()
            MultipartBody.Part.createFormData(
                "image",
                savefile.name,
                RequestBody.create(MediaType.parse("multipart/form-data"), savefile)
            )
        } else {
            MultipartBody.Part.createFormData(
                "image",
                file.name,
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            )
        }
        val user_id = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.user_id)
        )

        val retrofit = RetrofitHelper().retrofitInstance
        retrofit.create(ApiInterface::class.java).addPhoto(user_id, body).enqueue(
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                    Utils.hideProgress()
                    try {
                        val jsonObject = JSONObject("${response.body()}")
                        val success = jsonObject.getString("success")
                        // As in AddLogo, any success value other than "0" is treated as success.
                        if (success == "0") {
                            val error = jsonObject.getString("error")
                            Utils.showToast(activity, error)
                            data.value = LogoFrame()
                        } else {
                            data.value = Gson().fromJson(
                                jsonObject.getJSONObject("response").toString(),
                                LogoFrame::class.java
                            )

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        data.value = LogoFrame()
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Utils.hideProgress()
                    data.value = LogoFrame()
                }

            }
        )
        return data
    }

    @Throws(IOException::class)
    fun AddFrame(activity: Activity, file: File): LiveData<LogoFrame> {
        Utils.showProgress(activity)
        val data = MutableLiveData<LogoFrame>()
        val bitmap = Utils.AdjustBitmapSize(file.absolutePath, 1080)
        val body = if (bitmap != null) {
            val savefile: File = Utils.getNewFile(activity, true)
            val out = FileOutputStream(savefile.absolutePath)
            bitmap.compress(Bitmap.CompressFormat.PNG, 95, out)
            out.close()
            MultipartBody.Part.createFormData(
                "image",
                savefile.name,
                RequestBody.create(MediaType.parse("multipart/form-data"), savefile)
            )
        } else {
            MultipartBody.Part.createFormData(
                "image",
                file.name,
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            )
        }
        val user_id = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.user_id)
        )

        val retrofit = RetrofitHelper().retrofitInstance
        retrofit.create(ApiInterface::class.java).addFrame(user_id, body).enqueue(
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                    Utils.hideProgress()
                    try {
                        val jsonObject = JSONObject("${response.body()}")
                        val success = jsonObject.getString("success")
                        if (success == "0") {
                            val error = jsonObject.getString("error")
                            Utils.showToast(activity, error)
                            data.value = LogoFrame()
                        } else {
                            data.value = Gson().fromJson(
                                jsonObject.getJSONObject("response").toString(),
                                LogoFrame::class.java
                            )

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        data.value = LogoFrame()

                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Utils.hideProgress()
                    data.value = LogoFrame()
                }
            }
        )
        return data
    }

    /**
     * Sends the stored user id and frame_id as plain arguments, with no multipart parts. It
     * resolves to true only when the server's success flag is exactly "1".
     */
    fun DeleteFrame(activity: Activity, frame_id: String): LiveData<Boolean> {
        Utils.showProgress(activity)
        val data = MutableLiveData<Boolean>()
        val retrofit = RetrofitHelper().retrofitInstance
        retrofit.create(ApiInterface::class.java).deleteFrame(
            SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.user_id),
            frame_id
        ).enqueue(
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                    Utils.hideProgress()
                    try {
                        val jsonObject = JSONObject("${response.body()}")
                        val success = jsonObject.getString("success")
                        // Worked cases: success "0" shows the error toast and posts false; "1"
                        // posts true; any other value, such as "2", posts false with no toast.
                        if (success == "0") {
                            val error = jsonObject.getString("error")
                            Utils.showToast(activity, error)
                        }
                        data.value = success == "1"
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A null body, a missing success key, or a "0" reply without an error key
                        // reaches here and posts false.
                        data.value = false
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Utils.hideProgress()
                    data.value = false
                }
            }
        )
        return data

    }

    /**
     * Mirrors DeleteFrame using deletePhoto and photo_id, with the same rule that only an exact
     * "1" yields true.
     */
    fun DeletePhoto(activity: Activity, photo_id: String): LiveData<Boolean> {
        Utils.showProgress(activity)
        val data = MutableLiveData<Boolean>()
        val retrofit = RetrofitHelper().retrofitInstance
        retrofit.create(ApiInterface::class.java).deletePhoto(
            SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.user_id),
            photo_id
        ).enqueue(
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                    Utils.hideProgress()
                    try {
                        val jsonObject = JSONObject("${response.body()}")
                        val success = jsonObject.getString("success")
                        if (success == "0") {
                            val error = jsonObject.getString("error")
                            Utils.showToast(activity, error)
                        }
                        data.value = success == "1"
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        data.value = false
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Utils.hideProgress()
                    data.value = false
                }

            }
        )
        return data

    }

    /**
     * Mirrors DeleteFrame using deleteLogo and logo_id; a "0" reply toasts its error, and only "1"
     * posts true.
     */
    fun DeleteLogo(activity: Activity, logo_id: String): LiveData<Boolean> {
        Utils.showProgress(activity)
        val data = MutableLiveData<Boolean>()
        val retrofit = RetrofitHelper().retrofitInstance
        retrofit.create(ApiInterface::class.java).deleteLogo(
            SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.user_id),
            logo_id
        ).enqueue(
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                    Utils.hideProgress()
                    try {
                        val jsonObject = JSONObject("${response.body()}")
                        val success = jsonObject.getString("success")
                        if (success == "0") {
                            val error = jsonObject.getString("error")
                            Utils.showToast(activity, error)
                        }
                        data.value = success == "1"
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        data.value = false
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Utils.hideProgress()
                    data.value = false
                }

            }
        )
        return data

    }

    /**
     * Sends the seven business fields plus the stored user id to addBusinessDetail. On success it
     * copies the server's returned values, not the arguments, into
     * SharedPreferenceUtils.businessDetail before posting true.
     */
    fun AddBusinessDetail(
        activity: Activity,
        address: String,
        address2: String,
        mobile_no: String, email: String,
        website: String, company_name: String, name: String
    ): LiveData<Boolean> {
        Utils.showProgress(activity)
        val data = MutableLiveData<Boolean>()
        val retrofit = RetrofitHelper().retrofitInstance
        retrofit.create(ApiInterface::class.java).addBusinessDetail(
            SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.user_id),
            address, address2, mobile_no, email, website, company_name, name
        ).enqueue(
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                    Utils.hideProgress()
                    try {
                        val jsonObject = JSONObject("${response.body()}")
                        val success = jsonObject.getString("success")
                        if (success == "0") {
                            val error = jsonObject.getString("error")
                            Utils.showToast(activity, error)
                            data.value = false
                        } else {
                            // The returned response object must hold all seven keys, since
                            // getString throws on any missing one. A missing response object
                            // throws here, outside the inner try, and goes to the outer catch.
                            val detail = jsonObject.getJSONObject("response")
                            // This inner catch takes any Exception during the copy. Fields are
                            // assigned one by one, so a missing key leaves the earlier ones
                            // updated. Example: if website is absent, name, companyName, mobileNo
                            // and email already hold the new values, while website, address and
                            // address2 keep their old ones, and false is posted.
                            try {
                                SharedPreferenceUtils.businessDetail.name = detail.getString("name")
                                SharedPreferenceUtils.businessDetail.companyName = detail.getString("company_name")
                                SharedPreferenceUtils.businessDetail.mobileNo = detail.getString("mobile_no")
                                SharedPreferenceUtils.businessDetail.email = detail.getString("email")
                                SharedPreferenceUtils.businessDetail.website = detail.getString("website")
                                SharedPreferenceUtils.businessDetail.address = detail.getString("address")
                                SharedPreferenceUtils.businessDetail.address2 = detail.getString("address2")
                                // true is posted only after all seven fields have been copied.
                                data.value = true

                            } catch (e: Exception) {
                                e.printStackTrace()
                                data.value = false
                            }
                        }
                    } catch (e: JSONException) {
                        // Reached when the body is null, success is missing, a failure reply lacks
                        // error, or a success reply lacks response; each case posts false.
                        e.printStackTrace()
                        data.value = false
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Utils.hideProgress()
                    data.value = false
                }

            }
        )
        return data

    }

    /**
     * Queries GetImageListById with type and id and maps the whole body, not a nested key, into
     * Response. There is no success check or toast, so a server failure reply is mapped the same
     * way as a success.
     */
    fun getImageListById(
        activity: Activity,
        type: String,
        video: String,
        id: String
    ): LiveData<Response> {
        Utils.showProgress(activity)
        val data = MutableLiveData<Response>()
        val retrofit = RetrofitHelper().retrofitInstance
        retrofit.create(ApiInterface::class.java).GetImageListById(type, id).enqueue(
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                    Utils.hideProgress()
                    try {
                        // Gson reads the body text directly. Any exception from that mapping is
                        // caught below and posts an empty Response().
                        data.value = Gson().fromJson("${response.body()}", Response::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        data.value = Response()
                    }
                }

                // A network failure posts an empty Response(), so the observer still receives a
                // value.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Utils.hideProgress()
                    data.value = Response()
                }
            }
        )
        return data
    }

    /**
     * Resolves to the fetched languages behind an added All entry. An empty list means failure,
     * because every successful reply yields at least the All entry.
     */
    fun GetLanguage(activity: Activity): LiveData<ArrayList<Language>> {
        Utils.showProgress(activity)
        val data = MutableLiveData<ArrayList<Language>>()
        val retrofit = RetrofitHelper().retrofitInstance
        retrofit.create(ApiInterface::class.java).getLanguage().enqueue(
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                    Utils.hideProgress()
                    try {
                        val jsonObject: JSONObject = JSONObject("${response.body()}")
                        // A failure flag posts an empty list without reading error or showing a
                        // toast, unlike the upload methods.
                        if (jsonObject.getString("success") == "0") {
                            data.value = ArrayList()
                        } else {
                            val jsonarray = jsonObject.getJSONArray("response")
                            val dataList = ArrayList<Language>()
                            // An "All" entry always comes first, ahead of the fetched languages
                            val language = Language()
                            language.name = "All"
                            // The All entry's id "000" is a fixed literal set here, not a value
                            // from the server.
                            language.id = "000"
                            dataList.add(language)
                            // Worked example: a response array of three languages gives a list of
                            // four, with All at index 0 and the server's entries at 1 to 3 in
                            // their original order.
                            for (i in 0.until(jsonarray.length())) {
                                // Each array element is turned back into text and mapped by Gson
                                // one at a time.
                                val item: Language = Gson().fromJson(jsonarray.getJSONObject(i).toString(), Language::class.java)
                                dataList.add(item)
                            }
                            data.value = dataList
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A missing response array, or an element that is not an object, throws
                        // and posts an empty list, which also lacks the All entry.
                        data.value = ArrayList()
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Utils.hideProgress()
                    data.value = ArrayList()
                }
            }
        )
        return data
    }

    /**
     * Uploads an image or video with the stored user id and creative_id to add_user_data,
     * resolving to true only for a success flag of exactly "1". isProgress controls only whether
     * the progress indicator is shown at the start.
     */
    fun UploadUserData(
        activity: Activity,
        file: File,
        isVideo: Boolean,
        creative_id: String,
        isProgress: Boolean
    ): LiveData<Boolean> {
        // hideProgress is still called in both callbacks, whether or not isProgress showed the
        // indicator here.
        if (isProgress) {
            Utils.showProgress(activity)
        }
        val data = MutableLiveData<Boolean>()
        // body is a val assigned once in each branch below, which Kotlin's definite-assignment
        // check requires before it is used.
        val body: MultipartBody.Part
        if (!isVideo) {
            // Images are scaled via AdjustBitmapSize with 300 and re-encoded as PNG into a new
            // file. A null result falls back to sending the original file.
            val bitmap = Utils.AdjustBitmapSize(file.absolutePath, 300)
            if (bitmap != null) {
                val savefile: File = Utils.getNewFile(activity, true)
                val out = FileOutputStream(savefile.absolutePath)
                bitmap.compress(Bitmap.CompressFormat.PNG, 95, out)
                out.close()
                body = MultipartBody.Part.createFormData(
                    "image",
                    savefile.name,
                    RequestBody.create(MediaType.parse("multipart/form-data"), savefile)
                )
            } else {
                body = MultipartBody.Part.createFormData(
                    "image",
                    file.name,
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)
                )
            }
        } else {
            // Videos are sent unchanged, still under the image part name.
            body = MultipartBody.Part.createFormData(
                "image",
                file.name,
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            )
        }
        val user_id = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            SharedPreferenceUtils.getString(activity, SharedPreferenceUtils.user_id)
        )
        // creative_id travels as its own multipart text part, built the same way as the user id
        // part.
        val creativeIdBody = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            creative_id
        )

        val retrofit = RetrofitHelper().retrofitInstance
        retrofit.create(ApiInterface::class.java).add_user_data(user_id, body, creativeIdBody)
            .enqueue(
                object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: retrofit2.Response<JsonObject>
                    ) {
                        Utils.hideProgress()
                        try {
                            val jsonObject = JSONObject("${response.body()}")
                            // No error text is read and no toast is shown. A "0" and any other
                            // non-"1" flag both post false.
                            data.value = jsonObject.getString("success") == "1"
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            data.value = false
                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        Utils.hideProgress()
                        data.value = false
                    }

                }
            )

        return data

    }

    /**
     * Loads frames from getBusinessFrame through sociallyRetrofitInstance rather than
     * retrofitInstance. It passes the ApiConstant key and three category constants, followed by
     * the fixed arguments "10000", "1" and "0".
     */
    fun GetThemes(activity: Activity): LiveData<ArrayList<Frame>> {
        Utils.showProgress(activity)
        val data = MutableLiveData<ArrayList<Frame>>()
        val retrofit = RetrofitHelper().sociallyRetrofitInstance
        retrofit.create(ApiInterface::class.java)
            .getBusinessFrame(
                ApiConstant.UNIQUE_KEY,
                ApiConstant.CAT_1,
                ApiConstant.CAT_2,
                ApiConstant.CAT_3,
                "10000",
                "1",
                "0"
            ).enqueue(
                object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: retrofit2.Response<JsonObject>
                    ) {
                        Utils.hideProgress()
                        try {
                            val jsonObject: JSONObject = JSONObject("${response.body()}")
                            // A failure flag posts an empty list with no toast.
                            if (jsonObject.getString("success") == "0") {
                                data.value = ArrayList()
                            } else {
                                // The frames sit one level deeper than in GetLanguage, in
                                // response.data. A missing response or data key throws
                                // JSONException and posts an empty list.
                                val jsonarray =
                                    jsonObject.getJSONObject("response").getJSONArray("data")
                                val dataList = ArrayList<Frame>()
                                // Each element is mapped to Frame and kept in server order.
                                for (i in 0.until(jsonarray.length())) {
                                    val item: Frame =
                                        Gson().fromJson(
                                            jsonarray.getJSONObject(i).toString(),
                                            Frame::class.java
                                        )
                                    dataList.add(item)
                                }

                                data.value = dataList
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            data.value = ArrayList()
                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        Utils.hideProgress()
                        data.value = ArrayList()
                    }

                }
            )

        return data
    }

    /**
     * Takes no Activity, so it neither shows progress nor toasts. It queries getBusinessFrameData
     * with the ApiConstant key and the three ids and resolves to the mapped list, or to an empty
     * list on any handled failure.
     */
    fun GetFrameData(
        designId: String,
        typeId: String,
        contentId: String
    ): LiveData<ArrayList<FrameDataList>> {
        val data = MutableLiveData<ArrayList<FrameDataList>>()
        val retrofit = RetrofitHelper().sociallyRetrofitInstance
        retrofit.create(ApiInterface::class.java)
            .getBusinessFrameData(
                ApiConstant.UNIQUE_KEY,
                designId,
                typeId,
                contentId
            ).enqueue(
                object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: retrofit2.Response<JsonObject>
                    ) {
                        try {
                            val jsonObject: JSONObject = JSONObject("${response.body()}")
                            if (jsonObject.getString("success") == "0") {
                                data.value = ArrayList()
                            } else {
                                // Unlike GetThemes, the array here is the response value itself,
                                // not response.data.
                                val jsonarray =
                                    jsonObject.getJSONArray("response")
                                val dataList = ArrayList<FrameDataList>()
                                for (i in 0.until(jsonarray.length())) {
                                    val item: FrameDataList =
                                        Gson().fromJson(
                                            jsonarray.getJSONObject(i).toString(),
                                            FrameDataList::class.java
                                        )
                                    dataList.add(item)
                                }
                                data.value = dataList
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            data.value = ArrayList()
                        }
                    }

                    // There is no progress to hide here; the empty list is the only failure
                    // signal.
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        data.value = ArrayList()
                    }

                }
            )
        return data
    }

    /**
     * Uses retrofitInstanceReel and maps the entire top-level object, success flag included, into
     * CreativeJsonResponse rather than a nested response key.
     */
    fun getCreativeJsonData(
        activity: Activity,
        creative_id: String, video_type: String
    ): LiveData<CreativeJsonResponse> {
        Utils.showProgress(activity)
        val data = MutableLiveData<CreativeJsonResponse>()
        val retrofit = RetrofitHelper().retrofitInstanceReel
        // video_type is passed before creative_id, the reverse of this method's parameter order.
        retrofit.create(ApiInterface::class.java).GetCreativeJsonData(video_type, creative_id).enqueue(
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                    Utils.hideProgress()
                    try {
                        val jsonObject = JSONObject("${response.body()}")
                        val success = jsonObject.getString("success")
                        if (success == "0") {
                            val error = jsonObject.getString("error")
                            Utils.showToast(activity, error)
                            data.value = CreativeJsonResponse()
                        } else {
                            data.value = Gson().fromJson(
                                jsonObject.toString(),
                                CreativeJsonResponse::class.java
                            )

                        }
                    } catch (e: java.lang.Exception) {
                        // The catch takes any java.lang.Exception, so Gson mapping errors also end
                        // in an empty CreativeJsonResponse.
                        e.printStackTrace()
                        data.value = CreativeJsonResponse()
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Utils.hideProgress()
                    data.value = CreativeJsonResponse()
                }

            }


        )

        return data

    }

    /**
     * Calls GetReelCreativeById through retrofitInstanceReel with video_type, a fixed "0", type
     * and id. On success it maps the whole body into Response, the same type getImageListById
     * returns.
     */
    fun getAnimatedImageListById(
        activity: Activity,
        type: String,
        video_type: String, id: String
    ): LiveData<Response> {
        Utils.showProgress(activity)
        val data = MutableLiveData<Response>()
        val retrofit = RetrofitHelper().retrofitInstanceReel
        retrofit.create(ApiInterface::class.java).GetReelCreativeById(
            video_type,
            "0",
            type,
            id
        ).enqueue(
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                    Utils.hideProgress()
                    try {
                        val jsonObject = JSONObject("${response.body()}")
                        val success = jsonObject.getString("success")
                        // Unlike getImageListById, this method checks for a "0" flag and shows the
                        // error toast before posting an empty Response().
                        if (success == "0") {
                            val error = jsonObject.getString("error")
                            Utils.showToast(activity, error)
                            data.value = Response()
                        } else {
                            // The body is converted to text again for Gson; the already parsed
                            // jsonObject serves only the flag check.
                            data.value = Gson().fromJson(
                                "${response.body()}",
                                Response::class.java
                            )

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        data.value = Response()
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Utils.hideProgress()
                    data.value = Response()
                }

            }


        )

        return data

    }

    /**
     * Fetches stickers for type_id and fills a single StickerResponseBean from two arrays in the
     * response object.
     */
    fun getStickersList(
        activity: Activity,
        type_id: String
    ): LiveData<StickerResponseBean> {
        Utils.showProgress(activity)
        val data = MutableLiveData<StickerResponseBean>()
        val retrofit = RetrofitHelper().retrofitInstance
        retrofit.create(ApiInterface::class.java).getStickers(type_id).enqueue(
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                    // Here hideProgress runs after the try/catch instead of first, so the
                    // indicator stays up while both arrays are mapped.
                    try {
                        val jsonObject = JSONObject("${response.body()}")
                        val success = jsonObject.getString("success")
                        if (success == "0") {
                            val error = jsonObject.getString("error")
                            Utils.showToast(activity, error)
                            data.value = StickerResponseBean()
                        } else {
                            // The type_image and type_category arrays must both sit inside the
                            // response object.
                            val responseJson = jsonObject.getJSONObject("response")
                            val stickerResponseBean = StickerResponseBean()
                            // type_image elements go to type_image_list, then type_category
                            // elements go to type_cat_list, each in server order.
                            var jsonArray = responseJson.getJSONArray("type_image")
                            for (i in 0.until(jsonArray.length())) {
                                val stickerBean: StickerBean = Gson().fromJson(jsonArray.getJSONObject(i).toString(), StickerBean::class.java)
                                stickerResponseBean.type_image_list.add(stickerBean)
                            }
                            // If type_category is missing after type_image was read, the
                            // JSONException discards the partly filled bean. Example: with two
                            // type_image items and no type_category, the observer gets a fresh
                            // empty StickerResponseBean, not one holding two images.
                            jsonArray = responseJson.getJSONArray("type_category")
                            for (i in 0.until(jsonArray.length())) {
                                val stickerBean: StickerBean = Gson().fromJson(jsonArray.getJSONObject(i).toString(), StickerBean::class.java)
                                stickerResponseBean.type_cat_list.add(stickerBean)
                            }
                            data.value = stickerResponseBean
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        data.value = StickerResponseBean()
                    }
                    Utils.hideProgress()
                }

                // On network failure the empty bean is posted before the indicator is hidden, the
                // same order as in onResponse.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    data.value = StickerResponseBean()
                    Utils.hideProgress()
                }

            }
        )
        return data

    }


}
