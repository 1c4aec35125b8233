/*
 * Holds one creative_string value, which Gson reads into creativeString and leaves null if
 * missing.
 */
package com.elvatra.studio.model.detail.json_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StringData {
    @SerializedName("creative_string")
    @Expose
    var creativeString: String? = null
}
