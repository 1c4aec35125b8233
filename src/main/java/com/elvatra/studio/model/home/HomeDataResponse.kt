/*
 * Home data whose festive_reel key Gson reads into a list of FestivalReel; the list is null if
 * absent.
 */
package com.elvatra.studio.model.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HomeDataResponse {
    @SerializedName("festive_reel")
    @Expose
    var festiveReel: List<FestivalReel>? = null
}
