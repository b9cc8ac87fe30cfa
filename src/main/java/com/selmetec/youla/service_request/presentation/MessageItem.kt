package com.selmetec.youla.service_request.presentation

/**
 * Сообщение для контрагента
 *
 * @param value - введенное сообщение
 * @param error - ошибка валидации
 */
data class MessageItem(
        val value: String? = null,
        val error: String? = null
)
