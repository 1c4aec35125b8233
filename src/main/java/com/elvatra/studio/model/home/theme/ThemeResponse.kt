/*
 * Named group of Theme frames read by Gson from the name and frames keys; frames is null, not
 * empty, when absent.
 */
package com.elvatra.studio.model.home.theme

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ThemeResponse : Serializable {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("frames")
    @Expose
    var frames: List<Theme>? = null
}
