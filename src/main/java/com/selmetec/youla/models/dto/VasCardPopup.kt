/*
 * Holds a title, a description and a Gradient that Gson reads for a card popup, each under a key
 * of the same name.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

class VasCardPopup(
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("gradient")
        val gradient: Gradient
)
