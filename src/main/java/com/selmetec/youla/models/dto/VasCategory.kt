/*
 * Gson model pairing a category's numeric id with its slug.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

class VasCategory(
        @SerializedName("id") val id : Int,
        @SerializedName("slug") val slug : String
)
