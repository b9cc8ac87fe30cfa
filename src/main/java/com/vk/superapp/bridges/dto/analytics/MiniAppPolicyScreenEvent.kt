package com.vk.superapp.bridges.dto.analytics

/**
 * Передает событие взаимодействия с экраном политики использования мини-приложения с обязательным указанием
 * его ID и самого действия [action].
 * @param [appId] обязателен для заполнения
 * @param [action] обязателен для заполнения
 * @param [source] не обязателен для заполнения. Источник открытия приложения.
 * @param [trackCode] не обязателен для заполнения. Может быть указан для аналитики.
 */
data class MiniAppPolicyScreenEvent(
    val appId: Long,
    val action: MiniAppPolicyScreenEventType,
    val source: String?,
    val trackCode: String?
)
