package com.selmetec.youla.auth.presentation.model

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.presentation.events.RouteEvent

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class AuthRouteEvent : com.selmetec.youla.models.YRouteEvent {
    class EditUser(
        val user: UserEntity,
        val reloadMode: Boolean,
        val authType: AuthType
    ) : AuthRouteEvent()

    class B2BAuth(
        val action: Action,
        val sourceScreenLabel: String,
        val authAction: String
    ) : AuthRouteEvent()

    /**
     * These are plain classes, not objects, so each instance is distinct.
     */
    class Admin : AuthRouteEvent()
    class PhoneAuth : AuthRouteEvent()

    /**
     * Back from the login screen when login may not be skipped.
     */
    class Back : AuthRouteEvent()

    /**
     * Login with another VK account than the ones found on the device.
     */
    class VkOtherAccountAuth : AuthRouteEvent()
}
