/*
 * Shows the action menu a mini-app asks for, with the disabled_actions it names, and reports
 * success to the bridge.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.external.miniapp.net.utils.parseStringList
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject

internal class JsShowActionMenuDelegate(
    private val presenter: VkUiBrowserPresenter?,
    private val bridge: JsVkBrowserCoreBridge
) {
    @Throws(JSONException::class)
    fun delegateShowActionMenu(data: String?) {
        // A null data string becomes an empty string, which the JSONObject constructor rejects
        // with the declared JSONException.
        val disabledActions = JSONObject(data ?: "").optJSONArray("disabled_actions").parseStringList() ?: emptyList()

        ThreadUtils.runUiThread { presenter?.view?.showActionMenu(disabledActions) }
        // Success is sent at once, before the posted menu call has necessarily run.
        bridge.sendEventSuccess(JsApiMethodType.SHOW_ACTION_MENU, JSONObject())
    }
}
