/*
 * Home item read by Gson with an id, name, banner, video, category and type ids, and two text
 * lines from first_line and second_line. It implements Serializable, so instances can be written
 * with Java serialization. Every value defaults to null.
 */
package com.elvatra.studio.model.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeepLink : Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("banner")
    @Expose
    var banner: String? = null

    @SerializedName("video")
    @Expose
    var video: String? = null

    @SerializedName("category_id")
    @Expose
    var categoryId: String? = null

    @SerializedName("type_id")
    @Expose
    var typeId: String? = null

    @SerializedName("first_line")
    @Expose
    var firstLine: String? = null

    @SerializedName("second_line")
    @Expose
    var secondLine: String? = null
}
