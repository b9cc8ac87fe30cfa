package com.selmetec.youla.filters.presentation.model

/**
 * Состояние блока выбора локации.
 */
data class FeedLocationState (
    val locationText : String? = null
)
