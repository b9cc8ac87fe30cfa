/*
 * Identity markers attached to product page adapter items. AutoBoost, Empty and
 * FieldsGroupButtonMore compare equal to any instance of their own class and hash by that class,
 * which keeps equals and hashCode consistent. FieldsGroupButtonMore therefore ignores its
 * groupItem in comparisons. Portfolio and Promotion are data classes, so they are equal only when
 * their portfolio field or promotion id match.
 */
package com.selmetec.youla.product.presentation

import com.selmetec.youla.models.dynamic.GroupItem
import com.selmetec.youla.portfolio.domain.model.Portfolio.Field as PortfolioField
import com.selmetec.youla.product.presentation.adapter.ProductCardMeta

sealed class ProductAdapterItemMeta : ProductCardMeta {

    class AutoBoost : ProductAdapterItemMeta() {
        override fun equals(other: Any?): Boolean {
            return other is AutoBoost || this === other
        }

        override fun hashCode(): Int {
            return AutoBoost::class.java.hashCode()
        }
    }

    class Empty : ProductAdapterItemMeta() {
        override fun equals(other: Any?): Boolean {
            return other is Empty || this === other
        }

        override fun hashCode(): Int {
            return Empty::class.java.hashCode()
        }
    }

    data class Portfolio(val portfolioField: PortfolioField) : ProductAdapterItemMeta()

    class FieldsGroupButtonMore(val groupItem: GroupItem) : ProductAdapterItemMeta() {
        override fun equals(other: Any?): Boolean {
            return other is FieldsGroupButtonMore || this === other
        }

        override fun hashCode(): Int {
            return FieldsGroupButtonMore::class.java.hashCode()
        }
    }

    data class Promotion(val promotionId: String) : ProductAdapterItemMeta()

}
