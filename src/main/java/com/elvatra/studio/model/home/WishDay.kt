/*
 * Describes one wish-day entry with an id, a reel id, a banner and an added_on value, all kept as
 * raw JSON strings. Each one is null when its key is missing.
 */
package com.elvatra.studio.model.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WishDay : Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("reel_id")
    @Expose
    var reelId: String? = null

    @SerializedName("banner")
    @Expose
    var banner: String? = null

    @SerializedName("added_on")
    @Expose
    var addedOn: String? = null
}
