/*
 * Events for the auto answers list screen: Init delivers the request key, and a click asks for the
 * create screen.
 */
package com.selmetec.youla.autoanswers.ui.listscreen

import com.selmetec.youla.presentation.events.UIEvent

sealed class ListAutoAnswersUiEvent : UIEvent {

    class Init(
        val requestKey: String
    ) : ListAutoAnswersUiEvent()

    sealed class Click : ListAutoAnswersUiEvent() {
        class CreateAutoAnswer(val requestKey: String) : Click()
    }
}
