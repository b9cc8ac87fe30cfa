/*
 * Models the product screen's navbar and footer price widgets as sealed variants. Each variant
 * reports a fixed `ProductWidgetType`, so callers can pick out a widget by its type without
 * checking its class.
 */
package com.selmetec.youla.product.island.domain.model

sealed interface ProductWidget {

    val type: ProductWidgetType

    data class Navbar(
        val title: String,
        val subTitle: String,
        val price: ProductPrice,
        val menu: Menu?,
        val isFavorite: FavoriteState,
        val shareUrl: String,
        val shareText: String,
        val toolbarShareVisible: Boolean,
        val toolbarDeleteVisible: Boolean,
        val toolbarActionVisible: Boolean
    ) : ProductWidget {
        /**
         * This is a computed getter rather than a constructor property, so it is fixed for each
         * class and is left out of `equals` and `copy`.
         */
        override val type: ProductWidgetType
            get() = ProductWidgetType.NavBar

        data class Menu(
            val items: List<Item>
        ) {
            data class Item(
                val title: String,
                val action: ProductActionButton.Action
            )
        }

        /**
         * Uses three states instead of a Boolean, so that `Disabled` is a separate case from
         * `False`.
         */
        enum class FavoriteState {
            Disabled, True, False
        }
    }

    data class FooterPrice(
        val cardPrice: ProductPrice,
        val bonuses: String,
        val description: String,
        val descriptionType: Type,
        val button: ProductActionButton?
    ) : ProductWidget {

        /**
         * Every `FooterPrice` reports the same type, whatever its contents.
         */
        override val type: ProductWidgetType
            get() = ProductWidgetType.FooterPrice

        enum class Type {
            COUPON, DISCOUNT, DEFAULT
        }
    }
}
