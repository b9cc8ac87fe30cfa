/*
 * Dialog actions: cancel and call-me button clicks, and the screen being shown.
 */
package com.selmetec.youla.call_me.presentation.model

import com.selmetec.youla.presentation.events.UIEvent

sealed class CallMeUiEvent : UIEvent {
	class OnCancelButtonClick : CallMeUiEvent()
	class OnCallMeButtonClick : CallMeUiEvent()
	class OnScreenShown : CallMeUiEvent()
}
