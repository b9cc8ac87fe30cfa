/*
 * Gson-mapped suggestion with a broad address, an optional narrow address and a reference string.
 */
package com.selmetec.youla.geo.data.model.dto

import com.google.gson.annotations.SerializedName

class SuggestionDTO(
    @SerializedName("broad_address") val broadAddress: String,
    @SerializedName("narrow_address") val narrowAddress: String?,
    @SerializedName("reference") val reference: String
)
