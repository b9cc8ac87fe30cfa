/*
 * Meta values that tag product adapter items by kind. Empty, AutoBoost and FieldsGroupButtonMore
 * override equality so that any two instances of the same class are equal. Portfolio and Promotion
 * are data classes and compare by their field.
 */
package com.selmetec.youla.features.product.details.presentation

import com.selmetec.youla.fielddata.GroupItem
import com.selmetec.youla.portfolio.domain.model.Portfolio.Field
import com.selmetec.youla.product.presentation.adapter.ProductCardMeta

sealed class ProductAdapterItemMeta : ProductCardMeta {
    class Empty : ProductAdapterItemMeta() {
        override fun equals(other: Any?): Boolean = other is Empty

        override fun hashCode(): Int = Empty::class.java.hashCode()
    }

    class AutoBoost : ProductAdapterItemMeta() {
        override fun equals(other: Any?): Boolean = other is AutoBoost

        override fun hashCode(): Int = AutoBoost::class.java.hashCode()
    }

    /**
     * Equality and hash ignore groupItem, so buttons for two different groups compare equal.
     */
    class FieldsGroupButtonMore(
        val groupItem: GroupItem
    ) : ProductAdapterItemMeta() {
        override fun equals(other: Any?): Boolean = other is FieldsGroupButtonMore

        override fun hashCode(): Int = FieldsGroupButtonMore::class.java.hashCode()
    }

    data class Portfolio(
        val portfolioField: Field
    ) : ProductAdapterItemMeta()

    data class Promotion(
        val promotionId: String
    ) : ProductAdapterItemMeta()
}
