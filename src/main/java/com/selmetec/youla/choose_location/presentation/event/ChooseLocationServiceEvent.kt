/*
 * Side-effect events for the choose-location flow: raising the address keyboard, or delivering the
 * chosen result back as a dialog result.
 */
package com.selmetec.youla.choose_location.presentation.event

import com.selmetec.youla.choose_location.domain.ChooseLocationResult
import com.selmetec.youla.presentation.events.ServiceEvent

sealed interface ChooseLocationServiceEvent : ServiceEvent {

    class ShowAddressKeyboard : ChooseLocationServiceEvent

    class SendDialogResult(val chooseLocationResult: ChooseLocationResult) : ChooseLocationServiceEvent
}
