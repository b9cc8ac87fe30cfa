package com.vk.superapp.bridges.dto.analytics

/**
 * Передает событие взаимодествия с окошками сбора настроек с обязательным указанием его ID.
 * @param [appId] обязателен для заполнения
 * @param [type] обязателен для заполнения. Указывает тип окошка, взаимодействие с которым проходит во время события.
 * @param [action] обязателен для заполнения. Указывает, что пользователь делает в окошке.
 * @param [source] не обязателен для заполнения. Источник открытия приложения.
 * @param [trackCode] не обязателен для заполнения. Может быть указан для аналитики.
 */
data class MiniAppSettingsBoxEvent(
    val appId: Long,
    val type: MiniAppSettingsBoxType,
    val action: MiniAppSettingsBoxAction,
    val source: String?,
    val trackCode: String?
)
