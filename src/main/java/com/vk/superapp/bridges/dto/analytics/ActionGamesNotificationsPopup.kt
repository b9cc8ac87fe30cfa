package com.vk.superapp.bridges.dto.analytics

/**
 * Popup events; the two CLOSED_ constants separate closing by swipe from closing by timeout.
 */
enum class ActionGamesNotificationsPopup {
    SHOWED,
    CLOSED_BY_SWIPE, // Пользователь закрыл свайпом
    CLOSED_BY_TIMEOUT, // Время показа закончилось
    SETTINGS_OPENED;
}
