/*
 * Top-level wrapper whose response property Gson fills from the response key; it stays null when
 * absent.
 */
package com.elvatra.studio.model.detail.json_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreativeJsonResponse {
    @SerializedName("response")
    @Expose
    val response: Response? = null
}
