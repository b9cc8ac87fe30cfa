/*
 * Callbacks for web app initialisation, fullscreen toggling and config updates.
 */
package com.vk.superapp.base.js.bridge

interface CoreBridgeDelegateCallback {
    fun onWebAppInit()
    fun setFullscreenMode(useFullscreenMode: Boolean)
    fun needUpdateConfig()
}
