/*
 * Turns a parsed feed response into content-provider rows: product rows go to PRODUCTS_URI, and
 * one ordered feed-item row per entry goes to the configured feed items URI. Side data goes into
 * holders and repositories along the way. That data is the search id, the engine, product offsets,
 * promoted banner ids, header titles, bundles, carousels, story previews and pixels. save splits
 * the response's items by concrete type with container and maps each group in its own Single. It
 * zips all the Singles and bulk-inserts the combined feed rows once. clearAll undoes this state,
 * and engineRef carries the engine from the first Single into fillCV.
 */
package com.selmetec.youla.feed.impl

import com.selmetec.youla.feed.contract.PRODUCTS_URI
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import com.selmetec.youla.FeedQuery
import com.selmetec.youla.FeedQuery.AsAdvertItem
import com.selmetec.youla.FeedQuery.AsBundleItem
import com.selmetec.youla.FeedQuery.AsCarouselItem
import com.selmetec.youla.FeedQuery.AsEmptyResultItem
import com.selmetec.youla.FeedQuery.AsHeaderItem
import com.selmetec.youla.FeedQuery.AsLocationLabelPlacementItem
import com.selmetec.youla.FeedQuery.AsProductItem
import com.selmetec.youla.FeedQuery.AsPromotedProductItem
import com.selmetec.youla.FeedQuery.AsStoryItem
import com.selmetec.youla.FeedQuery.Data
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analitycs.holder.OffsetMapHolder
import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.database.models.FeedItem
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.feed.contract.BundlesRepository
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.feed.mapper.FeedCarouselMapper
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.Pixel
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.models.PixelSession
import com.selmetec.youla.presentation.model.YAdapterItem.BundlesItem
import com.selmetec.youla.presentation.model.YAdapterItem.CarouselItem
import com.selmetec.youla.models.entity.BundleEntity
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory
import com.selmetec.youla.performance.GQLTracker
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.stories.StoriesRepository
import com.selmetec.youla.stories.models.StoryGroupPreview
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.base.utils.ktx.deleteAll
import com.selmetec.youla.utils.timber.ErrorReportHolder
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import org.json.JSONObject
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlin.LazyThreadSafetyMode.NONE

class FeedItemsRepository(
    private val config: KeyConfig,
    private val pixelEngine: PixelEngine,
    private val resolver: ContentResolver,
    private val feedCarouselMapper: FeedCarouselMapper,
    private val carouselRepository: CarouselRepository,
    private val headerRepository: HeaderRepository,
    private val bundlesRepository: BundlesRepository,
    private val storiesRepository: StoriesRepository,
    private val nativeAdManagerFactory: NativeAdManagerFactory,
    private val promotedIdsMapHolder: PromotedIdsMapHolder,
    private val offsetMapHolder: OffsetMapHolder,
    private val searchIdHolder: SearchIdHolder,
    private val yExecutors: YExecutors,
    private val gqlTracker: GQLTracker,
    private val errorReportHolderProvider: Provider<ErrorReportHolder>
) {

    /**
     * Column and holder keys are read from config once at construction, so the key values used for
     * inserts stay fixed for the life of this instance.
     */
    private val pageField: String = config.pageFieldKey
    private val promotedKey: String = config.promotedKey
    private val pageKey: String = config.pageKey
    private val orderKey: String = config.orderKey
    private val promotionTypeField: String = config.promotionTypeKey
    private val searchIdKey: String = config.searchIdKey
    private val feedItemsUri: Uri = FeedItem.getFullUri(config)

    /**
     * Each mapper returns the typed fragment of an item, or null when the item is another type;
     * container relies on that null to select items of one type.
     */
    private val productItemMapper: Function<FeedQuery.Item1, FeedQuery.AsProductItem> by lazy(NONE) { Function { it.asProductItem } }
    private val promotedProductItemMapper: Function<FeedQuery.Item1, FeedQuery.AsPromotedProductItem> by lazy(NONE) { Function { it.asPromotedProductItem } }
    private val headersMapper: Function<FeedQuery.Item1, FeedQuery.AsHeaderItem> by lazy(NONE) { Function { it.asHeaderItem } }
    private val emptyItemMapper: Function<FeedQuery.Item1, FeedQuery.AsEmptyResultItem> by lazy(NONE) { Function { it.asEmptyResultItem } }
    private val advertItemMapper: Function<FeedQuery.Item1, FeedQuery.AsAdvertItem> by lazy(NONE) { Function { it.asAdvertItem } }
    private val bundleItemMapper: Function<FeedQuery.Item1, FeedQuery.AsBundleItem> by lazy(NONE) { Function { it.asBundleItem } }
    private val carouselItemMapper: Function<FeedQuery.Item1, FeedQuery.AsCarouselItem> by lazy(NONE) { Function { it.asCarouselItem } }
    private val storyItemMapper: Function<FeedQuery.Item1, FeedQuery.AsStoryItem> by lazy(NONE) { Function { it.asStoryItem } }
    private val locationItemMapper: Function<FeedQuery.Item1, FeedQuery.AsLocationLabelPlacementItem> by lazy(NONE) { Function { it.asLocationLabelPlacementItem } }

    private fun saveProductsCV(cvList: List<ContentValues>) {
        resolver.bulkInsert(PRODUCTS_URI, cvList.toTypedArray())
    }

    /**
     * A null response completes without writing anything or touching any holder. Otherwise nothing
     * runs until the returned Completable is subscribed.
     */
    fun save(page: Int, data: Data?): Completable =
        if (data == null) Completable.complete()
        else {
            // Only the Singles with subscribeOn(scheduler) move to the work scheduler. The others
            // (search id, headers, adverts, stories, empty result) run on the subscribing thread.
            val scheduler = yExecutors.work()
            val singles: Array<Single<out Any>> = arrayOf(
                Single.fromCallable { data }
                    .map {
                        // save searchId
                        val productsAnalytics = it.feed.pageInfo?.productsAnalytics
                        // A missing searchId is stored as an empty string, so the previous search
                        // id for this key never survives a save.
                        searchIdHolder.set(searchIdKey, productsAnalytics?.searchId ?: "")
                        // Runs at subscription, before the product Singles on the scheduler start
                        // mapping, so fillCV can read the engine when it builds product rows.
                        engineRef.set(productsAnalytics?.let { analytics -> "${analytics.engine}" })

                        // no cv's at this step
                        emptyList<ContentValues>()
                    },

                // products and promoted products
                container(data, AsProductItem::class.java, productItemMapper)
                    .map { mapProductList(page, it) }
                    .subscribeOn(scheduler)
                    .zipWith(
                        container(data, AsPromotedProductItem::class.java, promotedProductItemMapper)
                            .map { mapPromotedProductList(page, it) }
                            .subscribeOn(scheduler),
                        BiFunction { products: Triple<List<ContentValues>, List<ContentValues>, List<ProductPixel>>,
                                     promoted: Triple<List<ContentValues>, List<ContentValues>, List<ProductPixel>> ->
                            saveProductsCV(products.first + promoted.first)
                            // Product and promoted-product rows are bulk-inserted here, ahead of
                            // the feed rows, and their pixels are registered. Only the feed rows
                            // go on. Example: 3 products and 1 promoted product insert 4 product
                            // rows and pass 4 feed rows to the zip.
                            val feedCVList = products.second + promoted.second
                            savePixels(products.third + promoted.third)
                            feedCVList
                        }
                    ),

                // headers
                container(data, AsHeaderItem::class.java, headersMapper)
                    .map { mapHeaders(it) },
                // advert
                container(data, AsAdvertItem::class.java, advertItemMapper)
                    .map { mapAdverts(it) }
                    .doOnSuccess {
                        // The ad manager is asked for exactly as many ads as there are advert
                        // slots; for 2 adverts that is loadMore(2). With no adverts it is not
                        // called.
                        if (it.isNotEmpty()) {
                            nativeAdManagerFactory.getNativeManager(config.advertSessionKey).loadMore(it.size)
                        }
                    },
                // bundle
                container(data, AsBundleItem::class.java, bundleItemMapper)
                    .map { mapBundles(it) }
                    .subscribeOn(scheduler),
                // carousel
                container(data, AsCarouselItem::class.java, carouselItemMapper)
                    .map { mapCarousels(it) }
                    .map { carouselRepository.add(it.first); it.second }
                    .subscribeOn(scheduler),
                // stories
                container(data, AsStoryItem::class.java, storyItemMapper)
                    .map { mapStories(it) },
                // location label placement
                container(data, AsLocationLabelPlacementItem::class.java, locationItemMapper)
                    .map { mapLocationLabel(it) }
                    .subscribeOn(scheduler),
                // empty_result
                container(data, AsEmptyResultItem::class.java, emptyItemMapper)
                    .map { mapEmptyResult(it) }
            )

            // zipArray waits for every Single. If any one fails, the Completable fails and no feed
            // rows are inserted. Product rows already inserted in zipWith stay.
            Single.zipArray(
                Function { cvListArray: Array<Any> ->
                    cvListArray
                        .fold(ArrayList(), { acc: ArrayList<ContentValues>, list ->
                            list as List<ContentValues>
                            if (list.isNotEmpty()) {
                                acc.addAll(list)
                            }
                            acc
                        })
                },
                *singles
            ).doOnSuccess {
                // Feed rows are inserted even when the array is empty. The change is announced on
                // PRODUCTS_URI, not on the feed items URI. The tracker is told whether this page
                // produced any rows.
                it.toTypedArray().let { cvList ->
                    resolver.bulkInsert(feedItemsUri, cvList)
                    resolver.notifyChange(PRODUCTS_URI, null)
                    gqlTracker.sendDB(cvList.isEmpty())
                }
            }.ignoreElement()

        }

    /**
     * Removes every feed row and the pixel session, then clears the search id, product offsets and
     * promoted ids kept under this config's keys.
     */
    fun clearAll() {
        resolver.deleteAll(feedItemsUri)
        pixelEngine.clearSession(config.pixelSessionKey)
        // The page flag is set to false on all product rows (null selection), which reverses the
        // true that fillCV writes for every product saved by save.
        val values = ContentValues()
        values.put(config.pageFieldKey, false)

        searchIdHolder.remove(searchIdKey)
        offsetMapHolder.clear(offsetKey)
        promotedIdsMapHolder.clear(promotedKey)

        resolver.update(
            PRODUCTS_URI,
            values,
            null,
            null
        )
    }

    /**
     * Items whose mapper returns null are dropped, so each call yields only one variant. If the
     * response has none of that type, it emits an empty list rather than failing. mapFunc runs
     * twice per kept item.
     */
    private fun <T> container(data: Data, clazz: Class<T>, mapFunc: Function<FeedQuery.Item1, T>): Single<List<T>> =
        Flowable.fromIterable(data.feed.items)
            .filter { mapFunc.apply(it) != null }
            .map { mapFunc.apply(it) }
            .ofType(clazz)
            .toList()

    /**
     * Each story item hands its previews to storiesRepository and adds one feed row with a fresh
     * random id. Two story items mean two setFeedPreviews calls and two rows.
     */
    private fun mapStories(list: List<AsStoryItem>): List<ContentValues> {
        return if (list.isNotEmpty()) {
            list.map { storyItem ->
                val stories1 = storyItem.stories.map {
                    val storyPreview = it.fragments.storyPreview
                    StoryGroupPreview(
                        storyPreview.groupId,
                        storyPreview.previewURL,
                        storyPreview.isUnread
                    )
                }
                storiesRepository.setFeedPreviews(stories1)

                cv("story_group_preview", randomId(), storyItem.offsetItem)
            }
        } else emptyList()
    }

    /**
     * Returns carousel models and their feed rows as a pair. save stores the models in
     * carouselRepository and passes only the rows on. The row id is the carousel's own id, not a
     * random one.
     */
    private fun mapCarousels(list: List<AsCarouselItem>): Pair<List<CarouselItem>, List<ContentValues>> {
        val carouselItems = arrayListOf<CarouselItem>()
        val carouselCVs = arrayListOf<ContentValues>()
        list.map { carouselItem ->
            val carousel = carouselItem.carousel
            val offset = carouselItem.offsetItem
            carouselItems.add(feedCarouselMapper.apply(carousel))
            carouselCVs.add(cv("carousel", carousel.carouselId, offset))
        }
        return Pair(carouselItems, carouselCVs)
    }

    /**
     * A bundle action string that is not valid JSON makes JSONObject throw, which fails this
     * Single and therefore the whole save.
     */
    private fun mapBundles(list: List<AsBundleItem>): List<ContentValues> {
        return list.map { bundleItem ->
            val qid = bundleItem.analytics.qid
            val bundles = arrayListOf<BundleEntity>()
            bundleItem.bundles.forEach { bundle ->
                val actionJson = JSONObject(bundle.action)
                val entity = BundleEntity(
                    bundle.id, bundle.eventId, bundle.name, bundle.description, qid, bundle.images, bundle.pixelUrls
                            ?: emptyList<String>(), actionJson
                )
                bundles.add(entity)
            }
            val bundlesItem = BundlesItem(bundles)
            // The repository is replaced only when the item has bundles, but a feed row is emitted
            // for the item either way.
            if (bundles.isNotEmpty()) bundlesRepository.replace(bundlesItem)
            cv("bundle", randomId(), bundleItem.offsetItem)
        }
    }

    private fun mapAdverts(list: List<AsAdvertItem>): List<ContentValues> {
        // Advert, empty-result and location-label rows get a new random id on each save, so only
        // their type and fi_offset place them in the feed.
        return list.map { cv("advert", randomId(), it.offsetItem) }
    }

    private fun mapEmptyResult(list: List<AsEmptyResultItem>): List<ContentValues> {
        return list.map { cv("empty_result", randomId(), it.offsetItem) }

    }

    private fun mapLocationLabel(list: List<AsLocationLabelPlacementItem>): List<ContentValues> {
        return list.map { cv("location_label", randomId(), it.offsetItem) }

    }

    /**
     * Header titles go to headerRepository keyed by offset, and the row id is that offset as text;
     * a header at offset 12 gets id "12".
     */
    private fun mapHeaders(list: List<AsHeaderItem>): List<ContentValues> {
        return list.map { headerItem ->
            val offsetItem = headerItem.offsetItem
            headerRepository.put(offsetItem, headerItem.title)
            cv("header", offsetItem.toString(), offsetItem)
        }
    }

    /**
     * Builds the same triple as mapProductList: product rows, feed rows and pixels. It also
     * records any non-null banner id in the promoted-id holder. Order is the index within the
     * promoted list only, so the first promoted product gets order 0 even when ordinary products
     * also start at 0.
     */
    private fun mapPromotedProductList(page: Int, list: List<AsPromotedProductItem>):
            Triple<List<ContentValues>, List<ContentValues>, List<ProductPixel>> {
        val cvList: MutableList<ContentValues> = mutableListOf()
        val feedCVList: MutableList<ContentValues> = mutableListOf()
        val pixels: MutableList<ProductPixel> = mutableListOf()

        list.forEachIndexed { index, item ->
            val productId = item.productPromoted.fragments.feedProduct.id
            // save product offset
            offsetMapHolder.set(offsetKey, productId, item.offsetProduct)

            // save promoted id
            item.bannerId?.let { promotedIdsMapHolder.add(promotedKey, it) }

            cvList.add(cv(item, page, index))
            feedCVList.add(cv("product", productId, item.offsetItem))

            pixels.add(ProductPixel(productId, item.productAnalytics.fragments.pixel))
        }

        return Triple(cvList, feedCVList, pixels)
    }

    /**
     * Same steps as mapPromotedProductList without banner ids. Index i in this list becomes the
     * product row's order for the given page.
     */
    private fun mapProductList(page: Int, list: List<AsProductItem>):
            Triple<List<ContentValues>, List<ContentValues>, List<ProductPixel>> {

        val cvList: MutableList<ContentValues> = mutableListOf()
        val feedCVList: MutableList<ContentValues> = mutableListOf()
        val pixels: MutableList<ProductPixel> = mutableListOf()

        list.forEachIndexed { index, item ->
            val productId = item.product.fragments.feedProduct.id
            // save product offset
            offsetMapHolder.set(offsetKey, productId, item.offsetProduct)

            cvList.add(cv(item, page, index))
            feedCVList.add(cv("product", productId, item.offsetItem))

            pixels.add(ProductPixel(productId, item.productAnalytics.fragments.pixel))
        }

        return Triple(cvList, feedCVList, pixels)
    }

    /**
     * Feed rows carry only position, type and item id. The content itself lives in products,
     * headers, bundles, carousels or story previews, according to the type.
     */
    private fun cv(type: String, id: String, offset: Int): ContentValues {
        return ContentValues().apply {
            put("fi_offset", offset)
            put("fi_type", type)
            put("fi_item_id", id)
        }
    }

    private fun cv(product: AsPromotedProductItem, page: Int, index: Int): ContentValues {
        val productAnalytics = product.productAnalytics.fragments.productAnalytics
        val feedProduct = product.productPromoted.fragments.feedProduct
        val cv = ContentValues().let { cv -> fillCV(cv, feedProduct, productAnalytics, page, index) }
        // The promotion size value is the configured prefix with the display type appended, stored
        // only on promoted rows.
        cv.put("promotion_small_size_field", config.promotionSizeKey + product.displayType)
        return cv
    }

    private fun cv(product: AsProductItem, page: Int, index: Int): ContentValues {
        val productAnalytics = product.productAnalytics.fragments.productAnalytics
        val feedProduct = product.product.fragments.feedProduct
        return ContentValues().let { cv -> fillCV(cv, feedProduct, productAnalytics, page, index) }
    }

    /**
     * Writes all product columns into cv and returns the same instance. Every row gets the page
     * flag set to true, the page number and its order, and clearAll later sets that flag back to
     * false.
     */
    private fun fillCV(cv: ContentValues, product: FeedProduct, productAnalytics: ProductAnalytics, page: Int, order: Int): ContentValues {
        with(cv) {
            put("id", product.id)
            put("name", product.name)
            put("is_verified", product.isVerified)
            put("is_favorite", product.favorite.enabled)
            put("date_published", product.datePublished)
            put("category", product.category)
            put("subcategory", product.subcategory)
            put("delivery_available", product.deliveryAvailable)
            put("payment_available", product.paymentAvailable)

            setImage(product, cv)
            // The image count is always 1 because setImage stores at most the first image URL.
            put(Product.FIELDS.IMAGES_COUNT, 1)

            put(Product.FIELDS.LOCATION_CITY, product.location.fragments.city.cityName)

            put("type", product.type)
            put("linked_id", product.linkedId)
            put("distance_text", product.distanceText)
            put("engine", engineRef.get() ?: "")


            val price = product.price
            put("price", price.origPrice.fragments.price.price)
            put("discount", price.discount)
            put("discounted_price", price.realPrice.fragments.price.price)
            put("real_price_text", price.realPriceText)
            put("original_price_text", price.origPriceText)
            put("discount_text", price.discountText)

            // badge
            product.badge?.fragments?.badge?.let {
                put(Product.FIELDS.BADGE_TITLE, it.title)
                put(Product.FIELDS.BADGE_COLOR_TEXT, it.colorText)
                put(Product.FIELDS.BADGE_COLOR_BACKGROUND, it.colorBackground)

            }

            // product user
            val productUser = product.owner.fragments.productUser
            put(Product.FIELDS.OWNER_ID, productUser.id)
            put(Product.FIELDS.OWNER_IS_VERIFIED, productUser.isVerified)

            // The promotion type goes under the configured column key rather than a fixed name.
            put(promotionTypeField, productAnalytics.promotionType)

            put("is_sold", productAnalytics.isSold)
            put("is_deleted", productAnalytics.isDeleted)
            put("is_blocked", productAnalytics.isBlocked)
            put("is_archived", productAnalytics.isArchived)
            put("is_expiring", productAnalytics.isExpiring)
            put("engine", productAnalytics.engine)
            put("block_mode", productAnalytics.blockMode)
            put("archive_mode", productAnalytics.archiveMode)
            put("sold_mode", productAnalytics.soldMode)

            put(pageField, true)
            put(pageKey, page)
            put(orderKey, order)
        }
        return cv
    }

    /**
     * Stores the first image URL, or an empty string when there are no images, so the image column
     * is always present.
     */
    private fun setImage(product: FeedProduct, cv: ContentValues) {
        //проверка на случай отсутствия изображений / отсутствия первого изображения
        var noImages = false
        val image = if (product.images.isEmpty()) {
            noImages = true
            ""
        } else {
            product.images[0].fragments.image.url
        }
        // отправка кейса, где изображение отсутствует
        if (image.isBlank()) {
            errorReportHolderProvider.get().setParam("productId", product.id)
            // The message separates an empty image list from a first image whose URL is blank.
            val warning = if (noImages) "got no products" else "got empty image"
            Timber.e(IllegalStateException(warning))
        }
        cv.put(Product.FIELDS.IMAGES_URL[0], image)
    }

    private fun randomId() = UUID.randomUUID().toString()
    /**
     * Written when save's first Single runs and read by fillCV during product mapping on the work
     * scheduler, so it is shared across threads. Null until the first save with analytics.
     */
    private val engineRef = AtomicReference<String?>()

    /**
     * Folds all product pixels into one PixelSession through fillUp, removing null URLs inside
     * each list, and registers that session under the pixel session key.
     */
    private fun savePixels(pixelList: List<ProductPixel>) {
        val pixelSession =  pixelList
            .fold(
                PixelSession(), {
                        acc: PixelSession, productPixel: ProductPixel ->
                    val pixel = productPixel.pixel
                    acc.fillUp(productPixel.productId, pixel.clickUrls?.filterNotNull(), pixel.showUrls?.filterNotNull())
                }
            )
        pixelEngine.addSession(config.pixelSessionKey, pixelSession)
    }

    /**
     * Used by both the mapping functions and clearAll, so offsets are stored and cleared under the
     * same key.
     */
    private val offsetKey: String = config.offsetKey

    /**
     * Pairs a product id with its pixel data so that savePixels can run after the product and
     * promoted results are combined.
     */
    private class ProductPixel(val productId: String, val pixel: Pixel)
}
