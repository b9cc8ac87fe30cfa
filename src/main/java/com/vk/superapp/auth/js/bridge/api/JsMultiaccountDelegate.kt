/*
 * Two-method contract: report whether multiaccount is available, and open its switcher.
 */
package com.vk.superapp.auth.js.bridge.api

interface JsMultiaccountDelegate {

    fun isMultiaccountAvailable(): Boolean

    fun openMultiaccountSwitcher()
}
