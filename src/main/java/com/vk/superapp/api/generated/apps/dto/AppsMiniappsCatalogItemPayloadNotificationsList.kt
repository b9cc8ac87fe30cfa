/*
 * Gson maps a notifications payload onto this class, carrying user profiles, app entries and
 * optional request items as separate lists that this class does not cross-link.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.users.dto.UsersUserFull

data class AppsMiniappsCatalogItemPayloadNotificationsList(
    @SerializedName("type")
    val type: AppsMiniappsCatalogItemPayloadNotificationsListType,
    @SerializedName("profiles")
    val profiles: List<UsersUserFull>,
    @SerializedName("apps")
    val apps: List<AppsMiniappsCatalogGame>,
    @SerializedName("items")
    val items: List<AppsRequestItem>? = null
)
