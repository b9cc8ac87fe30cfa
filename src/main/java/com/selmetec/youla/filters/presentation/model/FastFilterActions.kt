package com.selmetec.youla.filters.presentation.model

/**
 * Действия пользователя с быстрыми фильтрами
 */
enum class FastFilterActions {
    /**
     * Sent in FastFiltersUIEvent.FilterInteraction together with the filter id.
     */
    BALOON_CLICK, // Нажатие на плашку с выбранным фильтром
    BUTTON_CLICK, // Нажатие на кнопку
    CHECK_CHANGED // Нажатие на чекбокс
}
