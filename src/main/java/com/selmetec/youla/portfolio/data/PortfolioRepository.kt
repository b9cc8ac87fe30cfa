/*
 * Keeps an in-memory cache of seller portfolios keyed by user and category, and fills it with
 * blocking calls to PortfolioApi and CategoryRepository. Public reads wrap those blocking calls in
 * Single.fromCallable, so the work runs on whatever scheduler the caller subscribes on. Category
 * and field-scheme lookups are cached too and shared by every mapping path. Writes that go through
 * cachePortfolio or delete also push the whole portfolio map through portfoliosSubject, which
 * subscribeToPortfoliosUpdates filters per owner. A change in auth status empties the portfolio,
 * user-loaded and product-availability caches.
 */
package com.selmetec.youla.portfolio.data

import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.api.data.CategoryRepository
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.fielddata.FieldData
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.portfolio.data.api.PortfolioApi
import com.selmetec.youla.portfolio.data.api.toRequestParams
import com.selmetec.youla.portfolio.data.model.PortfolioDTO
import com.selmetec.youla.portfolio.data.provider.PortfolioCategoryConfigProvider
import com.selmetec.youla.portfolio.domain.model.Portfolio
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import timber.log.Timber

const val PORTFOLIO_WIDGET_SELECT = "select"

@ActivityScope
@SuppressLint("CheckResult")
class PortfolioRepository @Inject constructor(
    authStatusProvider: AuthStatusProvider,
    private val categoryConfigProvider: PortfolioCategoryConfigProvider,
    private val portfolioApi: PortfolioApi,
    private val schedulersFactory: SchedulersFactory,
    private val categoryRepository: CategoryRepository
) {
    /**
     * Holds both real portfolios and the fake placeholders made by createEmptyPortfolio.
     * filterAvailableCategories reads the isFake flag of these entries.
     */
    private val portfolios = ConcurrentHashMap<PortfolioKey, Portfolio>()
    /**
     * Set to true once a user's whole list has been fetched, so later non-forced list calls read
     * the cache.
     */
    private val userPortfoliosLoaded = ConcurrentHashMap<String, Boolean>()
    private val categoriesById = ConcurrentHashMap<String, Category>()
    private val categoriesBySlug = ConcurrentHashMap<String, Category>()
    private val fieldsByCategory = ConcurrentHashMap<String, List<Portfolio.Field>>()
    /**
     * Per product id: true once a fetch for that product has started, false after a 423 response.
     */
    private val productAvailability = ConcurrentHashMap<String, Boolean>()
    private val portfoliosSubject = PublishProcessor.create<Collection<Portfolio>>()
    /**
     * convertFieldData keeps only fields whose widget is in this set.
     */
    private val allowedWidgets = hashSetOf("select")

    // Channeling between API and portfolios
    private fun loadCategoryById(id: String): Category? {
        categoriesById[id]?.let { return it }
        // A null result is not stored, so the next call for the same id asks the repository again.
        // The call blocks the current thread.
        return categoryRepository.getByIdAsync(id)
            .blockingGet()?.also { categoriesById[id] = it }
    }

    private fun loadCategoryBySlug(slug: String): Category? {
        categoriesBySlug[slug]?.let { return it }
        return categoryRepository.getBySlug(slug)
            .blockingGet().also { categoriesBySlug[slug] = it }
    }

    private fun loadFields(
        categoryId: String
    ): List<Portfolio.Field> {
        fieldsByCategory[categoryId]?.let { return it }
        // On failure the error is logged and an empty list comes back. Nothing is cached, so a
        // later call retries the request.
        return try {
            portfolioApi.getFieldsScheme(categoryId)
                .map { convertFieldData(it) }
                .blockingGet()
                .also { fieldsByCategory[categoryId] = it }
        } catch (ex: Exception) {
            Timber.e(ex)
            emptyList()
        }
    }

    /**
     * For example, fields with widgets "select" and "input" give one Portfolio.Field for the
     * select field. Each of its values carries that field's slug, so values can be grouped by slug
     * later.
     */
    private fun convertFieldData(
        fields: List<FieldData>
    ) = fields
        .filter { allowedWidgets.contains(it.widget) }
        .map { data ->
            Portfolio.Field(
                id = data.id,
                title = data.name,
                widget = data.widget,
                slug = data.slug,
                type = data.type,
                isRequired = data.params.required,
                values = data.valueDataList.map { Portfolio.Value(it.id, it.value, data.slug) }
            )
        }

    /**
     * Synchronized, so only one portfolio fetch runs at a time on this repository. It blocks on
     * the network, so it must not run on the main thread.
     */
    @WorkerThread
    @Synchronized
    private fun fetchPortfolio(
        portfolioKey: PortfolioKey,
        productId: String?
    ): Optional<Portfolio> {
        // This is null when there is no product or the product has not been seen yet; then it is
        // true or false from earlier fetches.
        val isAvailable = productId?.let { productAvailability[it] }

        // A cached entry is used only without a product, or when the product is already known to
        // be available. An entry without fields, such as one stored by fetchPortfolios, gets its
        // fields loaded and is re-cached, and that also sends an update.
        portfolios[portfolioKey]?.let { cached ->
            if (productId == null || isAvailable == true) {
                return if (cached.portfolioFields == null) {
                    Optional(cached.copy(
                        portfolioFields = loadFields(portfolioKey.categoryId)
                    ).also { cachePortfolio(portfolioKey, it) })
                } else Optional(cached)
            }
        }

        if (isAvailable == false && productId != null) {
            Optional<Portfolio>(null)
        }
        // The product is marked available before the request, so a second call for it can be
        // served from the cache.
        productId?.let { productAvailability.put(it, true) }

        val response = try {
            portfolioApi.getPortfolio(portfolioKey.userId, portfolioKey.categoryId, productId)
                .subscribeOn(schedulersFactory.work)
                .blockingGet()
        } catch (originalException: Exception) {
            // Find the server error in the cause chain, rethrow when there is none
            var exception: Throwable = originalException
            // Walks the cause chain. If no ServerDetailException is found, the original exception
            // is thrown unchanged.
            while (exception !is ServerDetailException) {
                exception = exception.cause ?: throw originalException
            }
            val serverException = exception as ServerDetailException
            // A 423 for a product marks that product unavailable and returns an empty Optional
            // without caching anything. Any other server error with a product, except 404, is
            // rethrown; without a product it falls through as a null response.
            if (serverException.statusCode != 404 && productId != null && serverException.statusCode == 423) {
                productAvailability.put(productId, false)
                return Optional(null)
            }
            if (serverException.statusCode != 404 && productId != null) throw originalException
            // A null response becomes a fake empty portfolio below. For example, a 404 with a
            // product, or any server error without one, still caches a placeholder.
            null
        }

        // Whether real or fake, the result is cached under the key and subscribers are notified.
        return Optional((response?.let(::mapDtoToPortfolio) ?: createEmptyPortfolio(portfolioKey))
            .also { cachePortfolio(portfolioKey, it) })
    }

    /**
     * Without forceUpdate, a user whose list was loaded before gets the cached entries filtered by
     * owner. Otherwise the full list is fetched and every entry is written straight into the map.
     * This path does not emit on portfoliosSubject.
     */
    @WorkerThread
    @Synchronized
    private fun fetchPortfolios(userId: String, forceUpdate: Boolean) =
        if (!forceUpdate && userPortfoliosLoaded[userId] == true) {
            portfolios.values.filter { it.ownerId == userId }
        } else {
            // mapDtoWithFields does not load field schemes, so entries can hold null fields until
            // fetchPortfolio fills them in.
            portfolioApi.getPortfolios(userId).blockingGet()
                .map { mapDtoWithFields(it) }
                .forEach { portfolios[PortfolioKey(it.ownerId, it.category)] = it }
                .run {
                    userPortfoliosLoaded[userId] = true
                    portfolios.values.filter { it.ownerId == userId }
                }
        }

    /**
     * Returns 12 when the chain yields null, for example when there is no category or it has no
     * slug.
     */
    private fun getMaxPhotosCount(category: Category?): Int =
        category?.slug?.let { slug ->
            categoryConfigProvider.getPortfolioMaxPhotosCount(slug)
        } ?: 12

    /**
     * Loads the category and the field scheme, both cached, and these may block on the network.
     * The result is always a real portfolio, never a fake one.
     */
    private fun mapDtoToPortfolio(dto: PortfolioDTO): Portfolio {
        val category = loadCategoryById(dto.category)
        val portfolioFields = loadFields(dto.category)

        val fieldListByPortfolioSlug = hashMapOf<String, MutableSet<Portfolio.Value>>()

        // Groups attribute values by slug. Attributes that share a slug merge into one set: two
        // attributes with slug "a" holding values 1 and 2 give {"a": {1, 2}}.
        dto.attributes.forEach { attribute ->
            fieldListByPortfolioSlug.getOrPut(attribute.slug, { hashSetOf() }) +=
                attribute.values.map { Portfolio.Value(it.id, it.value, attribute.slug) }
        }

        // The photo list has a fixed size of the max count and is filled with nulls. The DTO
        // images are set by index, so there must be no more images than that size, because
        // ArrayList.set throws past the end.
        val featureImages = createPhotoList(getMaxPhotosCount(category)).apply {
            dto.images.forEachIndexed(::set)
        }

        return Portfolio(
            id = dto.id,
            ownerId = dto.ownerId,
            category = dto.category,
            categoryName = category?.title.orEmpty(),
            images = featureImages,
            portfolioFields = portfolioFields,
            portfolioValues = fieldListByPortfolioSlug,
            dateUpdated = dto.dateUpdated,
            isDeleted = dto.isDeleted,
            isFake = false
        )
    }

    /**
     * Like mapDtoToPortfolio, but it only reads field schemes that are already cached, so
     * portfolioFields is null for a category whose fields were never loaded.
     */
    private fun mapDtoWithFields(dto: PortfolioDTO): Portfolio {
        val category = loadCategoryById(dto.category)
        val portfolioFields = fieldsByCategory[dto.category]

        val photos = createPhotoList(getMaxPhotosCount(category)).apply {
            dto.images.forEachIndexed(::set)
        }

        val fieldListByPortfolioSlug = hashMapOf<String, MutableSet<Portfolio.Value>>()

        dto.attributes.forEach { attribute ->
            fieldListByPortfolioSlug.getOrPut(attribute.slug) { hashSetOf() } +=
                attribute.values.map { Portfolio.Value(it.id, it.value, attribute.slug) }
        }

        return Portfolio(
            id = dto.id,
            ownerId = dto.ownerId,
            category = dto.category,
            categoryName = category?.title.orEmpty(),
            images = photos,
            portfolioFields = portfolioFields,
            portfolioValues = fieldListByPortfolioSlug,
            dateUpdated = dto.dateUpdated,
            isDeleted = dto.isDeleted,
            isFake = false
        )
    }

    /**
     * Emits the live values view of the cache, which holds all users' portfolios. Subscribers
     * filter it by owner themselves.
     */
    @Synchronized
    private fun notifyPortfoliosChanged() = portfoliosSubject.onNext(portfolios.values)

    /**
     * Builds the placeholder used when the server returns no portfolio. It gets a random id,
     * dateUpdated of -1, no values, all photo slots empty and isFake set.
     */
    private fun createEmptyPortfolio(portfolioKey: PortfolioKey): Portfolio {
        val categoryId = portfolioKey.categoryId

        val category = loadCategoryById(categoryId)

        return Portfolio(
            id = UUID.randomUUID().toString(),
            ownerId = portfolioKey.userId,
            category = categoryId,
            categoryName = category?.title.orEmpty(),
            portfolioFields = loadFields(portfolioKey.categoryId),
            images = createPhotoList(getMaxPhotosCount(category)),
            portfolioValues = hashMapOf(),
            dateUpdated = -1L,
            isDeleted = false,
            isFake = true
        )
    }

    /**
     * For example, size 12 gives a mutable list of 12 nulls.
     */
    private fun createPhotoList(size: Int) = ArrayList<FeatureImage?>(Collections.nCopies(size, null))

    /**
     * Each write through here emits the full map to subscribers.
     */
    private fun cachePortfolio(portfolioKey: PortfolioKey, portfolio: Portfolio) {
        portfolios[portfolioKey] = portfolio
        notifyPortfoliosChanged()
    }

    // PUBLIC API
    fun clearCache() {
        productAvailability.clear()
        portfolios.clear()
        userPortfoliosLoaded.clear()
    }

    /**
     * The server response is mapped, which may load the category and fields, and then stored under
     * the owner and category of the portfolio that was passed in.
     */
    fun createPortfolio(portfolio: Portfolio) =
        portfolioApi.createPortfolio(
            portfolio.ownerId,
            portfolio.category,
            portfolio.toRequestParams()
        )
            .map(::mapDtoToPortfolio)
            .doOnSuccess { cachePortfolio(PortfolioKey(portfolio.ownerId, portfolio.category), it) }

    /**
     * The cache entry is removed, and subscribers notified, only after the server call completes;
     * a failed delete leaves the cache as it was.
     */
    fun deletePortfolio(
        userId: String,
        categoryId: String
    ) = portfolioApi.deletePortfolio(userId, categoryId)
        .doOnComplete {
            portfolios.remove(PortfolioKey(userId, categoryId))
            notifyPortfoliosChanged()
        }

    fun editPortfolio(
        portfolio: Portfolio
    ) = portfolioApi.editPortfolio(
        portfolio.ownerId,
        portfolio.category,
        portfolio.toRequestParams()
    )
        .map(::mapDtoToPortfolio)
        .doOnSuccess { cachePortfolio(PortfolioKey(portfolio.ownerId, portfolio.category), it) }

    /**
     * Turns the configured slugs into categories and keeps those the user has no real portfolio
     * in.
     */
    fun getAvailableCategories(
        userId: String
    ) = categoryConfigProvider.getPortfolioAvailableSlugs()
        .map { filterAvailableCategories(userId, it) }

    private fun filterAvailableCategories(
        userId: String,
        slugs: List<String>
    ) = slugs
        .mapNotNull(::loadCategoryBySlug)
        .filter { category ->
            val pair = PortfolioKey(userId, category.id!!)
            // With no cached entry, or only a fake placeholder, the category counts as available;
            // a real cached portfolio removes it from the list.
            portfolios[pair]?.let { it.isFake } ?: true
        }

    /**
     * Nothing runs until subscription, and then fetchPortfolio blocks the subscribing thread.
     */
    fun getPortfolio(
        userId: String,
        categoryId: String,
        productId: String?
    ) = Single.fromCallable { fetchPortfolio(PortfolioKey(userId, categoryId), productId) }

    fun getPortfoliosList(
        userId: String,
        forceUpdate: Boolean = false
    ) = Single.fromCallable { fetchPortfolios(userId, forceUpdate) }

    fun isAllowedInCategory(categoryId: String) =
        categoryConfigProvider.isSellerProfileAvailableForCategoryId(categoryId)

    /**
     * Emits the user's initial list first, then every later change to the cache, filtered down to
     * that user's portfolios.
     */
    fun subscribeToPortfoliosUpdates(
        userId: String,
        isRefresh: Boolean
    ) = portfoliosSubject.startWith(getPortfoliosList(userId, isRefresh).toFlowable())
        .map { list -> list.filter { it.ownerId == userId } }

    private data class PortfolioKey(
        val userId: String,
        val categoryId: String
    )

    /**
     * Subscribes when the repository is built. Because of distinctUntilChanged, repeated emissions
     * of the same status do not clear the cache.
     */
    init {
        // When user auth status changed dont be able
        // to take stale info from previous session
        authStatusProvider.getAuthStatusChanges()
            .distinctUntilChanged()
            .skip(1L) // first is initial auth status
            .subscribe { clearCache() }
    }
}
