/*
 * Single image string read by Gson; implements Serializable, so instances can be written with Java
 * serialization.
 */
package com.elvatra.studio.model.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EcommeceBean : Serializable {
    @SerializedName("image")
    @Expose
    var image: String? = null
}
