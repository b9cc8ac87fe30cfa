/*
 * One service event telling a popup to close, sealed for exhaustive handling.
 */
package com.selmetec.youla.payment_services.presentation.model

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class PopupServiceEvent : ServiceEvent {

    class Close : PopupServiceEvent()
}
