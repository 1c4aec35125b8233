/*
 * Gson data holder for one image record, keyed by its own id and a festive reel id; every field is
 * a nullable String, so any JSON key that is absent stays null.
 */
package com.elvatra.studio.model.home.offer_banner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Webp : Serializable {
    @SerializedName("festive_reel_id")
    @Expose
    var festiveReelId: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("added_on")
    @Expose
    var addedOn: String? = null
}
