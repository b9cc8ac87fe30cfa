package com.vk.superapp.advertisement

/**
 * Информация о слотах рекламы
 *
 * @param rewardedSlotIds Список id слотов с рекламой за вознаграждение
 * @param interstitialSlotIds Список id слотов с интерстишиал рекламой
 */
data class AdSlots(
    val rewardedSlotIds: List<Int>,
    val interstitialSlotIds: List<Int>
)
