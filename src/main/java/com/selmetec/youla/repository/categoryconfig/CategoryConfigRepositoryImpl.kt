/*
 * Loads the server's per-category config map and serves entries by slug, keeping the whole map in
 * a concurrent cache. Both config lookups end in getConfigWithCache, which answers from the cache
 * or else refetches the full map, replaces the cache and reads the slug from the fresh data. The
 * id path first resolves a Category, which is memoized by id. Both fetching methods are
 * synchronized on the instance, so their requests never overlap, and every result is tagged with a
 * provider of cache, network or unknown.
 */
package com.selmetec.youla.repository.categoryconfig

import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.CategoryConfig
import com.selmetec.youla.models.FeedAdvertConfig
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.repository.CategoryRepository
import com.selmetec.youla.utils.getResp
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.ConcurrentHashMap

@Suppress("UNCHECKED_CAST")
class CategoryConfigRepositoryImpl(
        private val requestManager: YRequestManager,
        private val categoryRepository: CategoryRepository
) : CategoryConfigRepository {
    /**
     * These fallback advert settings are used only when getCached misses a slug.
     */
    private val advertConfigDefaultStride = 9
    private val advertConfigDefaultCount = 600

    private val cache = ConcurrentHashMap<String, CategoryConfig>()
    /**
     * Holds the Category for each id. It is filled only by successful getById calls, so a failed
     * lookup is retried next time.
     */
    private val categoriesCache = ConcurrentHashMap<String, Category>()
    /**
     * Looks up the slug in the given map. A hit is tagged with the provider; the default factory
     * runs only on a miss and gives an unknown result.
     */
    private val extractFun: (Map<String, CategoryConfig>, String, String, () -> CategoryConfig) -> CategoryConfigResult = {
        map: Map<String, CategoryConfig>, slug: String,
        provider: String, default: () -> CategoryConfig ->
        val found = map[slug]
        when {
            found != null -> CategoryConfigResult(found, provider)
            else -> asUnknown(default())
        }
    }

    @Synchronized
    private fun fillCacheIfEmpty() {
        // Any entry counts as filled, so once the cache is loaded this never fetches again.
        if(cache.isNotEmpty()) return
        try {
            val requestBuilder = requestManager.requestBuilder.apply {
                url(YRequestManager.getUrl("/category/config", null))
                get()
            }
            requestManager.executeRequest(requestBuilder.build()).use {
                val gson = requestManager.gson
                val resp = it.getResp()
                if (!it.isSuccessful) throw ServerDetailException(resp)

                // Map::class never equals the list types, so the data field is read as a JSON
                // object.
                val jsonString = when (Map::class) {
                    Collection::class, List::class -> resp.getJSONArray("data").toString()
                    else -> resp.getJSONObject("data").toString()
                }

                val map = when (Map::class) {
                    Collection::class, List::class, Map::class -> {
                        val type = object : TypeToken<Map<String, CategoryConfig>>() {}.type
                        gson.fromJson<Map<String, CategoryConfig>>(jsonString, type)
                    }
                    else -> gson.fromJson(jsonString, Map::class.java)
                } as Map<String, CategoryConfig>

                cache.putAll(map)
                // Together with putAll this replaces the cache contents: a cache of {a, b} and a
                // response of {b, c} leave {b, c}.
                cache.keys.retainAll(map.keys)
            }
        } catch (e: Exception) {
            // on failure the cache stays as it was
        }
    }

    @Synchronized
    private fun getConfigWithCache(slug: String): CategoryConfigResult {
        // When the cached result reports fromCache, no request is made; otherwise the full map is
        // fetched again.
        val cachedResult = getCached(slug)
        if (cachedResult.fromCache) {
            return cachedResult
        }
        var map = mapOf<String, CategoryConfig>()
        try {
            val requestBuilder = requestManager.requestBuilder.apply {
                url(YRequestManager.getUrl("/category/config", null))
                get()
            }
            requestManager.executeRequest(requestBuilder.build()).use {
                val gson = requestManager.gson
                val resp = it.getResp()
                if (!it.isSuccessful) throw ServerDetailException(resp)

                val jsonString = when (Map::class) {
                    Collection::class, List::class -> resp.getJSONArray("data").toString()
                    else -> resp.getJSONObject("data").toString()
                }

                map = when (Map::class) {
                    Collection::class, List::class, Map::class -> {
                        val type = object : TypeToken<Map<String, CategoryConfig>>() {}.type
                        gson.fromJson<Map<String, CategoryConfig>>(jsonString, type)
                    }
                    else -> gson.fromJson(jsonString, Map::class.java)
                } as Map<String, CategoryConfig>
            }
        } catch (e: Exception) {
            // on failure the map stays empty and the default config is returned
        }

        // An empty map, whether from a failed or an empty response, leaves the previous cache as
        // it was.
        if (map.isNotEmpty()) {
            cache.putAll(map)
            cache.keys.retainAll(map.keys)
        }
        // This reads the fresh map, not the cache, and a miss here falls back to a plain
        // CategoryConfig rather than the advert default used by getCached.
        return extractFun(map, slug, "network") { CategoryConfig() }
    }

    fun getCached(slug: String): CategoryConfigResult {
        return extractFun(cache, slug, "cache", {
            CategoryConfig(FeedAdvertConfig(advertConfigDefaultStride, advertConfigDefaultCount))
        })
    }

    override fun loadConfig(slug: String): Single<CategoryConfigResult> {
        return Single.fromCallable { getConfigWithCache(slug) }
    }

    override fun loadConfigForCategoryId(categoryId: String?): Single<CategoryConfigResult> {
        // Falls back to the fake category when the id is missing or loading fails
        val slugSingle: Single<Category> = when {
            categoryId == null -> Single.just(Category.FAKE_INSTANCE)
            // A memoized category skips the repository. A failed lookup becomes the fake category
            // and is not memoized.
            categoriesCache[categoryId] != null -> Single.just(categoriesCache[categoryId]!!)
            else -> categoryRepository.getById(categoryId)
                    .doOnSuccess { categoriesCache.put(categoryId, it) }
                    .onErrorReturnItem(Category.FAKE_INSTANCE)
        }
        return slugSingle.map {
            when {
                // A null or empty slug gives an unknown default without any request.
                it.slug.isNullOrEmpty() -> asUnknown(CategoryConfig())
                else -> getConfigWithCache(it.slug!!)
            }
        }
    }

    override fun getPortfolioAvaliableSlugs(): Single<List<String>> {
        // toSingle builds the list only after the fill completes. Because fill errors are
        // swallowed, a failed fetch into an empty cache gives an empty list.
        return Completable.fromAction { fillCacheIfEmpty() }.toSingle {
            cache.filter { cc -> cc.value.sellerProfileConfig.enabled }
            .mapTo(mutableListOf()) { it.key }
        }
    }

    private fun asUnknown(categoryConfig: CategoryConfig) = CategoryConfigResult(
            categoryConfig = categoryConfig,
            provider = "unknown"
    )

}
