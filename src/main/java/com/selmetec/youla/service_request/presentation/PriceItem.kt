package com.selmetec.youla.service_request.presentation

/**
 * Цена за услугу
 *
 * @param valueFull - фиксированная сумма вознаграждения
 * @param valueFrom - сумма вознаграждения "от"
 * @param valueTo - сумма вознаграждения "до"
 * @param error - ошибка валидации
 */
data class PriceItem(
        val valueFull: String? = null,
        val valueFrom: String? = null,
        val valueTo: String? = null,
        val error: String? = null
)
