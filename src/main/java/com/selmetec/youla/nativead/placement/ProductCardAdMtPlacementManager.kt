package com.selmetec.youla.nativead.placement

import com.selmetec.youla.network.AbConfigProvider

/**
 * Циклически перебирает рекламные плейсементы для продукта: из конфига АБ-теста,
 * а если там пусто — из списка по умолчанию
 */
class ProductCardAdMtPlacementManager(
    private val configProvider: AbConfigProvider
) : MtPlacementManager {
    private val defaultSlots: List<Int> by lazy { listOf(826670, 826673, 826676, 826679, 826682) }
    /**
     * Read once on first use, so later config changes are not seen by this instance.
     */
    private val configuredSlots by lazy { configProvider.provideAbTestConfig().tests.adRbProductPageSlotsIds.orEmpty() }

    private var index = 0
    private val slots get() = if (configuredSlots.isEmpty()) defaultSlots else configuredSlots

    override fun getPlacement(): Int {
        // Round-robin: with the five defaults, the sixth call gets index 5 % 5 = 0, the first slot
        // again.
        return slots[index++ % slots.size]
    }
}
