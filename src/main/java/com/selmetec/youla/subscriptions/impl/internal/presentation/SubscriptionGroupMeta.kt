package com.selmetec.youla.subscriptions.impl.internal.presentation

import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.model.AdapterItemMeta

/**
 * Мета для группы.
 */
internal data class SubscriptionGroupMeta(
    val ownerId: String,
    val carouselMeta: CarouselMeta
) : AdapterItemMeta
