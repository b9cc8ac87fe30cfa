/*
 * Holds one Gson-mapped score, read from the JSON keys mark and type.
 */
package com.selmetec.youla.review.data.api.dto

import com.google.gson.annotations.SerializedName

class MarkDetailedDto(
    @SerializedName("mark")
    val mark: Int,
    @SerializedName("type")
    val type: String
)
