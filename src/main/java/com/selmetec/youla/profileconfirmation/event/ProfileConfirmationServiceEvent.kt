/*
 * Closed set of service events with one member, ShowVerificationTypesDialog, which carries no
 * data.
 */
package com.selmetec.youla.profileconfirmation.event

import com.selmetec.youla.models.ServiceEvent

sealed class ProfileConfirmationServiceEvent : ServiceEvent {

    class ShowVerificationTypesDialog : ProfileConfirmationServiceEvent()
}
