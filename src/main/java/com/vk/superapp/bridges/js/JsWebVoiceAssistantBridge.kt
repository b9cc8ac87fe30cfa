package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface

/**
 * Interface to communicate with its counterpart in mini apps using JS
 * It used here to request the voice assistant.
 */
interface JsWebVoiceAssistantBridge {
    /**
     * The miniapp is requesting the voice assistant to perform an event.
     */
    @JavascriptInterface
    fun VKWebAppVoiceAssistantPerformEvent(data: String?)
}
