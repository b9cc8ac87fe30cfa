/*
 * Maps a single-product block entity to a StoreProductBlockItem. Price, name, favorite info, meta
 * and one shared badge come from the wrapped feed product through store-qualified mappers. The
 * description comes from the outer product holder. Layout values come from the settings provider,
 * and the finished item is passed through FavoriteListRemapper.apply before it is returned.
 */
package com.selmetec.youla.store.data.mapper

import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.model.badge.BadgeCompatBuilder
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.favorites.api.FavoriteListRemapper
import com.selmetec.youla.feed.product.api.BadgeFromFeedProductMapper
import com.selmetec.youla.feed.product.api.FavoriteFromFeedProductMapper
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.provider.StoreBlockMainPageSettingsProvider
import com.selmetec.youla.store.data.models.blocks.StoreBlockSingleProductEntity
import com.selmetec.youla.store.info.pages.presentation.model.StoreProductBlockItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreProductImageItem
import com.selmetec.youla.utils.Formatter
import javax.inject.Inject

class StoreBlockSingleProductToAdapterItemMapper @Inject constructor(
    @StoreQualifier
    private val favMapper: FavoriteFromFeedProductMapper,
    @StoreQualifier
    private val badgeMapper: BadgeFromFeedProductMapper,
    @StoreQualifier
    private val metaMapper: MetaFromFeedProductMapper,
    @StoreQualifier
    private val vhSettings: VhSettings,
    private val resourceProvider: ResourceProvider,
    private val favoriteListRemapper: FavoriteListRemapper,
    private val typeFormatter: Formatter,
    private val settingsProvider: StoreBlockMainPageSettingsProvider,
) {

    fun map(from: StoreBlockSingleProductEntity): AdapterItem {
        val settings = settingsProvider.getSettings(from)
        // The entity wraps the feed product in another layer. The outer from.product still
        // supplies productDescription, and a null description becomes empty.
        val product = from.product.product

        // Inside this block, unqualified names such as images, name, price, paymentAvailable and
        // isVerified resolve to the product.
        with(product) {
            // The badge is computed once and shared by every image item. The arguments null and 5
            // are passed as they stand, matching those given to metaMapper below.
            val badge = badgeMapper.map(this, null, 5, BadgeCompatBuilder(resourceProvider, vhSettings, typeFormatter))
            // The action button is always visible for this block. A product with no images yields
            // an item with an empty images list.
            val adapterItem = StoreProductBlockItem(
                blockId = from.id,
                images = this.images.map {
                    StoreProductImageItem(
                        imageUrl = it.image.url,
                        badge = badge,
                        showPayment = paymentAvailable,
                        showVerified = isVerified
                    )
                },
                title = name,
                price = price.realPriceText,
                description = from.product.productDescription.orEmpty(),
                errorText = settings.errorText,
                favInfo = favMapper.map(this, null),
                meta = metaMapper.map(this, null, 5),
                editBtnIconRes = settings.iconRes,
                editBtnBackgroundRes = settings.buttonBackgroundRes,
                actionBtnText = resourceProvider.getString(R.string.store_block_action_button_title),
                actions = from.actions,
                isActionBtnVisible = true,
                viewsOpacity = settings.opacity,
                backgroundRes = settings.backgroundRes
            )

            // The remapper is applied to this single item, and its result is what callers receive.
            return favoriteListRemapper.apply(
                adapterItem
            )
        }
    }
}
