/*
 * Describes one tariff feature parsed by Gson, with display names, text lists, an icon and a
 * price. Unlike the tariff context, it is not Parcelable.
 */
package com.selmetec.youla.tariff.models.dto

import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName

/**
 * descriptions and aboutTexts are read from the singular keys description and about_text.
 * availableStatus is the only nullable field.
 */
class TariffFeature(

    @SerializedName("name")
    val name: String,

    @SerializedName("full_name")
    val fullName: String,

    @SerializedName("preview_name")
    val previewName: String,

    @SerializedName("slug")
    val slug: String,

    @SerializedName("description")
    val descriptions: List<String>,

    @SerializedName("about_text")
    val aboutTexts: List<String>,

    @SerializedName("available_status")
    val availableStatus: String?,

    @SerializedName("icon")
    val icon: Icon,

    @SerializedName("is_new")
    val isNew: Boolean,

    @SerializedName("price")
    val price: Long,
)
