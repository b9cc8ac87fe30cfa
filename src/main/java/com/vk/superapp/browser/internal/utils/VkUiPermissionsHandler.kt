package com.vk.superapp.browser.internal.utils

import io.reactivex.rxjava3.core.Observable

interface VkUiPermissionsHandler {

    @Deprecated("Use hasPermissionAsync")
    fun hasPermission(permission: Permissions): Boolean
    fun hasPermissionAsync(permission: Permissions): Observable<Boolean>
    fun addPermission(permission: Permissions): Observable<Boolean>

    /**
     * Each key is the string identifier of its permission, so keys must stay unique.
     */
    enum class Permissions(val key: String) {
        GEO("geo_data"),
        PHONE("phone_number"),
        EMAIL("email"),
        MICROPHONE("microphone")
    }
}
