/*
 * Gson model of a limits category: an id, title and slug, plus an Icon from the data model's
 * entity package.
 */
package com.selmetec.youla.models.dto

import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName

class LimitsCategory(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("icon")
    val icon: Icon
)
