/*
 * Maps each row of a feed cursor to an adapter item according to the row's feed item type. Product
 * rows go to a list, tile or block product mapper. Other types are looked up in the header,
 * bundle, carousel or advert repositories, or built directly. The product mappers are created
 * lazily and share one meta, badge and favorite info mapper. Their column needs are merged into
 * the projection the cursor must be queried with. For products, the layout depends on the row's
 * promotion columns and on the column mode of the filter for this feed's key.
 */
package com.selmetec.youla.feed.mapper

import android.database.Cursor
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.database.models.FeedItem
import com.selmetec.youla.feed.contract.BundlesRepository
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.feed.contract.isMain
import com.selmetec.youla.feed.impl.HeaderRepository
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.HeaderAdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.entity.BadgeCompatBuilder
import com.selmetec.youla.models.filters.ColumnMode
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.stories.previews.StoryPreviewsAdapterItem
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getString

class FeedCompositeMapper(
    private val rxFilterManager: RxFilterManager,
    private val resourceProvider: ResourceProvider,
    private val typeFormatter: Formatter,
    private val favoritesService: FavoritesService,
    private val yAccountManager: YAccountManager,
    private val keyConfig: KeyConfig,
    private val vhSettings: VhSettings,
    private val headerRepository: HeaderRepository,
    private val bundlesRepository: BundlesRepository,
    private val advertPlacementRepository: AdvertPlacementRepository,
    private val carouselRepository: CarouselRepository,
    private val itemFactory: YAdapterItemFactory

) : CursorMapper<AdapterItem> {
    /**
     * Compared with promotion_small_size_field minus keyConfig.promotionSizeKey, so zero means the
     * two values are equal.
     */
    private var PROMOTION_TYPE_SMALL = 0
    /**
     * Feed item columns are qualified with the table name from keyConfig and product columns with
     * "Product.", both built once in init.
     */
    private val feedItemsProjection: Sequence<String>
    private val productProjection: Sequence<String>

    private val favoriteInfoMapper by lazy {
        FavoriteInfoMapper(typeFormatter, vhSettings, yAccountManager, favoritesService)
    }

    private val metaMapper by lazy {
        ProductMetaMapper(keyConfig)
    }

    private val badgeBuilder by lazy {
        BadgeCompatBuilder(resourceProvider, vhSettings, typeFormatter)
    }

    private val badgeMapper by lazy {
        BadgeMapper(badgeBuilder)
    }

    /**
     * favoriteInfoMapper, metaMapper and badgeMapper are each built once and the same instances
     * are passed to all three product mappers.
     */
    private val productListMapper by lazy {
        ProductListItemMapper(keyConfig, metaMapper, badgeMapper, typeFormatter, favoriteInfoMapper)
    }

    private val productBlockMapper by lazy {
        ProductBlockItemMapper(keyConfig, metaMapper, badgeMapper, typeFormatter, favoriteInfoMapper)
    }

    private val productTileItemMapper by lazy {
        ProductTileItemMapper(keyConfig, metaMapper, badgeMapper, typeFormatter, favoriteInfoMapper, vhSettings)
    }

    init {
        feedItemsProjection = sequenceOf("fi_type", "fi_offset", "fi_item_id")
                .map { FeedItem.getTableName(keyConfig) + "." + it }
        productProjection = sequenceOf(
                "type",
                "promotion_type",
                "promotion_type_search",
                "promotion_small_size_field"
        ).map {
            "Product." + it
        }
    }

    /**
     * apply hands the same cursor row to whichever sub-mapper it picks, so every column any of
     * them reads must be in this projection. Calling this forces creation of the lazy mappers, and
     * distinct drops columns that several mappers ask for.
     */
    override fun getProjection(): Sequence<String> = feedItemsProjection
            .plus(productProjection)
            .plus(badgeMapper.getProjection())
            .plus(productListMapper.getProjection())
            .plus(productListMapper.getProjection())
            .plus(productTileItemMapper.getProjection())
            .plus(productBlockMapper.getProjection())
            .plus(metaMapper.getProjection())
            .distinct()

    /**
     * Columns are read by name; offset indexes the header and advert repositories, and itemId is
     * matched against carousel ids.
     */
    override fun apply(cursor: Cursor): AdapterItem {
        val type = cursor.getString("fi_type")
        val offset = cursor.getInt("fi_offset")
        val itemId = cursor.getString("fi_item_id")
        return when (type) {
            "product" -> getMapper(cursor).apply(cursor)
            "header" -> HeaderAdapterItem(headerRepository[offset] ?: "")
            "bundle" -> bundlesRepository.cache()
            "carousel" -> carouselRepository.allCarousels.firstOrNull {
                it.carouselMeta.id == itemId
            } ?: YAdapterItem.EmptyItem()
            "story_group_preview" -> StoryPreviewsAdapterItem()
            "empty_result" -> getEmptyItem()
            "advert" -> advertPlacementRepository[offset]
            "location_label" -> YAdapterItem.FeedLocation(showLabel = !keyConfig.isMain())
            else -> YAdapterItem.EmptyItem()
        }
    }

    // Promoted items that are not small-size promotions use the block layout;
    // everything else follows the column mode of the current filter.
    private fun getMapper(cursor: Cursor): CursorMapper<out AdapterItem> {
        // The filter registered for this feed's key is used first; the current filter is used only
        // when that key has none.
        val columnMode = (rxFilterManager.getFilterByKey(keyConfig.supportedFilterKey)
            ?: rxFilterManager.getCurrentFilter()).columnMode
        return if (!isSmallPromotion(cursor) && isPromoted(cursor)) {
            productBlockMapper
        } else {
            getProductMapper(columnMode)
        }
    }

    private fun getProductMapper(mode: ColumnMode) = when (mode) {
        ColumnMode.LIST -> productListMapper
        ColumnMode.TILE -> productTileItemMapper
        ColumnMode.BLOCK -> productBlockMapper
    }

    /**
     * A row counts as promoted only when the column named by keyConfig.promotionTypeKey holds
     * exactly 1; e.g. a value of 2 counts as not promoted.
     */
    private fun isPromoted(cursor: Cursor) = 1 == cursor
            .getInt(cursor.getColumnIndex(keyConfig.promotionTypeKey))

    /**
     * A promotion is small when the stored size equals keyConfig.promotionSizeKey. For example, a
     * field of 3 with a key of 3 gives 3 - 3 = 0, so the row follows the column mode instead of
     * the block layout.
     */
    private fun isSmallPromotion(cursor: Cursor) = PROMOTION_TYPE_SMALL == cursor
        .getInt("promotion_small_size_field") - keyConfig.promotionSizeKey

    /**
     * The flags are checked in order and the first true one picks the empty item. A filter that is
     * both delivery-only and discount-only therefore gets the delivery variant. With no filter for
     * this key, the category variant is used.
     */
    private fun getEmptyItem(): EmptyDummyItem {
        return rxFilterManager
            .getFilterByKey(keyConfig.supportedFilterKey)
            ?.let {
                when {
                    it.isOnlyDelivery -> itemFactory.getEmptyItemOnlyDelivery()
                    it.isOnlySafePayment -> itemFactory.getEmptyItemOnlySafePayment()
                    it.isOnlyDiscount -> itemFactory.getEmptyItemOnlyDiscount()
                    it.isUnlimited -> itemFactory.getEmptyItemCategory()
                    else -> itemFactory.getEmptyItemDefault()
                }
            } ?: itemFactory.getEmptyItemCategory()
    }
}
