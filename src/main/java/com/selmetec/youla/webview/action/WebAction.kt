/*
 * Wraps a JSON message from a web page together with the Action that started it. Name, action,
 * category and params are read once at construction, with empty defaults, so missing keys never
 * throw.
 */
package com.selmetec.youla.webview.action

import com.selmetec.youla.base.action.api.model.base.Action
import org.json.JSONObject

data class WebAction(private val rawJson: JSONObject, val startAction: Action) {

    val name: String = rawJson.optString("name", "")
    val action: String = rawJson.optString("action", "")
    val category: String = rawJson.optString("category", "")
    val params: JSONObject = rawJson.optJSONObject("params") ?: JSONObject()
    /**
     * optString without a default yields an empty string when the key is absent.
     */
    val eventElement = params.optString("event_element")

    fun isInitAction(): Boolean = "init" == action

    fun isClickAction(): Boolean = "click" == action

    /**
     * Matches against constants from WebActionKt.
     */
    fun isLoyalty(): Boolean = BONUS_LOYALTY == name

    fun isWheelOfFortune(): Boolean = WHEEL_OF_FORTUNE == name

    fun isGetBonuses(): Boolean = eventElement == "get"
}
