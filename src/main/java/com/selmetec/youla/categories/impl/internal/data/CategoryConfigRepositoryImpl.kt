package com.selmetec.youla.categories.impl.internal.data

import com.selmetec.youla.categories.api.data.CategoryConfig
import com.selmetec.youla.categories.api.data.CategoryConfigRepository
import com.selmetec.youla.categories.api.data.CategoryConfigResult
import com.selmetec.youla.categories.api.data.CategoryRepository
import com.selmetec.youla.data.model.category.Category
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Реализация [CategoryConfigRepository].
 *
 * Кеширует полный Map slug → CategoryConfig в ConcurrentHashMap.
 * При первом обращении загружает весь конфиг из GET /category/config.
 */
@Singleton
internal class CategoryConfigRepositoryImpl @Inject constructor(
    private val categoryConfigApi: CategoryConfigApi,
    private val categoryRepository: CategoryRepository
) : CategoryConfigRepository {

    private val configCache = ConcurrentHashMap<String, CategoryConfig>()
    // Кеш Category по ID — чтобы повторный вызов с тем же ID не дёргал сеть снова.
    private val categoryCache = ConcurrentHashMap<String, Category>()

    // Берёт конфиг для slug из Map с указанным источником, иначе конфиг по умолчанию с источником "unknown".
    val extractFun: (Map<String, CategoryConfig>, String, String, () -> CategoryConfig) -> CategoryConfigResult =
        { from, slug, source, default ->
            val found = from[slug]
            if (found != null) {
                // The source label comes from the caller; a slug missing from the map gets the
                // default config labelled "unknown".
                CategoryConfigResult(found, source)
            } else {
                default().toUnknownResult()
            }
        }

    /**
     * Never hits the network; with an empty cache every slug gets the default config.
     */
    override fun getCached(slug: String): CategoryConfigResult =
        extractFun(configCache, slug, "cache") {
            CategoryConfig()
        }

    override fun loadConfig(slug: String): Single<CategoryConfigResult> =
        loadConfigDeferred(slug)

    override fun loadConfigForCategoryId(categoryId: String?): Single<CategoryConfigResult> {
        // Only successful lookups are cached, so a failed lookup is retried on the next call.
        val cachedCat = categoryId?.let { categoryCache[it] }
        val catSingle = when {
            categoryId == null -> Single.just(Category.FAKE_INSTANCE)
            cachedCat != null -> Single.just(cachedCat)
            else -> categoryRepository.getByIdAsync(categoryId)
                .doOnSuccess { categoryCache[categoryId] = it }
                .onErrorReturnItem(Category.FAKE_INSTANCE)
        }
        return catSingle.flatMap { category ->
            val slug = category.slug
            // A null id or failed lookup yields FAKE_INSTANCE; a null or empty slug gets the
            // default config without a request.
            if (slug.isNullOrEmpty()) {
                Single.just(CategoryConfig().toUnknownResult())
            } else {
                loadConfigDeferred(slug)
            }
        }
    }

    override fun getPortfolioAvailableSlugs(): Single<List<String>> =
        ensureLoaded().toSingle { getEnabledSlugs() }

    private fun CategoryConfig.toUnknownResult(): CategoryConfigResult =
        CategoryConfigResult(this, "unknown")

    private fun getEnabledSlugs(): List<String> =
        configCache
            .filter { (_, config) ->
                config.sellerProfileConfig.enabled
            }
            .keys.toList()

    private fun ensureLoaded(): Completable = Completable.defer {
        // A non-empty cache is never refreshed here, and load errors reach the subscriber unlike
        // in loadConfigDeferred.
        if (configCache.isNotEmpty()) {
            Completable.complete()
        } else {
            categoryConfigApi.getCategoryConfig()
                .doOnSuccess { replaceCache(it) }
                .ignoreElement()
        }
    }

    private fun replaceCache(config: Map<String, CategoryConfig>) {
        // Both writers lock on this so two replacements never interleave their putAll and retainAll.
        synchronized(this) {
            configCache.putAll(config)
            configCache.keys.retainAll(config.keys)
        }
    }

    private fun loadConfigDeferred(slug: String): Single<CategoryConfigResult> =
        Single.defer {
            val cached = getCached(slug)
            if (cached.fromCache) {
                Single.just(cached)
            } else {
                categoryConfigApi.getCategoryConfig()
                    .onErrorReturnItem(emptyMap())
                    .map { extractFunction(slug, it) }
            }
        }

    /**
     * Записывает данные в кеш и извлекает конкретный slug из полученной Map.
     * Если конфиг пришёл — возвращает из него конфиг для slug.
     * Если не пришёл или произошла ошибка — конфиг по умолчанию.
     */
    private fun extractFunction(
        slug: String,
        config: Map<String, CategoryConfig>
    ): CategoryConfigResult {
        // An empty response never wipes an already filled cache.
        if (config.isNotEmpty()) {
            replaceCache(config)
        }
        return extractFun(config, slug, "network") {
            CategoryConfig()
        }
    }
}
