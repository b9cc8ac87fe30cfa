/*
 * Turns saved-search DTOs from the API into list items: one carousel per saved search, plus the
 * domain SavedSearch model. map(list) first collects every product id across all searches and asks
 * the viewed-products filter once which of them were viewed. It then builds each product tile with
 * createTileItem, which pulls favorite state, branding and item meta from the other ProductDto
 * extensions. Notification types are ints in DTOs and SavedSearchNotificationsType in the domain;
 * toNotificationsType and toDto convert between them, and the label and icon helpers turn the enum
 * into display values.
 */
package com.selmetec.youla.saved_search.domain.mapper

import com.selmetec.youla.core.R
import com.selmetec.youla.design.view.branding.ProductBranding
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.interactor.ProductStatusCalculator
import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.domain.model.badge.BadgeCompatBuilder
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.utils.formatUserRating
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.presentation.adapters.carousel.CarouselShowMoreItem
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.adapters.product.model.ProductItemTransparencyModel
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.saved_search.data.api.dto.ProductDto
import com.selmetec.youla.saved_search.data.api.dto.SavedSearchDto
import com.selmetec.youla.saved_search.domain.interactor.SavedSearchesWithNewResultsProvider
import com.selmetec.youla.saved_search.savedsearches.di.qualifier.SavedSearchesQualifier
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType
import com.selmetec.youla.saved_search.savedsearches.presentation.model.SavedSearchCarouselItem
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.viewedproduct.data.ViewedProductsFilter
import javax.inject.Inject
import kotlin.math.roundToInt

class SavedSearchMapper @Inject constructor(
    private val favoriteService: FavoriteService,
    private val formatter: Formatter,
    private val costFormatter: CostFormatter,
    @SavedSearchesQualifier private val vhSettings: VhSettings,
    private val myUserIdProvider: MyUserIdProvider,
    private val savedSearchesWithNewResultsProvider: SavedSearchesWithNewResultsProvider,
    private val resourceProvider: ResourceProvider,
    private val viewedProductFilter: ViewedProductsFilter
) {

    /**
     * Built once from the injected resources, settings and formatter, and used only for products
     * that arrive without a server badge.
     */
    private val badgeBuilder = BadgeCompatBuilder(resourceProvider, vhSettings, formatter)

    /**
     * Resolved once at construction, so every carousel's show-more item carries the same text.
     */
    private val showAllAdsText: String = resourceProvider.getString(R.string.show_all_ads)

    /**
     * Returns null when the DTO has no productBranding; otherwise pairs the image URL with the
     * rating formatted by formatUserRating.
     */
    private fun ProductDto.createBranding(): ProductBranding? = with(this.productBranding) {
        this?.let { ProductBranding(it.imageUrl, formatUserRating(it.rating)) }
    }

    private fun ProductDto.createFavoriteInfo(): FavoriteInfo {
        // A product counts as bookmarked if either the server flag is set or the local favorite
        // service holds its id, so a favorite known only locally still shows as bookmarked.
        val bookmark = this.isFavorite || this@SavedSearchMapper.favoriteService.contains(this.id)
        val isMyAd = this.owner.id == this@SavedSearchMapper.myUserIdProvider.getValue()
        // status 5 is the active product status
        val calculatedIsEnabled: Boolean =
            if (ProductStatusCalculator.calculate(
                    this.isDeleted,
                    this.isBlocked,
                    this.isSold,
                    this.isMasterExists,
                    this.isArchived,
                    this.isExpiring
                ) == 5 || this.isExpiring
            ) {
                // For active or expiring products, the heart shows only when favorites are enabled
                // in settings and the ad is not the user's own; for example, the user's own active
                // ad hides it even when favoriteEnabled is true.
                this@SavedSearchMapper.vhSettings.favoriteEnabled && !isMyAd
            } else {
                // For any other status, allFavoriteEnabled alone decides, and ownership is not
                // checked.
                this@SavedSearchMapper.vhSettings.allFavoriteEnabled
            }
        return FavoriteInfo(
            isFavorite = bookmark,
            isFavIconShown = calculatedIsEnabled,
            favDescription = this@SavedSearchMapper.formatter.formatFavoriteLabel(bookmark)
        )
    }

    /**
     * Arguments are positional. The status comes from the same calculator used for the badge and
     * favorite logic, the first image URL falls back to an empty string when there are no images,
     * and fixed null/false values fill the remaining fields.
     */
    private fun ProductDto.createItemMeta(): ProductItemMeta =
        ProductItemMeta(
            this.id,
            this.name,
            this.canBuy,
            this.category,
            this.subcategory,
            this.owner.id,
            null,
            this.type,
            this.linkedId,
            ProductStatusCalculator.calculate(
                this.isDeleted,
                this.isBlocked,
                this.isSold,
                this.isMasterExists,
                this.isArchived,
                this.isExpiring
            ),
            null,
            this.price,
            this.images.getOrNull(0)?.url ?: "",
            this.isSold,
            this.isBlocked,
            this.isDeleted,
            this.isArchived,
            this.isExpiring,
            this.discountedPrice,
            this.discount,
            "",
            null,
            false
        )

    /**
     * position is the product's index within its own search's list, and viewedProductIds is the
     * set precomputed by map(list) for all searches at once.
     */
    private fun ProductDto.createTileItem(position: Int, viewedProductIds: Set<String>): ProductTileItem {
        val priceValue = this.discountedPrice
        val priceProductValue = this.price

        // When discountedPrice differs from price, the discounted value becomes the main price and
        // the original becomes oldPrice. For example, price 1000 and discountedPrice 800 give main
        // 800 and old 1000, while equal values give main 1000 and old null. Both use priceText in
        // formatting.
        val convertedPrice =
            if (priceProductValue != priceValue) costFormatter.priceFormatter.format(
                priceValue,
                this.priceText
            ) else
                costFormatter.priceFormatter.format(priceProductValue, this.priceText)

        val oldPrice =
            if (priceProductValue != priceValue) costFormatter.priceFormatter.format(priceProductValue, this.priceText) else null

        val discount = formatter.formatBadgeDiscount(this.discount)

        val pbadge = this.badge
        // A badge sent by the server takes priority, with its colors passed through as hex
        // strings; otherwise one is built from the calculated status and the block, sold and
        // archive modes.
        val badge = if (pbadge != null) {
            Badge(
                pbadge.title,
                Badge.Color.HexString(pbadge.colorText),
                Badge.Color.HexString(pbadge.colorBackground)
            )
        } else {
            badgeBuilder.build(
                ProductStatusCalculator.calculate(
                    isDeleted = this.isDeleted,
                    isBlocked = this.isBlocked,
                    isSold = this.isSold,
                    isMasterExists = this.isMasterExists,
                    isArchived = this.isArchived,
                    isExpiring = this.isExpiring
                ),
                this.blockMode,
                this.soldMode,
                this.archiveMode,
                0.0.toInt(),
                null,
                false,
                false,
                this.category,
                false
            )
        }

        val distance = formatter.formatDistanceMeters(0.0.roundToInt(), null)
        // The viewed flag is passed twice: as a plain field and inside the transparency model.
        // Favorite info, branding and meta come from the extensions above.
        return ProductTileItem(
            this.name,
            position.toLong(),
            convertedPrice,
            oldPrice,
            discount,
            this.images.getOrNull(0)?.url ?: "",
            badge,
            distance,
            false,
            this.isVerified,
            this.createFavoriteInfo(),
            formatter.getCellWidth(),
            vhSettings.backgroundRes,
            vhSettings.contentRootPadding,
            false,
            viewedProductIds.contains(id),
            createBranding(),
            ProductItemTransparencyModel(
                isViewed = viewedProductIds.contains(id)
            ),
            0,
            createItemMeta()
        )
    }

    /**
     * @see SavedSearchNotificationsType
     */
    private fun Int.toNotificationsType(): SavedSearchNotificationsType = when (this) {
        // Only 1 and 2 are recognized; 0 and any unknown int map to OFF.
        1 -> SavedSearchNotificationsType.AGGREGATE_DAY
        2 -> SavedSearchNotificationsType.IMMEDIATELY
        else -> SavedSearchNotificationsType.OFF
    }

    /**
     * @see SavedSearchNotificationsType
     */
    fun toDto(notificationsType: SavedSearchNotificationsType): Int = when (notificationsType) {
        // Inverse of toNotificationsType, so OFF becomes 0 and round-trips. Any enum value besides
        // the two listed also becomes 0.
        SavedSearchNotificationsType.AGGREGATE_DAY -> 1
        SavedSearchNotificationsType.IMMEDIATELY -> 2
        else -> 0
    }

    /**
     * Strings come from the saved_search module's resources, not the core R used for the show-all
     * text.
     */
    private fun SavedSearchNotificationsType.notificationLabel(): String = when (this) {
        SavedSearchNotificationsType.AGGREGATE_DAY -> resourceProvider.getString(com.selmetec.youla.saved_search.R.string.save_search_notifications_type_daily)
        SavedSearchNotificationsType.IMMEDIATELY -> resourceProvider.getString(com.selmetec.youla.saved_search.R.string.save_search_notifications_type_at_once)
        else -> resourceProvider.getString(com.selmetec.youla.saved_search.R.string.save_search_notifications_type_none)
    }

    /**
     * Only OFF gets the "off" icon; every other type shares the "on" icon.
     */
    private fun SavedSearchNotificationsType.notificationIcon(): Int = when (this) {
        SavedSearchNotificationsType.OFF -> com.selmetec.youla.saved_search.R.drawable.ic_saved_search_off_notification
        else -> com.selmetec.youla.saved_search.R.drawable.ic_saved_search_on_notification
    }

    /**
     * Public wrappers that expose the private label and icon extensions to callers outside the
     * mapper.
     */
    fun getNotificationTitle(notificationsType: SavedSearchNotificationsType) =
        notificationsType.notificationLabel()

    fun getNotificationsIcon(notificationsType: SavedSearchNotificationsType) =
        notificationsType.notificationIcon()

    fun map(savedSearches: List<SavedSearchDto>): List<AdapterItem> {
        // Ids of searches that have new results; a carousel is flagged when its search id is in
        // this collection.
        val activeSearches = savedSearchesWithNewResultsProvider.savedSearchIds
        // A single instance is appended to every non-empty carousel.
        val showAllItem = CarouselShowMoreItem(showAllAdsText, vhSettings.backgroundRes)
        // Ids are gathered into a set, so a product shared by several searches is checked only
        // once, and the viewed filter is called once per map call rather than once per search.
        val allIds = savedSearches.flatMap { savedSearch -> savedSearch.products.map { it.id } }.toSet()
        val viewedIds = viewedProductFilter.apply(allIds)
        return savedSearches.map {
            val newItems = mutableListOf<AdapterItem>()
            val products = it.products
            // Indices restart at 0 for each search, so tile positions are relative to their own
            // carousel.
            products.withIndex()
                .mapTo(newItems) { (index: Int, product: ProductDto) ->
                    product.createTileItem(index, viewedIds)
                }
            // The show-more item is appended only when the search has at least one product; a
            // search with no products yields a carousel with an empty product list.
            if (newItems.isNotEmpty()) {
                newItems.add(showAllItem)
            }
            val type = it.notificationsType.toNotificationsType()

            // The savedSearch field reuses the single-DTO overload below, so notification type
            // decoding matches the domain model.
            SavedSearchCarouselItem(
                savedSearch = map(it),
                products = newItems,
                hasNewResults = it.id in activeSearches,
                notificationsTitle = type.notificationLabel(),
                notificationsIcon = type.notificationIcon()
            )
        }
    }

    /**
     * Converts one DTO into the domain model, wrapping its filters in SavedSearch.Filter and
     * decoding the notification int with toNotificationsType.
     */
    fun map(savedSearch: SavedSearchDto): SavedSearch {
        return SavedSearch(
            id = savedSearch.id,
            title = savedSearch.title,
            notificationsType = savedSearch.notificationsType.toNotificationsType(),
            description = savedSearch.description,
            filter = SavedSearch.Filter(savedSearch.filters)
        )
    }
}
