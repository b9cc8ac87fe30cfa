/*
 * Maps a group-publish popup action to a route event. Only TARIFF_SETTINGS is handled, by posting
 * PaymentService through the VMEventsDelegate the caller supplies, and MyProductListRouter turns
 * that event into opening charged services. Every other action type is only logged as an error.
 */
package com.selmetec.youla.fragments.user.my_product_list

import com.selmetec.youla.product.group_publish.GroupPublishEntity
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import javax.inject.Inject
import timber.log.Timber

class PublishActionHandler @Inject constructor() {

    fun handle(
        action: GroupPublishEntity.ActionType,
        vmEventDelegate: VMEventsDelegate
    ) {
        when (action) {
            GroupPublishEntity.ActionType.TARIFF_SETTINGS -> {
                vmEventDelegate.postEvent(RouteEvent.PaymentService())
            }
            else -> {
                Timber.e("Unknown GroupPublishActionType = $action")
            }
        }
    }

    /**
     * Nested so that the router can match PublishActionHandler.RouteEvent.PaymentService while it
     * still implements the shared RouteEvent interface.
     */
    sealed class RouteEvent: com.selmetec.youla.presentation.events.RouteEvent {
        class PaymentService : RouteEvent()
    }
}
