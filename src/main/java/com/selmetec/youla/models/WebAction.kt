/*
 * Reads a web action's name, action type, category and params from JSON, with defaults for missing
 * fields, and checks them against fixed values.
 */
package com.selmetec.youla.models

import org.json.JSONObject

data class WebAction(private val rawJson: JSONObject) {

    val name : String = rawJson.optString("name", "")
    val action: String = rawJson.optString("action", "")
    val category: String = rawJson.optString("category", "")
    /**
     * Falls back to an empty object, so reading eventElement never touches null.
     */
    val params: JSONObject = rawJson.optJSONObject("params") ?: JSONObject()
    val eventElement = params.optString("event_element")

    fun isLoyalty() = BONUS_LOYALTY == this.name
    fun isWheelOfFortune() = WHEEL_OF_FORTUNE == this.name

    fun isClickAction() = "click" == action
    fun isInitAction() = "init" == action

    fun isGetBonuses() = eventElement == "get"

}
