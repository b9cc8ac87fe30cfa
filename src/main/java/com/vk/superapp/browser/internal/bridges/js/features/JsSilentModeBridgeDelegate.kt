/*
 * Forwards the silent-mode status from a closing mini app's message to the view; missing or
 * malformed input is ignored and no reply goes back to the page.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import org.json.JSONException
import org.json.JSONObject

internal class JsSilentModeBridgeDelegate(private val bridge: JsVkBrowserCoreBridge) {

    fun handleSilentModeMiniappClosed(data: String?) {
        bridge.presenter?.let { presenter ->
            data?.let {
                try {
                    val payload = JSONObject(data).getJSONObject("payload")

                    // Nothing is forwarded when the presenter, data or the silentModeStatus key is
                    // missing. {"payload":{"silentModeStatus":true}} calls
                    // silentModeMiniappClosed(true), while a missing payload or a non-boolean
                    // status throws JSONException, which is swallowed.
                    payload.takeIf { it.has("silentModeStatus") }
                        ?.getBoolean("silentModeStatus")
                        ?.let {
                            presenter
                                .view
                                .silentModeMiniappClosed(it)
                        }
                } catch (e: JSONException) {
                    // Do nothing
                }
            }
        }
    }
}
