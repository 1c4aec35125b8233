/*
 * Holds a business profile as Gson reads it from JSON, each property filled from the snake_case
 * key in its SerializedName, for example company_name into companyName. Every value, credit
 * included, is a nullable String that stays null when its key is absent. Callers must parse and
 * null-check before use.
 */
package com.elvatra.studio.model.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BusinessDetail {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("company_name")
    @Expose
    var companyName: String? = null

    @SerializedName("mobile_no")
    @Expose
    var mobileNo: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("website")
    @Expose
    var website: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("address2")
    @Expose
    var address2: String? = null

    @SerializedName("credit")
    @Expose
    var credit: String? = null

    @SerializedName("credit_type")
    @Expose
    var creditType: String? = null
}
