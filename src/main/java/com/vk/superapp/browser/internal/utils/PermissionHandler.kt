/*
 * Tracks which device permissions the mini app with the given id holds, in an in-memory set of
 * keys that hasPermission reads synchronously. The set is filled from the server's AppPermissions,
 * which is cached after the first load. It also grows when addPermission's request reports success
 * and when VK Connect permissions are fetched again. Loading starts at construction for positive
 * ids, and every subscription lives in one CompositeDisposable that onDestroy clears.
 */
package com.vk.superapp.browser.internal.utils

import com.vk.superapp.api.dto.app.AppPermissions
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.bridges.getSuperappApi
import com.vk.superapp.bridges.getSuperappAuth
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class PermissionHandler(private val appId: Long) : VkUiPermissionsHandler {

    private val disposables = CompositeDisposable()
    private val grantedPermissionKeys = HashSet<String>()

    private var cachedAppPermissions: AppPermissions? = null

    init {
        if (appId > 0) {
            // Loading is only needed for the caching side effects of getAppPermissions()
            disposables.add(
                getAppPermissions().subscribe(
                    { },
                    WebLogger::e
                )
            )
        }
    }

    override fun addPermission(permission: VkUiPermissionsHandler.Permissions): Observable<Boolean> {
        return getSuperappApi()
            .permission
            .sendAppsSetDevicePermissionsRequest(appId, permission.key)
            .doOnNext { isSet: Boolean ->
                if (isSet) {
                    grantedPermissionKeys.add(permission.key)
                }
            }
    }

    override fun getAppPermissions(): Observable<AppPermissions> {
        // A cached result returns at once without a network call; onVkConnectPermissionsGranted
        // nulls the cache to force a new fetch.
        cachedAppPermissions?.let { return Observable.just(it) }
        return getAppPermissionsIfNeeded(appId)
            .doOnNext { appPermissions: AppPermissions ->
                cachedAppPermissions = appPermissions
                // The set is replaced rather than merged, so a key added by addPermission is
                // dropped if the fresh server list lacks it.
                grantedPermissionKeys.clear()
                grantedPermissionKeys.addAll(appPermissions.grantedPermissions)
            }
    }

    override fun getAppPermissionsIfNeeded(appId: Long): Observable<AppPermissions> {
        // Account and blocked apps, and logged-out sessions, get an empty permission set without a
        // request, so hasPermission then returns false for every key.
        return if (appId == VkUiAppIds.APP_ID_ACCOUNT.id ||
            appId == VkUiAppIds.APP_ID_BLOCKED.id ||
            !getSuperappAuth().isLoggedIn()) {
            Observable.just(AppPermissions(emptyList(), emptyList(), null, null))
        } else {
            getSuperappApi().permission.sendAppsGetDevicePermissionsRequest(appId)
        }
    }

    /**
     * Answers only from data already received, so it returns false before the first load emits.
     */
    override fun hasPermission(permission: VkUiPermissionsHandler.Permissions): Boolean = grantedPermissionKeys.contains(permission.key)

    override fun onDestroy() {
        disposables.clear()
    }

    override fun onVkConnectPermissionsGranted() {
        // Clearing the cache makes getAppPermissions fetch again, which also resets the granted
        // keys from the fresh grantedPermissions.
        cachedAppPermissions = null
        disposables.add(
            getAppPermissions()
                .subscribe(
                    { appPermissions: AppPermissions ->
                        val connectPermissions = appPermissions.vkConnectPermissions?.map { it.name } ?: return@subscribe
                        // Only connect permission names that match a known key are added, and
                        // unknown names are ignored; a null vkConnectPermissions leaves the set as
                        // the fetch left it.
                        val newPermissions = VkUiPermissionsHandler.Permissions.values().map { it.key }
                        grantedPermissionKeys.addAll(connectPermissions.filter { newPermissions.contains(it) })
                    },
                    WebLogger::e
                )
        )
    }
}
