/*
 * Groups the creatives of one motion category together with that category's banner, id and name,
 * as Gson reads them from a JSON reply.
 */
package com.elvatra.studio.model.home.motion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.studio.background.model.home.Image
import java.io.Serializable

class Response : Serializable {
    @SerializedName("banner")
    @Expose
    var banner: String? = null

    @SerializedName("category_id")
    @Expose
    var categoryId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * Starts as an empty list, so a reply without the creatives key still iterates as zero items.
     */
    @SerializedName("creatives")
    @Expose
    var creatives: List<Image> = ArrayList()
}
