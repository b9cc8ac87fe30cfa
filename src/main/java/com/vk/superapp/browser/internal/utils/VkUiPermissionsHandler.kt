/*
 * Declares how a web app's permissions are checked, granted and loaded, with each permission
 * mapped to its string key. The async check loads the app permissions first and then answers from
 * the synchronous check.
 */
package com.vk.superapp.browser.internal.utils

import com.vk.superapp.api.dto.app.AppPermissions
import io.reactivex.rxjava3.core.Observable

interface VkUiPermissionsHandler {

    @Deprecated("Use hasPermissionAsync")
    fun hasPermission(permission: Permissions): Boolean
    /**
     * Runs the deprecated synchronous check once per AppPermissions emission, so it is evaluated
     * only after the permissions have been fetched.
     */
    fun hasPermissionAsync(permission: Permissions): Observable<Boolean> =
        getAppPermissions().map { hasPermission(permission) }
    fun addPermission(permission: Permissions): Observable<Boolean>
    fun getAppPermissions(): Observable<AppPermissions>
    fun getAppPermissionsIfNeeded(appId: Long): Observable<AppPermissions>
    fun onDestroy()
    fun onVkConnectPermissionsGranted()

    enum class Permissions(val key: String) {
        GEO("geo_data"),
        PHONE("phone_number"),
        EMAIL("email"),
        MICROPHONE("microphone")
    }
}
