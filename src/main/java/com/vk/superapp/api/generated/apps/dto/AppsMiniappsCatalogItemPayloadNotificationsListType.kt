/*
 * Type tag for the notifications payload, which Gson reads and writes as notifications_list.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

enum class AppsMiniappsCatalogItemPayloadNotificationsListType(val value: String) {
    @SerializedName("notifications_list")
    NOTIFICATIONS_LIST("notifications_list");
}
