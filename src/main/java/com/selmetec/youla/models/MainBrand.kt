/*
 * Gson model holding a nullable image and a nullable pixel link.
 */
package com.selmetec.youla.models

import com.google.gson.annotations.SerializedName

data class MainBrand(
        @SerializedName("image") val image: String?,
        @SerializedName("pixel_link") val pixelLink: String?

)
