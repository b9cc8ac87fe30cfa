/*
 * Navigation events of the subscriptions screen. ShowUser carries the owner to open, along with
 * the source view and screen names.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation

import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.presentation.events.RouteEvent

sealed class SubscriptionRouteEvent : RouteEvent {
    class ShowUser(
        val owner: UserEntity,
        val sourceView: String,
        val sourceScreen: String
    ) : SubscriptionRouteEvent()
}
