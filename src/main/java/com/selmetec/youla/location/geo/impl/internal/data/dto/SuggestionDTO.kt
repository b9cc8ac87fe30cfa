/*
 * One Gson-mapped suggestion: optional broad and narrow address texts plus a reference typed as
 * non-null.
 */
package com.selmetec.youla.location.geo.impl.internal.data.dto

import com.google.gson.annotations.SerializedName

class SuggestionDTO(
    @SerializedName("broad_address") val broadAddress: String?,
    @SerializedName("narrow_address") val narrowAddress: String?,
    @SerializedName("reference") val reference: String
)
