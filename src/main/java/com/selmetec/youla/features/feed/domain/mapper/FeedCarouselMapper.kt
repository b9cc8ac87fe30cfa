/*
 * Builds a CarouselItem from a feed query carousel. Each query item becomes a product tile, a
 * button card, a service master card or a store card, stored in the slot given by the offset the
 * item carries, and empty slots are dropped. The carousel settings are copied into
 * CarouselSettings, which decides whether a show-all tile is appended and whether canShowMore is
 * set. CarouselMeta gets the parsed client params and action. The alias store_sellers switches
 * service master data to the store layout.
 */
package com.selmetec.youla.features.feed.domain.mapper

import androidx.annotation.ColorRes

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.R
import com.selmetec.youla.data.model.CarouselSettings
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.utils.formatUserRating
import com.selmetec.youla.features.feed.presentation.adapter.carousel_button_item.CarouselButtonItem
import com.selmetec.youla.features.feed.presentation.adapter.carousel_button_item.CarouselButtonViewType
import com.selmetec.youla.features.feed.presentation.adapter.carousel_relevant_master.ServiceMasterItem
import com.selmetec.youla.features.feed.presentation.adapter.carousel_stores.StoreCarouselItem
import com.selmetec.youla.feed.product.api.ProductFromFeedProductMapper
import com.selmetec.youla.presentation.adapters.carousel.CarouselItem
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.adapters.carousel.CarouselShowMoreItem
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.type.CarouselButtonItemType
import com.selmetec.youla.viewedproduct.data.ViewedProductChecker

import io.reactivex.functions.Function

import org.json.JSONObject

class FeedCarouselMapper(
    private val vhSettings: VhSettings,
    private val productTileMapper: ProductFromFeedProductMapper<ProductTileItem>,
    private val viewedProductChecker: ViewedProductChecker,
    private val resourceProvider: ResourceProvider
) : Function<FeedQuery.Carousel, CarouselItem> {

    /**
     * Resolved on first use, which happens only when a show-all tile is built, and then kept for
     * the mapper's lifetime.
     */
    private val showAllLabel by lazy { resourceProvider.getString(R.string.show_all_ads) }

    /**
     * Background color of the distance badge on service master cards.
     */
    @ColorRes
    private val primaryBadgeColorRes: Int = R.color.neutral_blue_alpha_40

    /**
     * Text color of that same distance badge.
     */
    @ColorRes
    private val secondaryBadgeColorRes: Int = R.color.neutral_blue

    /**
     * A null, empty or whitespace-only action yields an empty JSONObject. Any other text must be
     * valid JSON, or JSONObject throws.
     */
    private fun parseActionJson(action: String?): JSONObject {
        return if (action.isNullOrBlank()) {
            JSONObject()
        } else {
            JSONObject(action)
        }
    }

    private fun CarouselButtonItemType.mapButtonViewType(): CarouselButtonViewType {
        return when (this) {
            CarouselButtonItemType.DEFAULT -> CarouselButtonViewType.DEFAULT
            CarouselButtonItemType.SERVICES -> CarouselButtonViewType.SERVICES
            // Неизвестные значения сводятся к DEFAULT.
            else -> CarouselButtonViewType.DEFAULT
        }
    }

    /**
     * A carousel links to a full feed only if it has one and its type is not recommendation. For
     * example, hasFeed = true with type recommendation gives false.
     */
    private fun CarouselSettings.shouldShowFeed(): Boolean =
            hasFeed && type != "recommendation"

    override fun apply(carousel: FeedQuery.Carousel): CarouselItem {
        val title = carousel.title
        val subtitle = carousel.subtitle
        // Holds one nullable slot per query item. Each item writes to the index given by its own
        // offset, so an offset outside 0 until items.size throws, and two items with the same
        // offset leave only the later one.
        val adapterItems = arrayOfNulls<AdapterItem>(carousel.items.size)

        // The product, button and service master fragments are checked in that order and the first
        // non-null one is used. An item with none of them leaves its slot null.
        carousel.items.forEach { queryItem ->
            val onProductItem: FeedQuery.OnProductItem1? = queryItem.onProductItem
            val carouselButtonItem: FeedQuery.OnCarouselButtonItem? = queryItem.onCarouselButtonItem
            val serviceMasterItem: FeedQuery.OnServiceMasterItem? = queryItem.onServiceMasterItem
            val isStoreCarousel = carousel.settings.alias == "store_sellers"

            if (onProductItem != null) {
                val isFavoritesCarousel = carousel.settings.type == "favorites"
                // Tiles in the favorites carousel are never marked as viewed, and the checker is
                // not consulted for them.
                val isViewed = !isFavoritesCarousel && viewedProductChecker.isViewed(onProductItem.product.feedProduct.id)
                val productTileItem = productTileMapper.map(
                        pe = onProductItem.product.feedProduct,
                        pa = onProductItem.productAnalytics.productAnalytics,
                        offset = onProductItem.offsetProduct,
                        isViewed = isViewed
                )

                adapterItems[onProductItem.offsetProduct] = productTileItem

            } else if (carouselButtonItem != null) {
                // A button item without mobile data produces nothing, so its slot stays null and
                // is filtered out below.
                carouselButtonItem.mobile?.let { mobile ->
                    adapterItems[carouselButtonItem.offsetItem] = CarouselButtonItem(
                        title = mobile.title,
                        description = mobile.description,
                        imageUrl = mobile.imageURL,
                        buttonText = mobile.buttonText,
                        action = parseActionJson(mobile.action),
                        viewType = carouselButtonItem.type.mapButtonViewType()
                    )
                }
            } else if (serviceMasterItem != null && !isStoreCarousel) {
                // A missing rating or count defaults to zero, and both are shown only if either
                // one is positive. For example, 0.0 with 3 reviews shows the formatted 0.0 and the
                // plural count, while 0.0 with 0 reviews shows the no-reviews string.
                val rating = serviceMasterItem.ratingMark ?: 0.0
                val reviewsCount = serviceMasterItem.ratingCount ?: 0
                val shouldShowRating = rating > 0 || reviewsCount > 0

                // Every master card gets a distance badge built from distanceText with the two
                // fixed badge colors.
                adapterItems[serviceMasterItem.offsetItem] =
                    ServiceMasterItem(
                        masterId = serviceMasterItem.userId,
                        imageUrl = serviceMasterItem.image.url,
                        name = serviceMasterItem.name,
                        serviceName = serviceMasterItem.serviceName,
                        ratingMark = rating.takeIf { shouldShowRating }?.formatUserRating(),
                        ratingCount = reviewsCount.takeIf { shouldShowRating }?.let {
                            // The count serves both as the plural quantity and as the format
                            // argument.
                            resourceProvider.getQuantityString(
                                R.plurals.master_counters_reviews_count,
                                quantity = it,
                                args = *arrayOf(it)
                            )
                        }
                            ?: resourceProvider.getString(R.string.product_owner_without_review),
                        buttonText = serviceMasterItem.buttonText,
                        badge = Badge(
                            title = serviceMasterItem.distanceText,
                            textColor = Badge.Color.Res(secondaryBadgeColorRes),
                            backgroundColor = Badge.Color.Res(primaryBadgeColorRes),
                            isDistance = true
                        ),
                        action = parseActionJson(serviceMasterItem.action)
                    )
            } else if (serviceMasterItem != null && isStoreCarousel) {
                // Uses the same rating rules as the master card, but the name becomes the title
                // and the service name the description, with no button or badge.
                val rating = serviceMasterItem.ratingMark ?: 0.0
                val reviewsCount = serviceMasterItem.ratingCount ?: 0
                val shouldShowRating = rating > 0 || reviewsCount > 0

                adapterItems[serviceMasterItem.offsetItem] =
                    StoreCarouselItem(
                        storeId = serviceMasterItem.userId,
                        imageUrl = serviceMasterItem.image.url,
                        title = serviceMasterItem.name,
                        description = serviceMasterItem.serviceName,
                        ratingMark = rating.takeIf { shouldShowRating }?.formatUserRating(),
                        ratingCount = reviewsCount.takeIf { shouldShowRating }?.let {
                            resourceProvider.getQuantityString(
                                R.plurals.master_counters_reviews_count,
                                quantity = it,
                                args = *arrayOf(it)
                            )
                        }
                                ?: resourceProvider.getString(R.string.product_owner_without_review),
                        action = parseActionJson(serviceMasterItem.action)
                    )
            }
        }

        val carouselSettings = CarouselSettings(
                canDelete = carousel.settings.canDelete,
                hasFeed = carousel.settings.hasFeed,
                feedLimit = carousel.settings.feedLimit,
                previewLimit = carousel.settings.previewLimit,
                type = carousel.settings.type,
                alias = carousel.settings.alias
        )

        // clientParams goes straight to JSONObject without the blank check used for actions.
        // isHomeScreenCarousel comes from the view-holder settings, not from the query.
        val carouselMeta = CarouselMeta(
            carouselTitle = title,
            clientParams = JSONObject(carousel.clientParams),
            qid = carousel.qid,
            id = carousel.carouselId,
            position = carousel.position,
            order = carousel.order,
            settings = carouselSettings,
            actionJson = parseActionJson(carousel.action),
            isHomeScreenCarousel = vhSettings.isHomeScreen
        )

        // Non-null slots are copied in offset order, and the show-all tile is appended last.
        val items = mutableListOf<AdapterItem>().apply {
            adapterItems.filterNotNullTo(this)

            // This checks the slot array, not the filtered list, so a carousel whose slots are all
            // null still gets a show-all tile when its settings allow a feed.
            if (carouselSettings.shouldShowFeed() && adapterItems.isNotEmpty()) {
                val showMoreItem = CarouselShowMoreItem(
                    text = showAllLabel,
                    backgroundRes = vhSettings.backgroundRes
                )

                add(showMoreItem)
            }
        }

        // canShowMore reuses shouldShowFeed, so it can be true for an empty item list even though
        // no show-all tile was added.
        return CarouselItem(
            title = title,
            subtitle = subtitle,
            canShowMenu = carouselSettings.canDelete,
            canShowMore = carouselSettings.shouldShowFeed(),
            productList = items,
            carouselMeta = carouselMeta
        )
    }

}
