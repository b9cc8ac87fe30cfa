/*
 * Gson model pairing a geo type's string id with its display title.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

class VasGeoType(
        @SerializedName("id") val id : String,
        @SerializedName("title") val title : String
)
