package com.vk.external.miniapp.net.ad

/**
 * Причина, по которой слот рекламы не был показан пользователю.
 */
enum class AdSlotSkipReason {
    /** Превышено время ожидания. */
    TIMEOUT,
    /** Рекламная сеть не вернула рекламу. */
    NETWORK_NO_AD,
    /** Сетевая ошибка. */
    NETWORK_ERROR,
}
