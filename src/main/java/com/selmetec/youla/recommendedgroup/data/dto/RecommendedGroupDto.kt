/*
 * Gson-mapped fields of one recommended group as returned by the server; each field starts as an
 * empty string or false.
 */
package com.selmetec.youla.recommendedgroup.data.dto

import com.google.gson.annotations.SerializedName

class RecommendedGroupDto {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("is_closed")
    var isClosed: Boolean = false

    @SerializedName("image")
    var image: String = ""
}
