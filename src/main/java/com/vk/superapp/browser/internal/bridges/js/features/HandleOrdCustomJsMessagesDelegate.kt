/*
 * Registers a handler for "ord_data" custom messages and passes their ad fields to sendData.
 * onCreate adds the key and onDestroy removes it, so the two calls must be paired.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.core.extensions.getOptStringOrNull
import org.json.JSONObject

internal class HandleOrdCustomJsMessagesDelegate(private val sendData: (OrdCustomMessage) -> Unit) {

    fun onCreate() {
        JsCustomMessageManager.add("ord_data", this::handleOrdData)
    }

    fun onDestroy() {
        JsCustomMessageManager.remove("ord_data")
    }

    private fun handleOrdData(json: JSONObject?): JSONObject? {
        json?.let {
            val predictionsId = it.getOptStringOrNull("predId")
            val erId = it.getOptStringOrNull("erId")
            val isAd = it.optBoolean("isAd", false)
            sendData.invoke(OrdCustomMessage(isAd, predictionsId, erId))
            return JSONObject()
        }
        // A null message gets a null answer and nothing is sent.
        return null
    }
}
