/*
 * Describes one element of a frame layout as read by Gson: its name and type, an x, y, width and
 * height box, an image source, and settings for text content, color, size, font, justification,
 * spacing and rotation. Every value, numeric ones included, arrives as a nullable String. Callers
 * must therefore parse numbers themselves and handle null for any key the JSON leaves out.
 */
package com.elvatra.studio.model.detail.frame_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FrameDataList {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("x")
    @Expose
    var x: String? = null

    @SerializedName("y")
    @Expose
    var y: String? = null

    @SerializedName("width")
    @Expose
    var width: String? = null

    @SerializedName("height")
    @Expose
    var height: String? = null

    @SerializedName("src")
    @Expose
    var src: String? = null

    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("color")
    @Expose
    var color: String? = null

    @SerializedName("size")
    @Expose
    var size: String? = null

    /**
     * The JSON key font_name maps to fontName; the other keys match their property names.
     */
    @SerializedName("font_name")
    @Expose
    var fontName: String? = null

    @SerializedName("justification")
    @Expose
    var justification: String? = null

    @SerializedName("spacing")
    @Expose
    var spacing: String? = null

    @SerializedName("rotation")
    @Expose
    var rotation: String? = null
}
