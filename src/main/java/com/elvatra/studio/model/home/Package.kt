/*
 * Package entry read by Gson with an id, name, price and banner, all nullable strings. Price is
 * text, so callers must parse it.
 */
package com.elvatra.studio.model.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Package {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("banner")
    @Expose
    var banner: String? = null
}
