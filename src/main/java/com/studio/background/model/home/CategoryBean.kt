/*
 * Gson model of one category: its id, name and creatives. The list starts empty when the key is
 * absent.
 */
package com.studio.background.model.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CategoryBean {
    @SerializedName("category_id")
    @Expose
    var categoryId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("creatives")
    @Expose
    var creatives: List<Image> = ArrayList()
}
