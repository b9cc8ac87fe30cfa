/*
 * Handles the two location-permission calls that a mini app makes through the JS bridge. One
 * checks whether the location permissions are already held. The other asks the user for them, but
 * only for a fixed list of app ids. Both calls first go through bridge.onJsApiCalled and stop
 * quietly if it returns false. Both then need a non-null context, or they answer INACTIVE_SCREEN.
 * The request path replies later through the granted and denied callbacks, while the check path
 * replies straight away.
 */
package com.vk.superapp.browser.internal.bridges.js.features.location

import android.content.Context
import com.vk.permission.PermissionHelper
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.WebAppBridge
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

internal class JsLocationDelegate(
    private val bridge: JsVkBrowserCoreBridge,
) {

    /**
     * The value strings are what the page receives under the "result" key of the check reply.
     */
    private enum class LocationPermissionState(val value: String) {
        GRANTED("granted"),
        DISABLED("disabled")
    }

    fun delegateVKWebAppAllowLocationPermission(data: String?) {
        val method = JsApiMethodType.ALLOW_LOCATION_PERMISSION
        val appId = bridge.presenter?.appId
        // The allowlist runs before onJsApiCalled, so an unlisted app, or a call with no
        // presenter, gets ACCESS_DENIED without being passed to onJsApiCalled.
        if (appId == null || appId !in allowedAppIds) {
            bridge.sendEventFailed(method, VkAppsErrors.Client.ACCESS_DENIED)
            return
        }
        if (!bridge.onJsApiCalled(method, data)) {
            return
        }
        val context = bridge.context
        if (context == null) {
            bridge.sendEventFailed(method, VkAppsErrors.Client.INACTIVE_SCREEN)
            return
        }

        // No rationale dialog is shown, and this method sends no reply itself. Exactly one of the
        // two callbacks below later answers ALLOW_LOCATION_PERMISSION.
        PermissionHelper.checkAndRequestPermissionsWithCallbackWithoutRationale(
            context = context,
            permissions = PermissionHelper.requiredLocationPermissions,
            onSuccessAllPermission = ::onLocationPermissionGranted,
            onFailure = ::onLocationPermissionDenied
        )
    }

    @Throws(JSONException::class)
    fun delegateVKWebAppGetGeodataPermission(data: String?) {
        val method = JsApiMethodType.CHECK_LOCATION_PERMISSION
        if (!bridge.onJsApiCalled(method, data)) {
            return
        }
        val context = bridge.context
        if (context == null) {
            bridge.sendEventFailed(method, VkAppsErrors.Client.INACTIVE_SCREEN)
            return
        }
        // Both branches report success, and only the value differs: {"result":"granted"} when
        // every required location permission is held, otherwise {"result":"disabled"}.
        if (PermissionHelper.allPermissionGranted(context, PermissionHelper.requiredLocationPermissions)) {
            val result = JSONObject().put(RESULT_FIELD, LocationPermissionState.GRANTED.value)
            bridge.sendEventSuccess(method, result)
        } else {
            val result = JSONObject().put(RESULT_FIELD, LocationPermissionState.DISABLED.value)
            bridge.sendEventSuccess(method, result)
        }
    }

    private fun onLocationPermissionGranted() {
        val method = JsApiMethodType.ALLOW_LOCATION_PERMISSION
        val data = BaseWebBridge.createSuccessData()
        bridge.sendEventSuccess(method, data)
    }

    /**
     * The list of granted permissions is ignored, so a partial grant is reported the same as a
     * full refusal, as USER_DENIED.
     */
    private fun onLocationPermissionDenied(@Suppress("UNUSED_PARAMETER") grantedPermissions: List<String>) {
        val method = JsApiMethodType.ALLOW_LOCATION_PERMISSION
        bridge.sendEventFailed(method, VkAppsErrors.Client.USER_DENIED)
    }

    private companion object {
        /**
         * This is the key used in the check reply that delegateVKWebAppGetGeodataPermission
         * builds.
         */
        @Deprecated("Deprecated field")
        const val RESULT_FIELD = "result"

        // Only these mini apps may request the location permission
        val allowedAppIds = arrayOf<Long>(
            52535218,
            51918563,
            51903111,
            52098153,
            52103225,
            52103226,
            51940924,
            7787814,
            7058363,
            7787819,
            8061227
        )
    }
}
