/*
 * Markers attached to product card items. AutoBoost and FieldsGroupButtonMore treat all of their
 * instances as equal and give each type a single shared hash, while Promotion compares by
 * promotionId.
 */
package com.selmetec.youla.product.island.presentation

import com.selmetec.youla.product.presentation.adapter.ProductCardMeta

sealed class IslandProductAdapterItemMeta : ProductCardMeta {
    class AutoBoost : IslandProductAdapterItemMeta() {
        override fun equals(other: Any?): Boolean = this === other || other is AutoBoost

        override fun hashCode(): Int = AutoBoost::class.java.hashCode()
    }

    data class Promotion(val promotionId: String) : IslandProductAdapterItemMeta()

    /**
     * Empty keeps reference equality, so two separate instances are unequal.
     */
    class Empty : IslandProductAdapterItemMeta()

    class FieldsGroupButtonMore : IslandProductAdapterItemMeta() {
        override fun equals(other: Any?): Boolean = this === other || other is FieldsGroupButtonMore

        override fun hashCode(): Int = FieldsGroupButtonMore::class.java.hashCode()
    }
}
