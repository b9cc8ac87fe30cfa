/*
 * UI events for the answer input: typed text, and a payload-free send request.
 */
package com.selmetec.youla.reviews.presentation.answer.events

import com.selmetec.youla.presentation.events.UIEvent

sealed class InputAnswerUiEvent : UIEvent {
    class InputAnswer(val answer: String) : InputAnswerUiEvent()
    class SendAnswer : InputAnswerUiEvent()
}
