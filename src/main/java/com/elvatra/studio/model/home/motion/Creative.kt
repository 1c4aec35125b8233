/*
 * Describes one motion creative decoded by Gson: its id, owning category, thumbnail and main image
 * references with their sizes, and the added_on and update_on values.
 */
package com.elvatra.studio.model.home.motion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Creative {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("category_id")
    @Expose
    var categoryId: String? = null

    @SerializedName("thumb")
    @Expose
    var thumb: String? = null

    @SerializedName("main")
    @Expose
    var main: String? = null

    /**
     * Widths and heights are strings, so a value such as "1080" must be parsed to a number before
     * any size arithmetic. A missing key leaves null.
     */
    @SerializedName("thumb_width")
    @Expose
    var thumbWidth: String? = null

    @SerializedName("thumb_height")
    @Expose
    var thumbHeight: String? = null

    @SerializedName("main_width")
    @Expose
    var mainWidth: String? = null

    @SerializedName("main_height")
    @Expose
    var mainHeight: String? = null

    @SerializedName("added_on")
    @Expose
    var addedOn: String? = null

    @SerializedName("update_on")
    @Expose
    var updateOn: String? = null
}
