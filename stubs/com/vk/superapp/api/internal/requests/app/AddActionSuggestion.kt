// Stand-in for the maker's SDK mini-app action suggestion (com.vk.superapp.api.internal.requests.app.AddActionSuggestion):
// which action to offer the user, when (on start, or on close after some time) and with what text.
package com.vk.superapp.api.internal.requests.app

import org.json.JSONObject

data class AddActionSuggestion(
    val needToShowOnStart: Boolean,
    val needToShowOnClose: Boolean,
    val showOnCloseAfter: Long,
    val actionType: Action,
    val recommendationText: String?,
    val needToShowGroupId: Long? = null,
) {
    enum class Action(val value: String) {
        NONE("none"),
        ADD_TO_MAIN_SCREEN("add_to_main_screen"),
        ADD_TO_COMMUNITY("add_to_community"),
        NOTIFICATIONS_AUTO_PERMISSION("notifications_auto_permission"),
        PERSONAL_DISCOUNT("personal_discount"),
        RECOMMEND("recommend"),
        RECOMMENDATION_FROM_NOTIFICATION("recommendation_from_notification");

        companion object {
            fun parse(value: String?): Action = entries.firstOrNull { it.value == value } ?: NONE
        }
    }

    companion object {
        /** Reads the answer of "apps.needToShowAction"; a missing action means NONE. */
        fun parse(json: JSONObject): AddActionSuggestion = AddActionSuggestion(
            needToShowOnStart = json.optBoolean("need_to_show_on_start"),
            needToShowOnClose = json.optBoolean("need_to_show_on_close"),
            showOnCloseAfter = json.optLong("show_on_close_after"),
            actionType = Action.parse(json.optString("action").ifEmpty { null }),
            recommendationText = json.optString("recommendation_text").ifEmpty { null },
            needToShowGroupId = json.optLong("group_id").takeIf { it != 0L },
        )
    }
}
