/*
 * Pairs an id with an image string, both filled by Gson from same-named keys and null when
 * missing.
 */
package com.elvatra.studio.model.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LogoFrame {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null
}
