package com.vk.superapp.vkpay.checkout.feature.confirmation.adapter

import com.vk.core.ui.adapter_delegate.ListItem

/**
 * Represents a card item for promos carousel
 *
 * @property promos A list of promos that will be showcased on the carousel
 */
data class CarouselPromosListItem(
    val promos: List<PromoItem>
) : ListItem {
    /**
     * A promo item to be displayed on the carousel.
     *
     * @property iconUrl A promo icon url
     * @property text A promo text
     */
    data class PromoItem(
        val iconUrl: String,
        val text: String
    ) : ListItem
}
