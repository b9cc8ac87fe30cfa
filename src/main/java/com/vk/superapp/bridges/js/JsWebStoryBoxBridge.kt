package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface

/**
 * Interface to communicate with its counterpart in mini apps using JS
 * It used here to request showing the story box.
 */
interface JsWebStoryBoxBridge {
    /**
     * The miniapp is requesting to show the story box.
     */
    @JavascriptInterface
    fun VKWebAppShowStoryBox(data: String?)
}
