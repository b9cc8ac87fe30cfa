/*
 * Gson shape of one communication method; the JSON keys "link" and "service" land in linkService
 * and serviceTag.
 */
package com.selmetec.youla.bottom_sheets.support.api

import com.google.gson.annotations.SerializedName

data class SupportCommunicationMethodModel(
    @SerializedName("title") val title: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("link") val linkService: String,
    @SerializedName("service") val serviceTag: String
)
