/*
 * Turns a carousel block entity into one of two adapter items. When its settings report a
 * moderation reason, the result is an inactive block showing an error. Otherwise it is an active
 * block listing the block's visible products as tiles. Settings come from the main-page settings
 * provider, and the cached A/B config decides whether the caller's viewedProductsFilter is
 * consulted to mark tiles as viewed. Tiles are built by the factory's feed mapper, and the whole
 * list then goes through the favorite list remapper.
 */
package com.selmetec.youla.store.data.mapper

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.favorites.api.FavoriteListRemapper
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.common.provider.StoreBlockMainPageSettingsProvider
import com.selmetec.youla.store.data.models.blocks.StoreBlockCarouselEntity
import com.selmetec.youla.store.di.StoreProductItemMappersFactory
import com.selmetec.youla.store.info.pages.presentation.model.StoreActiveCarouselBlockItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreInactiveCarouselBlockItem
import javax.inject.Inject

class StoreBlockCarouselEntityToAdapterItemMapper @Inject constructor(
    private val settingsProvider: StoreBlockMainPageSettingsProvider,
    private val abConfigProvider: AbConfigProvider,
    private val productFeedMapperFactory: StoreProductItemMappersFactory,
    private val favoriteListRemapper: FavoriteListRemapper
) {

    /**
     * viewedProductsFilter receives the ids of every product in the block, hidden ones included,
     * and returns the ids to mark as viewed. It runs at most once per call, and only for active
     * blocks.
     */
    fun map(
        from: StoreBlockCarouselEntity,
        viewedProductsFilter: (ids: List<String>) -> Set<String>
    ): AdapterItem {
        val settings = settingsProvider.getSettings(from)
        val abTestConfig = abConfigProvider.provideAbTestConfigCached()

        val productMarkViewedLocalEnabled = abTestConfig.tests.productMarkViewedLocalEnabled

        // The inactive branch maps no products, and a null error text becomes an empty string
        // here.
        return if (settings.hasModerationReason) {
            StoreInactiveCarouselBlockItem(
                id = from.id,
                title = from.title,
                errorMessage = settings.errorText ?: "",
                editBtnIconRes = settings.iconRes,
                editBtnBackgroundRes = settings.buttonBackgroundRes,
                actions = from.actions,
                backgroundRes = settings.backgroundRes
            )
        } else {
            val productFeedMapper = productFeedMapperFactory.productTileFromFeedProductMapper
            // With the flag off, the set stays empty and the filter lambda is never invoked, so no
            // tile is marked viewed.
            val markViewedSet = if (productMarkViewedLocalEnabled) {
                viewedProductsFilter(from.products.map { it.product.id })
            } else {
                emptySet()
            }

            // Hidden products are dropped before mapping, and each tile gets pa null and offset 0.
            // Example: products a (visible) and b (hidden), with the filter returning {a, b}, give
            // a single tile a with isViewed true.
            StoreActiveCarouselBlockItem(
                blockId = from.id,
                title = from.title,
                editBtnIconRes = settings.iconRes,
                editBtnBackgroundRes = settings.buttonBackgroundRes,
                actions = from.actions,
                items = from.products
                    .filter { it.isVisible }
                    .map { productFeedMapper.map(it.product, pa = null, offset = 0, isViewed = productMarkViewedLocalEnabled && markViewedSet.contains(it.product.id)) }
                    .let(favoriteListRemapper::apply),
                backgroundRes = settings.backgroundRes
            )
        }
    }
}
