package com.vk.superapp.vkpay.checkout.feature.confirmation.adapter

import com.vk.core.ui.adapter_delegate.ListItem

/**
 * Represents an alert card about bonuses
 *
 * @property alertTitle An alert title
 * @property alertSubtitle An alert subtitle
 */
internal data class BonusesAlertCardItem(
    val alertTitle: String? = null,
    val alertSubtitle: String? = null
) : ListItem
