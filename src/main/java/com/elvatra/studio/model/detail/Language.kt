/*
 * Id and name pair that Gson reads from the id and name keys; both stay null when absent.
 */
package com.elvatra.studio.model.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Language {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
