/*
 * Theme frame read by Gson and Serializable. When their keys are absent, thumb and the three ids
 * keep an empty-string default, while image and isMask stay null. is_mask arrives as text, not a
 * Boolean.
 */
package com.elvatra.studio.model.home.theme

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Theme : Serializable {
    @SerializedName("thumb")
    @Expose
    var thumb: String = ""

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("is_mask")
    @Expose
    var isMask: String? = null

    @SerializedName("design_id")
    @Expose
    var designId: String = ""

    @SerializedName("type_id")
    @Expose
    var typeId: String = ""

    @SerializedName("content_id")
    @Expose
    var contentId: String = ""
}
