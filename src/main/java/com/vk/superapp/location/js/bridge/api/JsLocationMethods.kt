/*
 * Builds a new JsMethod naming the geodata bridge call each time it is called.
 */
package com.vk.superapp.location.js.bridge.api

import com.vk.superapp.base.js.bridge.JsMethod

object JsLocationMethods {
    fun methodVKWebAppGetGeodata() = JsMethod("VKWebAppGetGeodata")
}
