package com.vk.external.miniapp.net.vkrun

/**
 * Конфигурация фоновой синхронизации данных
 *
 * Этот класс содержит параметры настройки фоновой синхронизации:
 * - расписание вызовов фоновой синхронизации
 * - флаг включена ли фоновая синхронизация
 *
 * @property backgroundSyncSchedule расписание вызовов фоновой синхронизации
 * @property isBackgroundSyncEnabled флаг включена ли фоновая синхронизация
 */
data class VkRunBackgroundSyncConfig(
    val backgroundSyncSchedule: String?,
    val isBackgroundSyncEnabled: Boolean,
)
