/*
 * One text entry of a creative response: a key, its text and a font name. Gson reads them from
 * creative_key, creative_text and creative_font, and leaves any missing one null.
 */
package com.elvatra.studio.model.detail.json_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TextData {
    @SerializedName("creative_key")
    @Expose
    var creativeKey: String? = null

    @SerializedName("creative_text")
    @Expose
    var creativeText: String? = null

    @SerializedName("creative_font")
    @Expose
    var creativeFont: String? = null
}
