/*
 * Events the call-me view model posts on cancel and on successful send.
 */
package com.selmetec.youla.call_me.presentation.model

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class CallMeServiceEvent : ServiceEvent {
	class Cancel : CallMeServiceEvent()
	class SuccessfullySend : CallMeServiceEvent()
}
