/*
 * Declares the hooks that bridge code calls on its host to show alerts, report OAuth providers and
 * passkey setup, and answer custom actions directly or through an RxJava Single. It also covers
 * opening a resolved app and signalling camera permission and event handling.
 */
package com.vk.superapp.base.js.bridge

import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData

import io.reactivex.rxjava3.core.Single

import org.json.JSONObject

interface CommonBridgeDelegateCallback {
    fun onShowInternalAlert(data: VkAlertData, callback: SuperappUiRouterBridge.OnAlertClickCallback)
    fun getSupportedOauthProviders(): List<String>
    fun getCustomMessageActionResult(action: String, data: JSONObject?): JSONObject?
    fun getAsyncCustomMessageActionResult(action: String, data: JSONObject?): Single<JSONObject>?
    fun isPasskeyConfiguredByService(): Boolean
    fun onOpenApp(closeParent: Boolean, result: ResolvingResult)
    fun onCameraPermissionGranted()
    fun ensureHandlingEvents()
}
