/*
 * Navigation events for the auto-answer screens. One opens the create screen with a request key,
 * result keys and optional item values for editing, and the other opens the list.
 */
package com.selmetec.youla.autoanswers.ui

import com.selmetec.youla.autoanswers.domain.AutoAnswerItemValues
import com.selmetec.youla.presentation.events.RouteEvent

sealed class AutoAnswersRouteEvent : RouteEvent {

    class OpenCreateScreen(
        val requestKey: String,
        val resultKeyForCreate: String,
        val resultKeyForDelete: String,
        val itemValues: AutoAnswerItemValues? = null,
        val isEdit: Boolean = false,
    ) : AutoAnswersRouteEvent()

    class OpenListScreen : AutoAnswersRouteEvent()
}
