package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.auth.js.bridge.api.JsMultiaccountDelegate

/**
 * A default implementation of [JsMultiaccountDelegate] that provides basic multiaccount functionality.
 */
class JsMultiaccountDelegateSdkImpl : JsMultiaccountDelegate {
    /**
     * Checks if multiaccount functionality is available in the application.
     *
     * @return false by default
     */
    override fun isMultiaccountAvailable(): Boolean = false

    /**
     * Opens the multiaccount switcher dialog; does nothing here.
     */
    override fun openMultiaccountSwitcher() {
    }
}
