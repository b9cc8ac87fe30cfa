package com.vk.superapp.bridges.dto.analytics

/**
 * Передает событие открытия мини-приложения с обязательным указанием его ID.
 * @param [appId] обязателен для заполнения
 * @param [source] не обязателен для заполнения. Источник открытия приложения.
 * @param [trackCode] не обязателен для заполнения. Может быть указан для аналитики.
 */
data class MiniAppOpenEvent(
    val appId: Long,
    val source: String?,
    val trackCode: String?
)
