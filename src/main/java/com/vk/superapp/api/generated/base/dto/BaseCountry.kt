/*
 * Country read by Gson, with an integer id and a title, shaped the same as BaseCity.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName

data class BaseCountry(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String
)
