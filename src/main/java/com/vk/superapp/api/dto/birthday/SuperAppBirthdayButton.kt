/*
 * Builds a birthday button from JSON, where both the title and the action may be absent.
 */
package com.vk.superapp.api.dto.birthday

import com.vk.core.extensions.getStringOrNull
import com.vk.superapp.api.dto.widgets.actions.WebAction

import org.json.JSONObject

data class SuperAppBirthdayButton(
    val title: String?,
    val action: WebAction?,
) {
    companion object {
        fun parse(json: JSONObject): SuperAppBirthdayButton {
            // The title is read from the "value" key of a nested "title" object, and a missing
            // "title" object leaves it null.
            val title = json.optJSONObject("title")?.getStringOrNull("value")
            // A missing "action" object gives a null action without calling WebAction.parse.
            val action = json.optJSONObject("action")?.let { WebAction.parse(it) }
            return SuperAppBirthdayButton(title, action)
        }
    }
}
