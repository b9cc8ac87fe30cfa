package com.vk.superapp.vkpay.checkout.feature.confirmation.adapter

import com.vk.core.ui.adapter_delegate.ListItem

/**
 * Represents a card item for accepting terms
 */
internal data class AcceptTermsCardItem(val checked: Boolean) : ListItem
