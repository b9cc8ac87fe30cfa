/*
 * Adds logging, load-completion and file-picking hooks for a WebView on top of the
 * permission-handling Chrome client. Console messages are logged and then passed to the default
 * handling. Reaching full progress notifies webCallback. File chooser requests go to fileChooser,
 * and the public handle methods forward the later activity results to it.
 */
package com.vk.superapp.browser.internal.utils.webview

import android.content.Intent
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.vk.superapp.bridges.browser.VkWebFileChooser
import com.vk.superapp.browser.internal.utils.WebClients
import com.vk.superapp.browser.ui.callback.OnWebCallback

internal class WebBridgeChromeClient(
    private val webCallback: OnWebCallback,
    private val fileChooser: VkWebFileChooser
) : PermissionRequestChromeClient(webCallback) {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.let {
            WebClients.Logger.d("${it.message()}, ${it.lineNumber()}, ${it.sourceId()}")
        }

        // The superclass still decides the return value, so logging does not change how the
        // message is treated.
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Progress values below 100 are ignored, and the superclass is never called here.
        if (newProgress == 100) {
            webCallback.onWebLoadingDataComplete()
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        fileChooser.show(filePathCallback, fileChooserParams)
        // Returning true tells the WebView that fileChooser will answer filePathCallback.
        return true
    }

    fun handleCameraResult(code: Int, hasResult: Boolean, data: Intent?) {
        fileChooser.openCameraResult(code, hasResult, data)
    }

    fun isCameraRequest(code: Int): Boolean {
        return fileChooser.isCameraRequest(code)
    }

    fun handleFileChooseResult(
        hasResult: Boolean,
        data: Intent?,
        onResult: (Uri) -> Unit = {}
    ) {
        // A null Uri from the chooser is dropped, so onResult only runs with a non-null value.
        fileChooser.open(data, hasResult) { uri -> uri?.let(onResult) }
    }
}
