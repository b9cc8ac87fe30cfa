/*
 * Keeps a cache of portfolios keyed by owner and category, backed by PortfolioApi, and turns
 * server DTOs into Portfolio models with photo slots and field schemes filled in. Reads go through
 * synchronized helpers that make blocking network calls inside Single.fromCallable, so the work
 * runs on whatever thread subscribes. Create, edit and delete update the cache only after the
 * server succeeds. Every cache write pushes the whole cache to portfolioUpdatePublisher, which
 * subscribeToPortfoliosUpdates filters by owner. Category, slug and field-scheme lookups are
 * remembered in their own maps, and a change in auth status clears only the portfolio-related
 * maps.
 */
package com.selmetec.youla.repository

import com.selmetec.youla.api.PortfolioApi
import com.selmetec.youla.api.toRequestParams
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.Portfolio
import com.selmetec.youla.models.Portfolio.Field
import com.selmetec.youla.models.Portfolio.Value
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.dto.PortfolioDTO
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.repository.categoryconfig.CategoryConfigRepository
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * accountManager is a plain constructor parameter, not a property; it is used only in init to
 * clear the cache on auth changes.
 */
class PortfolioRepository @Inject constructor(
        accountManager: YAccountManager,
        private val categoryConfigRepository: CategoryConfigRepository,
        private val portfolioApi: PortfolioApi,
        private val schedulersFactory: SchedulersFactory,
        private val categoryRepository: CategoryRepository) {

    companion object {

        /**
         * Number of photo slots used when the category lookup gives null, so no config can be
         * loaded.
         */
        private val DEFAULT_PHOTOS_COUNT = 12
    }

    /**
     * An entry with isFake set stands for a category where the server had no portfolio for that
     * user.
     */
    private val cache = ConcurrentHashMap<PortfolioKey, Portfolio>()
    /**
     * Set to true once a user's full list has been fetched, so getListFromCacheOrLoad can answer
     * from cache.
     */
    private val portfolioListForUserIdLoaded = ConcurrentHashMap<String, Boolean>()
    private val categoriesCache = ConcurrentHashMap<String, Category>()
    private val categoriesSlugCache = ConcurrentHashMap<String, Category>()
    private val fieldsCache = ConcurrentHashMap<String, List<Field>>()
    /**
     * Maps a productId to whether getPortfolio may fetch for it: true once tried, false after a
     * 423 response.
     */
    private val availableForProduct = ConcurrentHashMap<String, Boolean>()
    /**
     * Each emission is cache.values, the map's live view of all users' portfolios.
     */
    private val portfolioUpdatePublisher: PublishProcessor<Collection<Portfolio>> = PublishProcessor.create()
    private val avaliableCategoriesPublisher: PublishProcessor<Unit> = PublishProcessor.create()
    /**
     * Widget names that getFields keeps when it reads a field scheme.
     */
    private val availableWidgets = hashSetOf("select")


    /**
     * skip(1) drops the first distinct status, so only a later change of auth status clears the
     * cache.
     */
    init {
        accountManager
                .authStatusChanges
                .distinctUntilChanged()
                .skip(1)
                .subscribe { clearCache() }
    }

    /**
     * The user's list (cached or loaded) is emitted first, then every cache-wide update. With
     * portfolios of users A and B in the cache, a subscriber for A receives only A's.
     */
    fun subscribeToPortfoliosUpdates(userId: String): Flowable<List<Portfolio>> = portfolioUpdatePublisher
            .startWith(this@PortfolioRepository.getPortfoliosList(userId)
                .toFlowable())
            .map<List<Portfolio>> {
                it.filter { it.ownerId == userId }
            }

    /**
     * Builds categories from the configured slugs, dropping slugs whose lookup returns null.
     */
    fun getAvailableCategories(userId: String): Single<List<Category>> {
        return categoryConfigRepository
                .getPortfolioAvaliableSlugs()
                .map<List<Category>> { stringSlugs ->
                    val categories = stringSlugs
                            .mapNotNull { this@PortfolioRepository.getCategoryBySlug(it) }

                    // A category stays available unless this user has a real, non-fake portfolio
                    // cached for it. A fake or missing entry keeps it in the list. A null category
                    // id throws here.
                    categories.filter { cache[PortfolioKey(userId, it.id!!)]?.takeIf { !it.isFake } == null }
                }

    }

    /**
     * Emits the enabled flag from the category's seller profile config.
     */
    fun isAllowedInCategory(categoryId: String) = categoryConfigRepository.loadConfigForCategoryId(categoryId)
            .map {
                it.categoryConfig.sellerProfileConfig.enabled
            }

    /**
     * The response goes through mapToPortfolio, which blocks on category, field and photo config
     * lookups. It is then cached under the key built from the arguments, not from the response.
     */
    fun createPortfolio(userId: String, categoryId: String, portfolio: Portfolio): Single<Portfolio> {
        return portfolioApi
                .createPortfolio(userId, categoryId, portfolio.toRequestParams())
                .map<Portfolio> { this@PortfolioRepository.mapToPortfolio(it) }
                .doOnSuccess { createdPortfolio ->
                    val portfolioKey = PortfolioKey(userId, categoryId)
                    updatePortfolioInCache(portfolioKey, createdPortfolio)
                    postCategoriesUpdate()
                }
    }

    /**
     * Same flow as createPortfolio, except no categories update is posted.
     */
    fun editPortfolio(userId: String, categoryId: String, portfolio: Portfolio): Single<Portfolio> {
        return portfolioApi
                .editPortfolio(userId, categoryId, portfolio.toRequestParams())
                .map<Portfolio> { this@PortfolioRepository.mapToPortfolio(it) }
                .doOnSuccess { createdPortfolio ->
                    val portfolioKey = PortfolioKey(userId, categoryId)
                    updatePortfolioInCache(portfolioKey, createdPortfolio)
                }
    }

    /**
     * Cache and publishers change only on completion. On error the cached entry stays.
     */
    fun deletePortfolio(userId: String, categoryId: String): Completable {
        return portfolioApi
                .deletePortfolio(userId, categoryId)
                .doOnComplete {
                    val portfolioKey = PortfolioKey(userId, categoryId)
                    cache.remove(portfolioKey)
                    postPortfoliosUpdate()
                    postCategoriesUpdate()
                }
    }

    /**
     * Synchronized, so the blocking API call below runs while holding the repository's lock and
     * other loads wait.
     */
    @Synchronized
    private fun getFromCacheOrLoad(portfolioKey: PortfolioKey, productId: String?): Portfolio {
        // Null when there is no productId or that product has not been seen yet.
        val availableForProduct: Boolean? = productId?.let {
            this@PortfolioRepository.availableForProduct[it]
        }
        var portfolio: Portfolio? = cache[portfolioKey]
        if (portfolio != null) {
            // The cached entry is used only when no product is given or the product is already
            // marked available. Entries cached by getListFromCacheOrLoad may have null fields, so
            // the scheme is fetched and the entry re-cached.
            if (productId == null || availableForProduct == true) {
                portfolio.takeIf { it.portfolioFields == null }
                        ?.let {
                            portfolio = it.copy(portfolioFields = getFields(portfolioKey.categoryId))
                            updatePortfolioInCache(portfolioKey, portfolio!!)
                        }
                return portfolio!!
            }
        }
        // Only a product marked false by an earlier 423 reaches this throw.
        if (availableForProduct == false && productId != null) {
            throw RuntimeException("Portfolio disabled for product")
        }
        // The product is marked available before the request, so the next call for it can use the
        // cache. A 423 below sets it to false.
        productId?.let{ this@PortfolioRepository.availableForProduct[it] = true }
        val portfolioFromApi:PortfolioDTO? = try {
            portfolioApi
                    .getPortfolio(portfolioKey.userId, portfolioKey.categoryId, productId)
                    .subscribeOn(schedulersFactory.getWork())
                    .blockingGet()
        } catch (throwable: Exception) {
            // Walks the cause chain looking for a ServerDetailException. If the chain ends without
            // one, the original exception is rethrown.
            var requestError: Throwable? = throwable
            while (requestError !is ServerDetailException) {
                requestError = requestError!!.cause
                if (requestError == null) {
                    throw throwable
                }
            }
            val error: ServerDetailException = requestError
            // A 404, or any server error without a product, ends in a null result and a fake
            // portfolio. Other errors with a product are rethrown; 423 also disables that product
            // for later calls.
            if (error.statusCode != 404 && productId != null) {
                if (error.statusCode == 423) {
                    this@PortfolioRepository.availableForProduct[productId] = false
                }
                throw throwable
            }
            null
        }

        // A null result becomes a fake portfolio with a random UUID as its id.
        portfolio = portfolioFromApi?.let { this@PortfolioRepository.mapToPortfolio(it) } ?: this.createFakePortfolio(portfolioKey)

        updatePortfolioInCache(portfolioKey, portfolio)
        return portfolio
    }


    /**
     * fromCallable defers the blocking load until subscription and runs it on the subscriber's
     * thread.
     */
    fun getPortfolio(userId: String, categoryId: String, productId: String?): Single<Portfolio> {
        return Single.fromCallable { getFromCacheOrLoad(portfolioKey = PortfolioKey(userId, categoryId), productId = productId) }
    }

    /**
     * forceUpdate skips the loaded flag and always calls the server.
     */
    fun getPortfoliosList(userId: String, forceUpdate: Boolean = false): Single<List<Portfolio>> {
        return Single.fromCallable {
            getListFromCacheOrLoad(userId, forceUpdate)
        }
    }

    @Synchronized
    private fun getListFromCacheOrLoad(userId: String, forceUpdate: Boolean): List<Portfolio> {
        // The cached answer also includes fake portfolios that getPortfolio created for this user.
        if (!forceUpdate && portfolioListForUserIdLoaded[userId] == true)
            return cache.values.filter { it.ownerId == userId }
        val data = portfolioApi.getPortfolios(userId).blockingGet()
        val portfolios = data
                .map { this@PortfolioRepository.mapToPortfolioInList(it) }
        // Keys come from each DTO's owner and category, and matching entries are replaced.
        portfolios.forEach { this@PortfolioRepository.cache[PortfolioKey(it.ownerId, it.category)] = it }
        portfolioListForUserIdLoaded[userId] = true
        // Subscribers are notified once, after all entries are written.
        postPortfoliosUpdate()
        return portfolios
    }

    /**
     * The category, slug and field caches survive this reset.
     */
    private fun clearCache() {
        availableForProduct.clear()
        cache.clear()
        portfolioListForUserIdLoaded.clear()
    }

    /**
     * Each id is looked up through categoryRepository at most once while the result stays cached.
     */
    private fun getCategoryById(categoryId: String): Category? {
        return categoriesCache[categoryId] ?: categoryRepository
                .getById(categoryId)
                .blockingGet()
                .also { categoriesCache[categoryId] = it }
    }

    private fun getCategoryBySlug(slug: String): Category? {
        return categoriesSlugCache[slug] ?: categoryRepository
                .getBySlug(slug)
                .blockingGet()
                .also { categoriesSlugCache[slug] = it }
    }

    /**
     * Each category's scheme is fetched once. Every value is tagged with its field's slug,
     * matching the keys that the mappers use for attribute values.
     */
    private fun getFields(categoryId: String): List<Field> {
        return fieldsCache[categoryId] ?: portfolioApi
                .getFieldsScheme(categoryId)
                .map {
                    // Only fields whose widget is in availableWidgets, which holds just "select",
                    // are kept.
                    it
                            .filter { availableWidgets.contains(it.widget) }
                            .map { Field(it.id, it.name, it.widget, it.slug, it.type, it.params.required, it.valueDataList
                                    .map { value -> Value(value.id, value.value, it.slug) }) }
                }
                .blockingGet()
                .also { fieldsCache[categoryId] = it }
    }

    /**
     * Empty portfolio for a category with no server copy: random id, all photo slots null, no
     * values, dateUpdated -1, the isFake flag true (last argument).
     */
    private fun createFakePortfolio(portfolioKey: PortfolioKey): Portfolio {
        val categoryId = portfolioKey.categoryId
        val categoryById = getCategoryById(categoryId)
        val portfolioFields: List<Field> = getFields(portfolioKey.categoryId)
        val maxPhotoCount = getMaxPhotosCount(categoryById)

        return Portfolio(
            UUID.randomUUID().toString(),
            portfolioKey.userId,
            categoryId,
            categoryById?.title ?: "",
            this.createPhotosArray(maxPhotoCount),
            portfolioFields,
            HashMap<String, HashSet<Value>>(),
            -1L,
            false,
            true)
    }

    /**
     * Values are grouped into one set per attribute slug, so two attributes with the same slug
     * merge. Images fill slots by index: with maxPhoto 12 and 3 images, slots 0 to 2 hold images
     * and 3 to 11 stay null. An index at or past the slot count throws IndexOutOfBoundsException.
     */
    private fun mapToPortfolio(dto: PortfolioDTO): Portfolio {
        val categoryById = this.getCategoryById(dto.category)
        val portfolioFields: List<Field> = getFields(dto.category)
        val portfolioFieldValueMap = HashMap<String, HashSet<Value>>()

        for (attribute in dto.attributes) {
            portfolioFieldValueMap.getOrPut(attribute.slug) { HashSet() }.addAll(attribute.values.map{ Value(it.id, it.value, attribute.slug) })
        }
        val images = createPhotosArray(getMaxPhotosCount(categoryById))

        dto.images.forEachIndexed { index, featureImage ->
            images[index] = featureImage
        }

        return Portfolio(
            dto.id,
            dto.ownerId,
            dto.category,
            categoryById?.title ?: "",
            images,
            portfolioFields,
            portfolioFieldValueMap,
            dto.dateUpdated,
            dto.isDeleted,
            false)
    }

    /**
     * Like mapToPortfolio, but fields come only from fieldsCache. They are null when the scheme
     * has not been loaded yet, and getFromCacheOrLoad fills them later.
     */
    private fun mapToPortfolioInList(dto: PortfolioDTO): Portfolio {
        val categoryById = this.getCategoryById(dto.category)

        val images = createPhotosArray(getMaxPhotosCount(categoryById))
        dto.images.forEachIndexed { index, featureImage ->
            images[index] = featureImage
        }
        val portfolioFieldValueMap = HashMap<String, HashSet<Value>>()

        for (attribute in dto.attributes) {

            portfolioFieldValueMap.getOrPut(attribute.slug) { HashSet() }.addAll(attribute.values.map{ Value(it.id, it.value, attribute.slug) })
        }

        return Portfolio(dto.id,
                dto.ownerId,
                dto.category,
                categoryById?.title ?: "",
                images,
                fieldsCache[dto.category],
                portfolioFieldValueMap,
                dto.dateUpdated,
                dto.isDeleted,
                false)
    }

    /**
     * Every cache write notifies portfolio subscribers.
     */
    private fun updatePortfolioInCache(portfolioKey: PortfolioKey, portfolio: Portfolio) {
        cache[portfolioKey] = portfolio
        postPortfoliosUpdate()
    }

    /**
     * Synchronized so onNext calls never overlap, as Reactive Streams requires of a processor.
     */
    @Synchronized
    private fun postPortfoliosUpdate() {
        portfolioUpdatePublisher.onNext(cache.values)
    }

    @Synchronized
    private fun postCategoriesUpdate() {
        avaliableCategoriesPublisher.onNext(Unit)
    }

    /**
     * A mutable list of maxPhotos nulls, so the mappers can set images by index.
     */
    private fun createPhotosArray(maxPhotos: Int): ArrayList<FeatureImage?> {
        return ArrayList<FeatureImage?>(Collections.nCopies(maxPhotos, null))
    }

    /**
     * A null category gives 12. Otherwise the config is loaded, blocking, by slug, and a null slug
     * throws.
     */
    private fun getMaxPhotosCount(category: Category?): Int {
        return category?.let {
            categoryConfigRepository
                    .loadConfig(it.slug!!)
                    .blockingGet()
                    .categoryConfig.sellerProfileConfig.settings.maxPhoto
        } ?: DEFAULT_PHOTOS_COUNT
    }

    /**
     * Equal when both userId and categoryId are equal. hashCode combines the two hashes with the
     * factor 31, so it agrees with equals.
     */
    private class PortfolioKey(val userId: String, val categoryId: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return if (other !is PortfolioKey) {
                false
            } else userId == other.userId && categoryId == other.categoryId

        }

        override fun hashCode(): Int {
            var result = userId.hashCode()
            result = 31 * result + categoryId.hashCode()
            return result
        }

        override fun toString(): String {
            return "PortfolioKey(userId=$userId, categoryId=$categoryId)"
        }
    }
}
