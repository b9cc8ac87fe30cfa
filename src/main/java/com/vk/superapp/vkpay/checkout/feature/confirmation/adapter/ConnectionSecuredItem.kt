package com.vk.superapp.vkpay.checkout.feature.confirmation.adapter

import com.vk.core.ui.adapter_delegate.ListItem

/**
 * Represents a card showing that the connection is secured
 */
internal object ConnectionSecuredItem : ListItem
