/*
 * Declares the app's HTTP endpoints as Retrofit methods, each returning an unexecuted
 * Call<JsonObject> that the caller must execute or enqueue; responses come back as raw Gson trees,
 * so field names are read at the call site. Most methods send a fixed APIKEY header plus either
 * form fields, query parameters or multipart parts. Methods with a {base} path segment take that
 * prefix as an argument, letting one declaration reach several server modules. Every path is
 * relative, so the host it hits depends on which RetrofitHelper instance created the interface.
 */
package com.studio.background.service

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

public interface
ApiInterface {

    // Sends the mobile number together with the device identity in one request and carries no otp
    // field, unlike VerifyOtp.
    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("u_otp/verify_mobile")
    fun DirectVerify(@Field("mobile") mob:String,@Field("device_id")device_id:String,@Field("device_type")device_type:String): Call<JsonObject>

    // Posts only the mobile number; VerifyOtp then submits that same number with the received otp
    // and the device fields.
    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("u_otp/get_otp")
    fun SendOtp(@Field("mobile")mob:String): Call<JsonObject>


    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("u_otp/verify_otp")
    fun VerifyOtp(@Field("mobile")mob:String,@Field("otp")otp:String,@Field("device_id")device_id:String,
                  @Field("device_type")device_type:String): Call<JsonObject>



    // The base argument replaces {base}, e.g. "r" yields "r_type/get_list"; Retrofit URL-encodes
    // path values by default, so a '/' in base is escaped rather than adding a segment.
    @Headers("APIKEY: YOUR_API_KEY")
    @GET("{base}_type/get_list")
    fun getTypeList(@Path("base") base_url: String): Call<JsonObject>


    // All four query values are non-null Kotlin Strings, so each is always appended to the URL,
    // even when empty.
    @Headers("APIKEY: YOUR_API_KEY")
    @GET("{base}_creative/get_creative_by_id")
    fun GetReelCreativeById(@Path("base") base_url:String,@Query("type") type:String,@Query("video") video:String,@Query("category")category:String): Call<JsonObject>

    @Headers("APIKEY: YOUR_API_KEY")
    @GET("{base}_creative/get_list")
    fun GetReelCreative(@Path("base") base_url:String,@Query("type")type:String): Call<JsonObject>

    @Headers("APIKEY: YOUR_API_KEY")
    @GET("{base}_creative/get_creative_json_data")
    fun GetCreativeJsonData(@Path("base") base_url:String,@Query("creative_id")creative_id:String): Call<JsonObject>

    // Uses a fixed c_c_ prefix instead of a {base} argument, so it always hits the same module.
    @Headers("APIKEY: YOUR_API_KEY")
    @GET("c_c_creative/get_list")
    fun GetImageList(@Query("type")type:String): Call<JsonObject>


    @Headers("APIKEY: YOUR_API_KEY")
    @GET("c_c_creative/get_creative_by_id")
    fun GetImageListById(@Query("type")type:String,@Query("category")category:String): Call<JsonObject>





    @Headers("APIKEY: YOUR_API_KEY")
    @GET("m_creative/get_list")
    fun getMotionList(@Query("type") type:String, @Query("video")video:String): Call<JsonObject>

    @Headers("APIKEY: YOUR_API_KEY")
    @GET("c_c_stickers/get_all_stickers")
    fun getStickers(@Query("type_id") type_id:String): Call<JsonObject>

    @Headers("APIKEY: YOUR_API_KEY")
    @GET("deeplink/get_list")
    fun getDeepLinkList(): Call<JsonObject>

    @Headers("APIKEY: YOUR_API_KEY")
    @GET("ecommerce/get_list")
    fun getEcommerceList(): Call<JsonObject>

    // A null user_id or filedata part is left out of the body; the unnamed filedata part must be a
    // MultipartBody.Part, because it carries its own form name and filename.
    @Multipart
    @Headers("APIKEY: YOUR_API_KEY")
    @POST("users_data/add")
    fun add_user_data(
        @Part("user_id") user_id: RequestBody?,
        @Part filedata: MultipartBody.Part?,
        @Part("creative_id") creative_id: RequestBody): Call<JsonObject>


    @Headers("APIKEY: YOUR_API_KEY")
    @GET("home/get_data")
    fun getHomeData(): Call<JsonObject>


    @Headers("APIKEY: YOUR_API_KEY")
    @GET("c_language/get_list")
    fun getLanguage(): Call<JsonObject>

    @Headers("APIKEY: YOUR_API_KEY")
    @GET("c_package/get_list_v2")
    fun getPackages(): Call<JsonObject>

    // All five values are sent as form strings, so numeric ids must be converted by the caller.
    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("purchase/add_v2")
    fun purchaseAdd(@Field("user_id") user_id: String,
                    @Field("user_offer_id") user_offer_id: String,
                    @Field("smart_market_id") smart_market_id: String,
                    @Field("package_id") package_id: String,
                    @Field("device_id") device_id: String): Call<JsonObject>



    // The second parameter is named device_id but is sent as the creative_id field, so the caller
    // passes a creative's id here.
    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("u_tracking/set_download")
    fun trackDownload(@Field("user_id") user_id: String,
                      @Field("creative_id") device_id: String): Call<JsonObject>



    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("u_tracking/set_buy")
    fun trackPurchase(@Field("user_id") user_id: String): Call<JsonObject>

    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("u_tracking/set_open_v2")
    fun trackOpen(@Field("user_id") user_id: String,
                  @Field("device_id") device_id: String): Call<JsonObject>


    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("credit/cut_credit")
    fun cutCredit(@Field("user_id")user_id: String): Call<JsonObject>

    // Each short parameter name maps to the form field in its annotation, e.g. ad is sent as
    // address and comp as company_name.
    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("users/update_detail")
    fun addBusinessDetail(
        @Field("user_id") user_id: String,
        @Field("address") ad: String,
        @Field("address2") ad2: String,
        @Field("mobile_no") mo: String,
        @Field("email") email: String,
        @Field("website") web: String,
        @Field("company_name") comp: String,
        @Field("name") name: String
    ): Call<JsonObject>


    // Same multipart shape as addFrame and addPhoto; only the path decides where the uploaded file
    // is stored.
    @Headers("APIKEY: YOUR_API_KEY")
    @Multipart
    @POST("users/upload_logo")
    fun addLogo(
        @Part("user_id") mid: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Call<JsonObject>

    @Headers("APIKEY: YOUR_API_KEY")
    @Multipart
    @POST("users/upload_frame")
    fun addFrame(
        @Part("user_id") mid: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Call<JsonObject>




    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("users/get_logo")
    fun getLogo(@Field("user_id") user_id: String): Call<JsonObject>

    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("users/get_frame")
    fun getFrame(@Field("user_id") user_id: String): Call<JsonObject>

    // The parameter named file carries the logo_id value, not file data.
    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("users/delete_logo")
    fun deleteLogo(
        @Field("user_id") mid: String,
        @Field("logo_id") file: String
    ): Call<JsonObject>


    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("users/delete_photo")
    fun deletePhoto(
        @Field("user_id") user_id: String,
        @Field("photo_id") photo_id: String
    ): Call<JsonObject>

    // As with deleteLogo, file carries the frame_id value.
    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("users/delete_frame")
    fun deleteFrame(
        @Field("user_id") mid: String,
        @Field("frame_id") file: String
    ): Call<JsonObject>

    @Headers("APIKEY: YOUR_API_KEY")
    @Multipart
    @POST("users/upload_photo")
    fun addPhoto(
        @Part("user_id") mid: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Call<JsonObject>

    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("users_favourite/setid")
    fun GetAddFav(
        @Field("user_id") user_id: String,
        @Field("creative_id") creative_id: String
    ): Call<JsonObject>

    // The trailing comma after the single parameter is valid Kotlin and adds no field.
    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("users_favourite/getlist")
    fun GetFavouriteList(
        @Field("user_id") user_id: String,
    ): Call<JsonObject>

    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("users_favourite/unsetid")
    fun GetAddUnFav(
        @Field("user_id") user_id: String,
        @Field("creative_id") creative_id: String
    ): Call<JsonObject>


    // This declaration and the next two send no APIKEY header; they pass a uniquekey form field
    // instead, and paging is driven by recordsperpage and currentpagenumber sent as strings.
    @FormUrlEncoded
    @POST("n_frames/getlist")
    fun getBusinessFrame(
        @Field("uniquekey") uniquekey: String, @Field("categoryid_1") categoryid_1: String,@Field("categoryid_2") categoryid_2: String,
        @Field("categoryid_3") categoryid_3: String,
        @Field("recordsperpage") recordsperpage: String,
        @Field("currentpagenumber") currentpagenumber: String,
        @Field("is_pro") is_pro: String
    ): Call<JsonObject>

    // The path starts with an uppercase N and is sent exactly as written.
    @FormUrlEncoded
    @POST("N_frames/getframedatabyid2")
    fun getBusinessFrameData(
        @Field("uniquekey") uniquekey: String, @Field("design_id") design_id: String,@Field("type_id") type_id: String,@Field("content_id") content_id: String
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("n_frames/getlist_all")
    fun getThemes(
        @Field("uniquekey") uniquekey: String, @Field("categoryid_1") categoryid_1: String,
        @Field("is_pro") is_pro: String
    ): Call<JsonObject>

    // Paged only by currentpagenumber; no user or page-size field is sent.
    @Headers("APIKEY: YOUR_API_KEY")
    @FormUrlEncoded
    @POST("user_creative_feed/getfeed")
    fun GetUserFeed(
        @Field("currentpagenumber") currentpagenumber: String
    ): Call<JsonObject>



}
