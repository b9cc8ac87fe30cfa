/*
 * Takes the VKWebAppGetGrantedPermissions call from JavaScript, parses its raw JSON argument and
 * passes the outcome to the internal method that implementations provide.
 */
package com.vk.superapp.permission.js.bridge.api

import android.webkit.JavascriptInterface
import com.vk.superapp.base.js.bridge.JsBridgeParameterResult
import com.vk.superapp.permission.js.bridge.api.events.GetGrantedPermissions

interface JsPermissionBridge {
    @JavascriptInterface
    fun VKWebAppGetGrantedPermissions(data: String?) {
        // A parse exception is not rethrown: it is wrapped as a failure result together with the
        // raw data string, so the internal method receives every call.
        try {
            // parse
            val parameters = GetGrantedPermissions.Parameters.parse(data)
            VKWebAppGetGrantedPermissionsInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (t: Exception) {
            VKWebAppGetGrantedPermissionsInternal(JsBridgeParameterResult.failure(t, data))
        }
    }
    fun VKWebAppGetGrantedPermissionsInternal(parametersResult: JsBridgeParameterResult<GetGrantedPermissions.Parameters>)
}
