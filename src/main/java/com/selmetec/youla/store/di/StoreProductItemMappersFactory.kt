/*
 * Builds four feed-product mappers for store screens from one shared set of dependencies: the
 * formatter, resources, view-holder settings and sub-mappers. Each mapper is created lazily on the
 * first read of its public property and then reused, so a screen never builds the mappers it does
 * not read. The mapper constructors take their arguments in different orders, so each lazy block
 * passes the same dependencies in its own order. Changing a mapper's signature means editing only
 * its own block.
 */
package com.selmetec.youla.store.di

import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.feed.product.ProductBlockFromFeedProductMapper
import com.selmetec.youla.feed.product.ProductListFromFeedProductMapper
import com.selmetec.youla.feed.product.ProductTileFromFeedProductMapper
import com.selmetec.youla.feed.product.api.BadgeFromFeedProductMapper
import com.selmetec.youla.feed.product.api.FavoriteFromFeedProductMapper
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper
import com.selmetec.youla.store.edit.product_select.domain.mapper.ProductListSelectedFromFeedProductMapper
import com.selmetec.youla.utils.Formatter

class StoreProductItemMappersFactory constructor(
    private val typeFormatter: Formatter,
    private val resourceProvider: ResourceProvider,
    private val vhSettings: VhSettings,
    private val favoriteFromFeedProductMapper: FavoriteFromFeedProductMapper,
    private val badgeFromFeedProductMapper: BadgeFromFeedProductMapper,
    private val metaFromFeedProductMapper: MetaFromFeedProductMapper
) {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still construct a single
     * tile mapper.
     */
    private val productTileMapperLazy = lazy {
        ProductTileFromFeedProductMapper(
            typeFormatter,
            resourceProvider,
            vhSettings,
            favoriteFromFeedProductMapper,
            badgeFromFeedProductMapper,
            metaFromFeedProductMapper
        )
    }

    /**
     * The type is inferred from the lazy. Every read after the first returns the same instance.
     */
    val productTileFromFeedProductMapper
        get() = productTileMapperLazy.value

    private val productListMapperLazy = lazy {
        ProductListFromFeedProductMapper(
            typeFormatter,
            favoriteFromFeedProductMapper,
            badgeFromFeedProductMapper,
            metaFromFeedProductMapper,
            vhSettings,
            resourceProvider
        )
    }

    val productListFromFeedProductMapper
        get() = productListMapperLazy.value

    private val productBlockMapperLazy = lazy {
        ProductBlockFromFeedProductMapper(
            typeFormatter,
            favoriteFromFeedProductMapper,
            badgeFromFeedProductMapper,
            metaFromFeedProductMapper,
            resourceProvider,
            vhSettings
        )
    }

    val productBlockFromFeedProductMapper: ProductBlockFromFeedProductMapper
        get() = productBlockMapperLazy.value

    /**
     * Unlike the other three mappers, the selected-list mapper takes no favorite or meta
     * sub-mapper.
     */
    private val productListSelectedMapperLazy = lazy {
        ProductListSelectedFromFeedProductMapper(
            typeFormatter,
            badgeFromFeedProductMapper,
            resourceProvider,
            vhSettings
        )
    }

    val productListSelectedFromFeedProductMapper: ProductListSelectedFromFeedProductMapper
        get() = productListSelectedMapperLazy.value
}
