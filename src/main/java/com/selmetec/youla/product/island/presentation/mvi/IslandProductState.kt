/*
 * Gathers, in one immutable value, the state of a product screen: its ids, loaded sections and
 * widgets, paging cursor, gallery position, product blocks, loading and error flags, call data and
 * price.
 */
package com.selmetec.youla.product.island.presentation.mvi

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductPrice
import com.selmetec.youla.product.island.domain.model.ProductScreenCursor
import com.selmetec.youla.product.island.domain.model.ProductSection
import com.selmetec.youla.product.island.domain.model.ProductWidget

/**
 * Every property has a default, so IslandProductState() with no arguments is a complete starting
 * value: empty strings and lists, null blocks, zero version, a price built from 0L and four nulls,
 * and every flag false except needSendViews, which starts true. As a data class it gets equals and
 * copy, so a new state is a copy with changed fields, and lists compare by their elements. isOwner
 * is a nullable Boolean with three values, so its default null is distinct from false.
 */
data class IslandProductState(
        val screenId: String = "",
        val version: Int = 0,
        val productId: String = "",
        val categoryId: String = "",
        val subcategoryId: String = "",
        val ownerId: String = "",
        val isSubscribed: Boolean = false,
        val isPromoted: Boolean = false,
        val prevSource: Source = Source(Source.Screen.DEFAULT),

        val sections: List<ProductSection> = emptyList(),
        val widgets: List<ProductWidget> = emptyList(),
        val navbar: ProductWidget.Navbar? = null,
        val footerPrice: ProductWidget.FooterPrice? = null,
        val nextCursor: ProductScreenCursor? = null,

        val isLoading: Boolean = false,

        val gallery: ProductBlock.Gallery? = null,
        val selectedGalleryPosition: Int = 0,
        val galleryHeight: Int = 0,

        val productAttributesBlockState: ProductAttributesBlockState? = null,
        val autoBoost: ProductBlock.AutoBoost? = null,
        val promotions: ProductBlock.PromotionsItem? = null,

        val isOwner: Boolean? = null,
        val analyticsIdsBox: AnalyticsIdsBox? = null,
        val isShowShimmer: Boolean = false,
        val loadingError: Throwable? = null,

        val autoRenewal: ProductBlock.AutoRenewal? = null,
        val deliverySettings: ProductBlock.DeliverySettings? = null,
        val action: Action? = null,
        val analyticsIdsString: String? = null,

        val searchType: String? = null,

        val isCallStarted: Boolean = false,
        val tempPhone: String = "",

        val isFreeDeliveryAvailable: Boolean = false,
        val price: ProductPrice = ProductPrice(0L, null, null, null, null),
        val canBuy: Boolean = false,
        val needSendViews: Boolean = true,
        val needScrollToTop: Boolean = false,

        val pixelSessionPrefix: String = ""
)
