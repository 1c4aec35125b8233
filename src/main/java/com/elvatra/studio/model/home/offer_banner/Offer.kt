/*
 * Offer entry read by Gson with a banner, a price and three ids from user_offer_id,
 * smart_market_id and package_id. It is Serializable for Java serialization, and every value is a
 * nullable String defaulting to null.
 */
package com.elvatra.studio.model.home.offer_banner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Offer : Serializable {
    @SerializedName("banner")
    @Expose
    var banner: String? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("user_offer_id")
    @Expose
    var userOfferId: String? = null

    @SerializedName("smart_market_id")
    @Expose
    var smartMarketId: String? = null

    @SerializedName("package_id")
    @Expose
    var packageId: String? = null
}
