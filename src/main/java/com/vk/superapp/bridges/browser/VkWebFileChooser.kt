/*
 * Defines how a web view hands off file picking: opening an intent or URI with a result callback,
 * recognizing and completing camera request codes, answering WebChromeClient file chooser prompts,
 * and resetting. The companion supplies a stub whose methods only log through WebLogger and
 * otherwise do nothing.
 */
package com.vk.superapp.bridges.browser

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.vk.superapp.core.utils.WebLogger

interface VkWebFileChooser {
    fun open(intent: Intent?, hasResult: Boolean, onResult: (Uri?) -> Unit)
    fun open(uri: Uri, hasResult: Boolean, onResult: (Uri?) -> Unit)
    fun isCameraRequest(code: Int): Boolean
    fun openCameraResult(code: Int, hasResult: Boolean, data: Intent?)
    fun show(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    )
    fun reset()

    companion object {
        // Each call builds a new stub instance, and neither onResult nor filePathCallback is ever
        // invoked by it.
        fun createStub(): VkWebFileChooser = object : VkWebFileChooser {
            override fun open(intent: Intent?, hasResult: Boolean, onResult: (Uri?) -> Unit) {
                WebLogger.d("VkWebFileChooserStub: call open method")
            }

            override fun open(uri: Uri, hasResult: Boolean, onResult: (Uri?) -> Unit) {
                WebLogger.d("VkWebFileChooserStub: call open method")
            }

            // Always false, so no request code is treated as a camera request.
            override fun isCameraRequest(code: Int): Boolean {
                WebLogger.d("VkWebFileChooserStub: call isCameraRequest method, return false")
                return false
            }

            override fun openCameraResult(code: Int, hasResult: Boolean, data: Intent?) {
                WebLogger.d("VkWebFileChooserStub: call openCameraResult method")
            }

            override fun show(
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ) {
                WebLogger.d("VkWebFileChooserStub: call show method")
            }

            override fun reset() {
                WebLogger.d("VkWebFileChooserStub: call reset method")
            }
        }
    }
}
