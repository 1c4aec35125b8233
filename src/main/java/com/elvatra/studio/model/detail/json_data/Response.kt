/*
 * Body read from the response key: lists of ImageDatum, TextData and StringData plus one JsonData.
 * Each is null, not empty, when its key is absent, so callers must check before iterating.
 */
package com.elvatra.studio.model.detail.json_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Response {
    @SerializedName("image_data")
    @Expose
    var imageData: List<ImageDatum>? = null

    @SerializedName("text_data")
    @Expose
    var textData: List<TextData>? = null

    @SerializedName("string_data")
    @Expose
    var stringData: List<StringData>? = null

    @SerializedName("json_data")
    @Expose
    var jsonData: JsonData? = null
}
