/*
 * Holds the JS method name used when reporting permission calls.
 */
package com.vk.superapp.permission.js.bridge.api

import com.vk.superapp.base.js.bridge.JsMethod

object JsPermissionMethods {
    fun methodVKWebAppGetGrantedPermissions(): JsMethod = JsMethod("VKWebAppGetGrantedPermissions")
}
