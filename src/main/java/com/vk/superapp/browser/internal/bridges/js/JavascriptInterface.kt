/*
 * Pairs a name with a browser bridge; equality compares both fields.
 */
package com.vk.superapp.browser.internal.bridges.js

data class JavascriptInterface(val name: String, val bridge: JsVkBrowserBridge)
