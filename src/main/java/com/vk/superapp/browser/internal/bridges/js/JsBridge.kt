/*
 * Has no members; its companion holds only the constant bridge name.
 */
package com.vk.superapp.browser.internal.bridges.js

interface JsBridge {

    companion object {
        const val BRIDGE_NAME = "AndroidBridge"
    }
}
