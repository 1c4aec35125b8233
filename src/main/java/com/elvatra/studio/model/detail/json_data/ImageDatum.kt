/*
 * One image entry of a creative response, holding its path, file name and dimensions. Width and
 * height are kept as strings that callers must parse, and each value is null when its key is
 * missing.
 */
package com.elvatra.studio.model.detail.json_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageDatum {
    @SerializedName("image_path")
    @Expose
    var imagePath: String? = null

    @SerializedName("image_name")
    @Expose
    var imageName: String? = null

    @SerializedName("width")
    @Expose
    var width: String? = null

    @SerializedName("height")
    @Expose
    var height: String? = null
}
