package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface

/**
 * Interface to communicate with its counterpart in mini apps using JS
 * It used here to request showing the clip box.
 */
interface JsWebClipBoxBridge {
    /**
     * The miniapp is requesting to show the clip box.
     */
    @JavascriptInterface
    fun VKWebAppShowClipBox(data: String?)
}
