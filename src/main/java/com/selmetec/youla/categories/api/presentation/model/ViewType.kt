package com.selmetec.youla.categories.api.presentation.model

/**
 * Различные типы вьюхи.
 */
enum class ViewType {
    /**
     * Every value must have its own preset in CategoryViewSettings.createSettings.
     */
    ADD_PRODUCT,

    CATEGORY,

    /** По умолчанию. */
    DEFAULT;
}
