package com.vk.superapp.bridges.dto.analytics

/**
 * Передает событие изменения в жизненном цикле сессии мини-приложения с обязательным указанием его ID.
 * @param [appId] обязателен для заполнения
 * @param [event] обязателен для заполнения
 * @param [duration] время сессии
 * @param [sessionUuid] обязателен для заполнения
 * @param [trackCode] не обязателен для заполнения. Может быть указан для аналитики.
 * @param [source] не обязателен для заполнения. Источник открытия приложения.
 */
data class MiniAppSessionEvent(
    val appId: Long,
    val event: MiniAppSessionType,
    val duration: Long,
    val source: String?,
    val sessionUuid: String,
    val trackCode: String?
)
