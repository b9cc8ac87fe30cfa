package com.vk.superapp.browser.utils

import org.json.JSONObject

/**
 * Represents the configuration for a game exit alert, determining which parts of the alert should be visible.
 *
 * @param visiblePart Specifies which parts of the alert (title, description, or both) should be visible.
 */
data class GameExitAlertConfig(val visiblePart: VisiblePart) {

    /**
     * Defines which parts of the alert should be visible.
     */
    enum class VisiblePart {
        /**
         * Only the title of the alert is visible.
         */
        TITLE,

        /**
         * Only the description of the alert is visible.
         */
        DESCRIPTION,

        /**
         * Both the title and description of the alert are visible.
         */
        TITLE_AND_MESSAGE
    }

    companion object {
        /**
         * Parses a JSON object to create a [GameExitAlertConfig] instance.
         *
         * @param jsonObject The JSON object containing configuration details.
         * @return A [GameExitAlertConfig] instance based on the provided JSON object.
         */
        fun parse(jsonObject: JSONObject?): GameExitAlertConfig {
            // A null jsonObject leaves both flags null, so the result falls through to
            // TITLE_AND_MESSAGE.
            val showOnlyTitle = jsonObject?.optBoolean("only_title", false)
            val showOnlyMessage = jsonObject?.optBoolean("only_description", false)
            val visiblePart = when {
                // only_title is checked first, so {"only_title":true,"only_description":true}
                // gives TITLE.
                showOnlyTitle == true -> VisiblePart.TITLE
                showOnlyMessage == true -> VisiblePart.DESCRIPTION
                else -> VisiblePart.TITLE_AND_MESSAGE
            }

            return GameExitAlertConfig(visiblePart)
        }
    }
}
