/*
 * Navigation targets of the profile-deletion flow. Only the SMS confirmation route carries data,
 * which is the phone number in raw and formatted form.
 */
package com.selmetec.youla.profile_delete

import com.selmetec.youla.presentation.events.RouteEvent

sealed interface ProfileDeleteRouteEvent: RouteEvent {
    class OpenWarningScreen : ProfileDeleteRouteEvent
    class BackToWarningScreen : ProfileDeleteRouteEvent
    class OpenContactSupport : ProfileDeleteRouteEvent
    class OpenPhoneChangeFlow : ProfileDeleteRouteEvent
    class OpenSmsConfirmScreen(val rawPhone: String, val formattedPhone: String) : ProfileDeleteRouteEvent
}
