/*
 * Holds one image or video template entry as read by Gson, with each property tied to its
 * snake_case JSON key by SerializedName. Every field is a nullable String, including sizes,
 * durations, counts and flags, so callers must parse numbers and read flag strings themselves.
 * Keys missing from the JSON leave their field null. Expose only has an effect when Gson is set to
 * skip unexposed fields. Serializable lets Java serialization carry the whole object.
 */
package com.studio.background.model.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Image : Serializable {
    @SerializedName("main")
    @Expose
    var main: String? = null

    @SerializedName("thumb")
    @Expose
    var thumb: String? = null

    /**
     * Width and height arrive as text for both thumb and main sizes and need parsing before use in
     * layout math.
     */
    @SerializedName("thumb_height")
    @Expose
    var thumbHeight: String? = null

    @SerializedName("thumb_width")
    @Expose
    var thumbWidth: String? = null

    @SerializedName("main_height")
    @Expose
    var mainHeight: String? = null

    @SerializedName("main_width")
    @Expose
    var mainWidth: String? = null

    @SerializedName("category_id")
    @Expose
    var categoryId: String? = null

    @SerializedName("added_on")
    @Expose
    var addedOn: String? = null

    @SerializedName("caption")
    @Expose
    var caption: String? = null

    /**
     * Yes/no markers are kept as raw strings, with no mapping to Boolean.
     */
    @SerializedName("is_remove_bg")
    @Expose
    var isRemoveBg: String? = null

    @SerializedName("update_on")
    @Expose
    var updateOn: String? = null

    @SerializedName("no_of_image")
    @Expose
    var noOfImage: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("is_white")
    @Expose
    var isWhite: String? = null

    @SerializedName("is_video")
    @Expose
    var isVideo: String? = null

    @SerializedName("color_code")
    @Expose
    var colorCode: String? = null

    @SerializedName("json_file")
    @Expose
    var jsonFile: String? = null

    @SerializedName("music_file")
    @Expose
    var musicFile: String? = null

    /**
     * The duration is text and must be parsed before any timing use.
     */
    @SerializedName("time_in_sec")
    @Expose
    var timeInSec: String? = null

    @SerializedName("logo_name")
    @Expose
    var logoName: String? = null

    @SerializedName("width")
    @Expose
    var width: String? = null

    @SerializedName("height")
    @Expose
    var height: String? = null

    @SerializedName("language_id")
    @Expose
    var languageId: String? = null
}
