/*
 * User actions on the subscriptions screen, sent as UIEvent: retry after an error, pause, resume,
 * showing a group item, and opening an owner's profile from a given source screen.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.presentation.events.UIEvent

internal sealed class SubscriptionUIEvent : UIEvent {

    class Retry : SubscriptionUIEvent()

    class Pause : SubscriptionUIEvent()

    class Resume : SubscriptionUIEvent()

    class SubscriptionGroupItemShow(val item: SubscriptionsGroupItem) : SubscriptionUIEvent()

    class SubscriptionShowProfile(val ownerId: String, val source: SourceScreen) : SubscriptionUIEvent()
}
