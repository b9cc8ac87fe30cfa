package com.selmetec.youla.filters.presentation.model

import com.selmetec.youla.models.AdapterItem

/**
 * Состояние блока быстрых фильтров
 */
data class FastFiltersViewState(
    val items: List<AdapterItem> = emptyList(),
    val appliedCount: Int = 0,
    val baloonsVisibilityChanging: Boolean = false,
    val isBaloonsShowed: Boolean = false
)
