/*
 * Wraps one image string that Gson reads from the image key; it is null when absent.
 */
package com.elvatra.studio.model.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StickerBean {
    @SerializedName("image")
    @Expose
    var image: String? = null
}
