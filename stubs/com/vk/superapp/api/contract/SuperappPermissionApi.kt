// Stand-in for the maker's SuperApp SDK device-permission request group (superappApi.permission), from its caller (the mini-app permission handler):
// the tree's apps.getDevicePermissions and apps.setDevicePermissions requests.
package com.vk.superapp.api.contract

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.app.AppPermissions
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.api.internal.requests.permission.AppsGetDevicePermissionsRequest
import com.vk.superapp.api.internal.requests.permission.AppsSetDevicePermissionsRequest
import io.reactivex.rxjava3.core.Observable

open class SuperappPermissionApi {

    open fun sendAppsGetDevicePermissionsRequest(appId: Long): Observable<AppPermissions> =
        AppsGetDevicePermissionsRequest(appId).toUiObservable(SuperappApiCore.apiManager)

    open fun sendAppsSetDevicePermissionsRequest(appId: Long, name: String): Observable<Boolean> =
        AppsSetDevicePermissionsRequest(appId, name).toUiObservable(SuperappApiCore.apiManager)
}
