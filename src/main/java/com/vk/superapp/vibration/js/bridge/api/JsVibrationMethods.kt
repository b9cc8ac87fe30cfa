/*
 * Builds JsMethod descriptors for three taptic feedback calls, keyed by their string names, with a
 * new instance on each call.
 */
package com.vk.superapp.vibration.js.bridge.api

import com.vk.superapp.base.js.bridge.JsMethod

object JsVibrationMethods {
    fun methodVKWebAppTapticImpactOccurred() = JsMethod("VKWebAppTapticImpactOccurred")
    fun methodVKWebAppTapticNotificationOccurred() = JsMethod("VKWebAppTapticNotificationOccurred")
    fun methodVKWebAppTapticSelectionChanged() = JsMethod("VKWebAppTapticSelectionChanged")
}
