// Stand-in for the maker's SuperApp SDK notification request group (superappApi.notification), from its callers: allowing and denying a mini
// app's notifications go through the tree's apps.allowNotifications / apps.denyNotifications requests; the check asks apps.isNotificationsAllowed.
package com.vk.superapp.api.contract

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.api.internal.requests.notification.AppsAllowNotifications
import com.vk.superapp.api.internal.requests.notification.AppsDenyNotifications
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

open class SuperappNotificationApi {

    open fun sendAppsAllowNotifications(appId: Long): Observable<Boolean> =
        AppsAllowNotifications(appId).toUiObservable(SuperappApiCore.apiManager)

    open fun sendAppsDenyNotifications(appId: Long): Observable<Boolean> =
        AppsDenyNotifications(appId).toUiObservable(SuperappApiCore.apiManager)

    /** True when the user allowed the app's notifications ({"is_allowed": true} or 1). */
    open fun sendAppsIsNotificationsAllowed(appId: Long): Observable<Boolean> =
        object : WebApiRequest<Boolean>("apps.isNotificationsAllowed") {
            init {
                param("app_id", appId)
            }

            override fun parse(responseJson: JSONObject): Boolean {
                val response = responseJson.opt("response")
                return if (response is JSONObject) response.optBoolean("is_allowed") else responseJson.optInt("response") == 1
            }
        }.toUiObservable(SuperappApiCore.apiManager)
}
