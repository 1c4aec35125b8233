/*
 * Holds a single image string that Gson reads from the image key, and is null if that key is
 * missing.
 */
package com.elvatra.studio.model.detail.business_frame

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Frame {
    @SerializedName("image")
    @Expose
    var image: String? = null
}
