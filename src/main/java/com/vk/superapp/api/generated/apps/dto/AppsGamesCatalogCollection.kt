/*
 * Gson-mapped games collection identified by a string id, holding game entries with a count and an
 * optional header.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsGamesCatalogCollection(

    @SerializedName("id")
    val id: String,

    @SerializedName("count")
    val count: Int,

    @SerializedName("items")
    val items: List<AppsMiniappsCatalogGame>,

    @SerializedName("header")
    val header: AppsMiniappsCatalogItemHeader? = null
)
