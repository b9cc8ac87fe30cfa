/*
 * Gson-mapped games catalog page that carries catalog items and, separately, a required list of
 * app records.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsGamesCatalog(

    @SerializedName("count")
    val count: Int,

    @SerializedName("items")
    val items: List<AppsMiniappsCatalogItem>,

    @SerializedName("apps")
    val apps: List<AppsApp>
)
