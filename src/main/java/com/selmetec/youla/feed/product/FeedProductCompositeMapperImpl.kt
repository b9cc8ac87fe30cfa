/*
 * Turns feed query items into FeedProduct view models by choosing an item mapper from the column
 * mode of the current filter and, for promoted items, from the item's display and promotion
 * fields. Each mapper is built on first use through its factory method. The plain layout mappers
 * share one favorite, badge and meta mapper instance, and the three promoted layout mappers wrap
 * one shared promotedProductMapper. Each call reads the column mode again and asks
 * viewedProductChecker whether the product was seen, so both are current at mapping time.
 */
package com.selmetec.youla.feed.product

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.feed.product.api.BadgeFromFeedProductMapper
import com.selmetec.youla.feed.product.api.FavoriteFromFeedProductMapper
import com.selmetec.youla.feed.product.api.FeedProductCompositeMapper
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper
import com.selmetec.youla.feed.product.api.ProductFromFeedProductMapper
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.adapters.product.model.FeedProduct
import com.selmetec.youla.presentation.adapters.product.model.ProductBlockItem
import com.selmetec.youla.presentation.adapters.product.model.ProductListItem
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductBlockItem
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductItem
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductListItem
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductTileItem
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.viewedproduct.data.ViewedProductChecker

internal class FeedProductCompositeMapperImpl(
    private val vhSettings: VhSettings,
    private val typeFormatter: Formatter,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val favoritesService: FavoriteService,
    private val currentFilterFeedProvider: () -> Filter,
    private val viewedProductChecker: ViewedProductChecker,
    private val resourceProvider: ResourceProvider,
) : FeedProductCompositeMapper {

    /**
     * Uses the standard lazy, which synchronizes its first initialization by default, while the
     * mappers below use lazyNone.
     */
    private val favoriteMapper: FavoriteFromFeedProductMapper by lazy(::favoriteMapperFactory)
    private val metaMapper: MetaFromFeedProductMapper by lazyNone(initializer = ::metaMapperFactory)
    private val badgeMapper: BadgeFromFeedProductMapper by lazyNone(initializer = ::badgeMapperFactory)

    /**
     * Creating any layout mapper first forces favoriteMapper, badgeMapper and metaMapper, so the
     * tile, block and list mappers reuse the same helper instances instead of each building their
     * own.
     */
    private val tileMapper: ProductFromFeedProductMapper<ProductTileItem> by lazyNone(initializer = ::tileMapperFactory)
    private val blockMapper: ProductFromFeedProductMapper<ProductBlockItem> by lazyNone(initializer = ::blockMapperFactory)
    private val listMapper: ProductFromFeedProductMapper<ProductListItem> by lazyNone(initializer = ::listMapperFactory)

    /**
     * Shared base for the three promoted layout mappers below, and it is created when the first of
     * them is accessed.
     */
    private val promotedProductMapper: ProductFromFeedProductMapper<PromotedProductItem> by lazyNone(initializer = ::promotedProductMapperFactory)
    private val promotedTileMapper: ProductFromFeedProductMapper<PromotedProductTileItem> by lazyNone(initializer = ::tilePromotedItemFromFeedProductFactory)
    private val promotedListMapper: ProductFromFeedProductMapper<PromotedProductListItem> by lazyNone(initializer = ::listPromotedItemFromFeedProductFactory)
    private val promotedBlockMapper: ProductFromFeedProductMapper<PromotedProductBlockItem> by lazyNone(initializer = ::blockPromotedItemFromFeedProductFactory)

    private fun badgeMapperFactory() = BadgeFromFeedProductMapperImpl()

    private fun metaMapperFactory() = MetaFromFeedProductMapperImpl()

    private fun favoriteMapperFactory() = FavoriteFromFeedProductMapperImpl(
        currentUserInfoProvider,
        favoritesService,
        vhSettings,
        typeFormatter
    )

    private fun blockMapperFactory() = ProductBlockFromFeedProductMapper(
        typeFormatter = typeFormatter,
        favMapper = favoriteMapper,
        badgeMapper = badgeMapper,
        metaMapper = metaMapper,
        rp = resourceProvider,
        vhSettings = vhSettings,
    )

    private fun listMapperFactory() =
        ProductListFromFeedProductMapper(
            typeFormatter = typeFormatter,
            favMapper = favoriteMapper,
            badgeMapper = badgeMapper,
            metaMapper = metaMapper,
            vhSettings = vhSettings,
            rp = resourceProvider,
        )

    private fun tileMapperFactory() = ProductTileFromFeedProductMapper(
        typeFormatter = typeFormatter,
        rp = resourceProvider,
        vhSettings = vhSettings,
        favMapper = favoriteMapper,
        badgeMapper = badgeMapper,
        metaMapper = metaMapper,
    )

    private fun promotedProductMapperFactory() = PromotedProductFromFeedProductMapper(
        rp = resourceProvider,
        typeFormatter = typeFormatter,
        vhSettings = vhSettings,
        favMapper = favoriteMapper,
        badgeMapper = badgeMapper,
        metaMapper = metaMapper,
    )

    private fun tilePromotedItemFromFeedProductFactory() = PromotedProductTileFromFeedProductMapper(
        vhSettings = vhSettings,
        productMapper = promotedProductMapper,
    )

    private fun listPromotedItemFromFeedProductFactory() = PromotedProductListFromFeedProductMapper(
        typeFormatter = typeFormatter,
        productMapper = promotedProductMapper,
    )

    private fun blockPromotedItemFromFeedProductFactory() = PromotedProductBlockFromFeedProductMapper(
        typeFormatter = typeFormatter,
        productMapper = promotedProductMapper,
    )

    /**
     * This when is an expression with no else branch, so it must cover every ColumnMode. A new
     * enum value will not compile until a mapper is chosen for it here.
     */
    @Suppress("MoveVariableDeclarationIntoWhen")
    private fun mapperForMode(mode: ColumnMode): ProductFromFeedProductMapper<out FeedProduct> = when(mode) {
        ColumnMode.TILE -> tileMapper
        ColumnMode.LIST -> listMapper
        ColumnMode.BLOCK -> blockMapper
    }

    /**
     * Makes the same mode switch as mapperForMode but returns the promoted wrappers, and only the
     * promotionType 3 branch of the promoted map uses it.
     */
    @Suppress("MoveVariableDeclarationIntoWhen")
    private fun promotedMapperForMode(mode: ColumnMode): ProductFromFeedProductMapper<out FeedProduct> =
        when(mode) {
            ColumnMode.TILE -> promotedTileMapper
            ColumnMode.LIST -> promotedListMapper
            ColumnMode.BLOCK -> promotedBlockMapper
        }

    /**
     * The mode is fetched from the filter provider on every call, so a layout switch applies to
     * items mapped afterwards without rebuilding this object or its cached mappers.
     */
    override fun map(t: FeedQuery.OnProductItem): FeedProduct {
        val mode = currentFilterFeedProvider().columnMode
        val feed = t.product.feedProduct
        val analytics = t.productAnalytics.productAnalytics
        return mapperForMode(mode).map(
            feed,
            analytics,
            t.offsetItem,
            viewedProductChecker.isViewed(feed.id),
        )
    }

    override fun map(t: FeedQuery.OnPromotedProductItem): FeedProduct {
        val mode = currentFilterFeedProvider().columnMode
        val analytics = t.productAnalytics.productAnalytics
        val feed = t.productPromoted.feedProduct
        // Only displayType 0 counts as small, and any other value is treated as not small.
        val isSmall = t.displayType == 0
        val promotionType = analytics.promotionType
        // Branch order decides the mapper. An item that is not small with promotionType 1 always
        // gets blockMapper, whatever the column mode. Otherwise promotionType 3 gets the promoted
        // mapper for the mode, and everything else falls back to the plain mapper for the mode.
        // Example: displayType 2, promotionType 1 in LIST mode gives blockMapper, but displayType
        // 0, promotionType 1 in LIST mode gives listMapper.
        return when {
            !isSmall && promotionType == 1 -> {
                blockMapper
            }
            promotionType == 3 -> {
                promotedMapperForMode(mode)
            }
            else -> {
                mapperForMode(mode)
            }
        }.map(
            feed,
            analytics,
            t.offsetItem,
            viewedProductChecker.isViewed(feed.id)
        )
    }
}
