package com.selmetec.youla.filters.presentation.model

import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.models.entity.ExtendedLocation

/**
 * Эффекты для блока выбора локации
 */
sealed class FeedLocationViewEffect {
    // Открыть диалог с локациями
    class ShowLocationDialog(
        val title: String,
        val selectableBubbleItems: List<SelectableBubbleItem>,
        val extendedLocation: ExtendedLocation?
    ) : FeedLocationViewEffect()
}
