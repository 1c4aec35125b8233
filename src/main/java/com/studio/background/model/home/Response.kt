/*
 * Gson model of the category list under "response". The list is lateinit until parsed.
 */
package com.studio.background.model.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Response {
    @SerializedName("response")
    @Expose
    lateinit var response: List<CategoryBean>
}
