package com.vk.superapp.bridges.dto.analytics

/**
 * Both constants refer to the recommendation modal; no other dialog has values here.
 */
enum class DialogActionClick {
    RECOMMENDATION_MODAL_RECOMMEND, // Нажатие кнопки рекомендации в окошке рекомендации
    RECOMMENDATION_MODAL_CANCEL // Нажатие кнопки отмены в окошке рекомендации
}
