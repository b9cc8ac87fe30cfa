/*
 * Gson-mapped playlist track: a url plus a meta value of any JSON shape.
 */
package com.vk.superapp.api.generated.marusia.dto

import com.google.gson.annotations.SerializedName

data class MarusiaPlaylistTrack(
    @SerializedName("url")
    val url: String,
    @SerializedName("meta")
    val meta: Any
)
