/*
 * Models alert payloads as a sealed hierarchy: either a sheet with a list of actions, or a dialog
 * with up to three button actions. Each variant's from() reads a JSON object with optString and
 * optJSONArray, so a missing title or message becomes an empty string and a missing actions array
 * yields no actions. Both parsers build each Action from an element's title and handler object.
 */
package com.vk.superapp.bridges.dto

import org.json.JSONArray
import org.json.JSONObject

sealed class VkAlertData(open val title: String) {
    data class Sheet(
        override val title: String, val actions: List<Action>
    ) : VkAlertData(title) {
        internal companion object {
            fun from(json: JSONObject): Sheet {
                return Sheet(
                    json.optString("title"),
                    json.optJSONArray("actions")?.run {
                        List(length()) {
                            val obj = getJSONObject(it)
                            // A missing handler becomes an empty JSONObject, so parsed actions
                            // never carry a null payload; getJSONObject throws if an array element
                            // is not an object.
                            Action(obj.optString("title"), obj.optJSONObject("handler") ?: JSONObject())
                        }
                    }.orEmpty()
                )
            }
        }
    }

    data class Dialog(
        override val title: String,
        val message: String,
        val type: DialogType = DialogType.NOWHERE,
        val positive: Action? = null,
        val negative: Action? = null,
        val neutral: Action? = null
    ) : VkAlertData(title) {
        internal companion object {
            fun from(json: JSONObject): Dialog {
                val title = json.optString("title")
                val message = json.optString("message")
                var positive: Action? = null
                var negative: Action? = null
                var neutral: Action? = null
                // The first three actions become positive, negative and neutral in that order
                json.optJSONArray("actions")?.run {
                    List(length()) {
                        val obj = getJSONObject(it)
                        Action(obj.optString("title"), obj.optJSONObject("handler") ?: JSONObject())
                    }
                }.orEmpty().forEachIndexed { index, action ->
                    when (index) {
                        // Actions after the third are parsed but dropped; two actions leave
                        // neutral null.
                        0 -> positive = action
                        1 -> negative = action
                        2 -> neutral = action
                    }
                }
                // Parsed dialogs always get type NOWHERE, since the JSON is never read for a type.
                return Dialog(
                    title,
                    message,
                    DialogType.NOWHERE,
                    positive,
                    negative,
                    neutral
                )
            }
        }
    }

    data class Action(val title: String, val payload: Any? = null)
    enum class DialogType {
        NOWHERE, CONFIRMATION
    }
}
