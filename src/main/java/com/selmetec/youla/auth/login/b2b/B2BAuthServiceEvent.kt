/*
 * B2B login service events; the only one opens the support sheet.
 */
package com.selmetec.youla.auth.login.b2b

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class B2BAuthServiceEvent : ServiceEvent {

    class ShowSupportBottomSheet : B2BAuthServiceEvent()
}
