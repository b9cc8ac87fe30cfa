/*
 * Copies the "text" field of the JSON request to the system clipboard as plain text, then reports
 * success for COPY_TEXT over the bridge.
 */
package com.vk.superapp.browser.internal.commands

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import org.json.JSONObject

internal class VkUiCopyTextCommand : VkUiBaseCommand() {
    override fun execute(data: String?) {
        // A missing "text" key gives optString's default rather than an error, while malformed
        // JSON makes JSONObject throw.
        val text = JSONObject(data).optString("text")

        val clipboard =
            SuperappBrowserCore.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Text", text)
        clipboard.setPrimaryClip(clip)

        // Success is reported only when initialize has set the bridge.
        bridge?.sendEventSuccess(JsApiMethodType.COPY_TEXT, BaseWebBridge.createSuccessData())
    }
}
