/*
 * Describes one festival reel decoded by Gson: its id, the reel it points to, a banner reference
 * and a list of Webp entries. Each field stays null when its key is absent.
 */
package com.elvatra.studio.model.home

import com.elvatra.studio.model.home.offer_banner.Webp
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FestivalReel : Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("reel_id")
    @Expose
    var reelId: String? = null

    @SerializedName("banner")
    @Expose
    var banner: String? = null

    @SerializedName("webp")
    @Expose
    var webp: List<Webp>? = null
}
