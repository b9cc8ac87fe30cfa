/*
 * Carries an updated subscription group; its default id 316 matches the handler that
 * SubscriptionGroupViewHolder registers.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation.adapter

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupItem

internal data class SubscriptionPayload(
    val newValue: SubscriptionsGroupItem,
    override val id: Int = 316
) : Payload
