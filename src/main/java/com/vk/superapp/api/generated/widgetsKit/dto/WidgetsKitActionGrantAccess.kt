package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
 * Описание action-кнопки для запроса доступа от чего-то(юзер/группа/приложение)
 *
 * @param type - Тип действия: grant_access
 * @param neededPermissions - Permissions, который нужно выдать
 */
data class WidgetsKitActionGrantAccess(
    @SerializedName("type")
    val type: Type,
    @SerializedName("needed_permissions")
    val neededPermissions: List<WidgetsKitPermissions>
) {
    /**
     * A single constant: type only tags this action's JSON shape. Keep value and the annotation
     * identical.
     */
    enum class Type(val value: String) {
        @SerializedName("grant_access")
        GRANT_ACCESS("grant_access")
    }
}
