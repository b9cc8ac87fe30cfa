/*
 * Navigation events the profile confirmation screen emits: auth, opening a user profile, opening
 * or closing VK binding, and opening the privacy policy link.
 */
package com.selmetec.youla.profileconfirmation.event

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.profileconfirmation.OpenProfileConfirmationAction

sealed class ProfileConfirmationRouteEvent() : RouteEvent {
    /**
     * Holds the confirmation-opening action as nextAction for the auth route to carry.
     */
    class Auth(val nextAction: OpenProfileConfirmationAction) : ProfileConfirmationRouteEvent()
    class Profile(val userId: String) : ProfileConfirmationRouteEvent()
    class OpenBindVk(val prevSource: Source) : ProfileConfirmationRouteEvent()
    class CloseBindVk() : ProfileConfirmationRouteEvent()
    class OpenPrivacyPolicy(val link: String): ProfileConfirmationRouteEvent()
}
