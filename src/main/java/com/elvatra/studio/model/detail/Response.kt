/*
 * Wraps a success flag and the list of Image items that Gson fills from a JSON reply.
 */
package com.elvatra.studio.model.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.studio.background.model.home.Image
import java.io.Serializable

class Response : Serializable {
    @SerializedName("success")
    @Expose
    lateinit var success: String

    @SerializedName("response")
    @Expose
    lateinit var response: List<Image>
}
