/*
 * Receives messages posted from the page's JavaScript and writes each one to the logger at debug
 * level.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import android.webkit.JavascriptInterface
import ru.brisarex.geo.mapssdk.logger.MapLogger

internal class MessageBridge(
    private val logger: MapLogger,
) {
    @JavascriptInterface
    fun postMessage(msg: String) {
        logger.debug(msg)
    }
}
