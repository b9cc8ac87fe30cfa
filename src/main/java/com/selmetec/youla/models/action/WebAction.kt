/*
 * Reads an action object sent from web content. Name, action, category and params are copied once
 * at construction, and boolean checks compare them with fixed strings. A missing string field
 * becomes empty and a missing params becomes an empty object, so no field is null.
 */
package com.selmetec.youla.models.action

import com.selmetec.youla.actions.Action

import org.json.JSONObject

const val BONUS_LOYALTY = "bonus_loyalty"
const val REWARDED_VIDEO = "rewarded_video"
const val WHEEL_OF_FORTUNE = "wheel_of_fortune"

data class WebAction(
    private val rawJson: JSONObject,
    val startAction: Action
) {
    val name: String = rawJson.optString("name", "")!!
    val action: String = rawJson.optString("action", "")!!
    val category: String = rawJson.optString("category", "")!!

    val params: JSONObject = rawJson.optJSONObject("params")
        ?: JSONObject()

    /**
     * Without a fallback, optString still returns a non-null string when the key is missing, so
     * isGetBonuses is then false.
     */
    val eventElement = params.optString("event_element")

    val isLoyalty: Boolean
        get() = BONUS_LOYALTY == name

    val isWheelOfFortune: Boolean
        get() = WHEEL_OF_FORTUNE == name

    val isClickAction: Boolean
        get() = "click" == action

    val isInitAction: Boolean
        get() = "init" == action

    val isGetBonuses: Boolean
        get() = eventElement == "get"
}
