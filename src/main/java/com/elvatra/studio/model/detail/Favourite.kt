/*
 * Holds one favourited creative read by Gson from JSON: a thumbnail and a main image, each with a
 * reference and its width and height.
 */
package com.elvatra.studio.model.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Favourite {
    @SerializedName("creative_id")
    @Expose
    var creativeId: String? = null

    @SerializedName("thumb")
    @Expose
    var thumb: String? = null

    @SerializedName("thumb_width")
    @Expose
    var thumbWidth: String? = null

    /**
     * Sizes arrive as strings and stay null when the key is absent, so callers must parse them
     * before use.
     */
    @SerializedName("thumb_height")
    @Expose
    var thumbHeight: String? = null

    @SerializedName("main")
    @Expose
    var main: String? = null

    @SerializedName("main_width")
    @Expose
    var mainWidth: String? = null

    @SerializedName("main_height")
    @Expose
    var mainHeight: String? = null
}
