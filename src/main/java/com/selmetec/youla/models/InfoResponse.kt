/*
 * Gson model holding a title and a description, both declared as non-null strings.
 */
package com.selmetec.youla.models

import com.google.gson.annotations.SerializedName

data class InfoResponse(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String)
