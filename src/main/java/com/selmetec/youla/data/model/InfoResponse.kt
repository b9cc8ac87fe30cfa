/*
 * Gson model holding a required title and description read from JSON.
 */
package com.selmetec.youla.data.model

import com.google.gson.annotations.SerializedName

data class InfoResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
)
