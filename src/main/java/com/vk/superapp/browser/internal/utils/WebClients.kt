package com.vk.superapp.browser.internal.utils

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import com.vk.superapp.core.utils.WebLogger

/**
 * Information about internal webclients used in webview
 */
internal interface WebClients {

    /**
     * Data holder containing data about client and webview using that client
     */
    data class Holder(var webView: WebView, var client: WebViewClient)

    /**
     * Client that provides a dark mode value
     */
    interface SuperappClient {
        val darkMode: Int
    }

    /**
     * darkMode is always 0 for this client.
     */
    class BaseWebViewClient : WebViewClientCompat(), SuperappClient {
        override val darkMode: Int
            get() = 0
    }

    /**
     * Interface wrapper around WebViewCompat client
     */
    interface WebViewClientCompatListener {
        /**
         * Errors arrive as WebResourceErrorCompat, so the androidx webkit types are passed
         * through.
         */
        fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceErrorCompat
        )
    }

    /**
     * Interface to call callbacks for full screen video
     */
    interface FullScreenVideoCallback {
        fun onVideoOpened(view: View?, callback: WebChromeClient.CustomViewCallback?)
        fun onVideoHidden()
    }

    /**
     * Simple logger
     */
    object Logger {
        /**
         * Off by default; every method drops its message until this is set to true.
         */
        var enable = false

        fun e(msg: String?) {
            if (enable) WebLogger.e(msg)
        }

        fun w(msg: String?) {
            if (enable) WebLogger.w(msg)
        }

        fun d(msg: String?) {
            if (enable) WebLogger.d(msg)
        }

        fun i(msg: String?) {
            if (enable) WebLogger.i(msg)
        }
    }
}
