/*
 * Gson-mapped page of catalog apps: items holds the app entries, profiles optional user summaries,
 * and count is read from JSON on its own, not computed from items.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.users.dto.UsersUserMin

data class AppsCatalogList(

    @SerializedName("count")
    val count: Int,

    @SerializedName("items")
    val items: List<AppsApp>,

    @SerializedName("profiles")
    val profiles: List<UsersUserMin>? = null
)
