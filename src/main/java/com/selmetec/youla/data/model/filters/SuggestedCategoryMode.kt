package com.selmetec.youla.data.model.filters

/**
 * Режим состояния подсказанной категории
 */
enum class SuggestedCategoryMode {
    /**
     * Состояние категории не определено
     */
    DEFAULT,
    /**
     * Категория не найдена
     */
    FORCE_DISABLED,
    /**
     * Найдена актуальная категория
     */
    SUGGESTED
}
