/*
 * Holds the json_file value of a response as a nullable String that Gson sets.
 */
package com.elvatra.studio.model.detail.json_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class JsonData {
    @SerializedName("json_file")
    @Expose
    var jsonFile: String? = null
}
