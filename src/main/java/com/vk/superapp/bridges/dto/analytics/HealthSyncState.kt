package com.vk.superapp.bridges.dto.analytics

/**
 * NO_DATA_CHANGES is a separate outcome from SUCCESS, so a sync with nothing to write is counted
 * apart.
 */
enum class HealthSyncState {
    SUCCESS,
    /**
     * Ошибка на стороне провайдера данных (с которого синхронизируем, например, Google Fit)
     */
    HEALTH_PROVIDER_ERROR,
    /**
     * Ошибка при записи данных в нашу внутреннюю API
     */
    API_SYNC_ERROR,
    /**
     * Ничего не изменилось, синхронизировать ничего не надо
     */
    NO_DATA_CHANGES;
}
