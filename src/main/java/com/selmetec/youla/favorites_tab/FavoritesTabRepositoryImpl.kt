/*
 * Fetches favorite products page by page, caches each page in the content provider and exposes a
 * live list read from that cache. Cached rows carry their page and position, and
 * subscribeOnRemoteFavoritesUpdates filters and sorts on those values. For guests, the local
 * favorite ids act as the first-page key and as a filter on the cached list. Removal is delegated
 * to the favorite service.
 */
package com.selmetec.youla.favorites_tab

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

import com.selmetec.youla.api.FavoritesApi
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.LocalFavorites
import com.selmetec.youla.favorites.api.FavoritesTabRepository
import com.selmetec.youla.models.Product
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.providers.DBFlowableProvider
import com.selmetec.youla.providers.FavoriteServiceProvider
import com.selmetec.youla.providers.MyUserIdProvider
import com.selmetec.youla.utils.YExecutors

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

internal class FavoritesTabRepositoryImpl @Inject constructor(
    executors: YExecutors,
    private val contentResolver: ContentResolver,
    private val authStatusProvider: AuthStatusProvider,
    private val favoritesApi: FavoritesApi,
    private val myUserIdProvider: MyUserIdProvider,
    private val favoriteServiceProvider: FavoriteServiceProvider,
) : FavoritesTabRepository {

    /**
     * Built once at construction from the user id at that moment, so a later change of the user id
     * does not change this URI.
     */
    private val userFavoritesUri: Uri =
        YContentProvider.buildUri("/user/${myUserIdProvider.value}/favorites")

    private val localFavoritesUri: Uri = LocalFavorites.LOCAL_FAVORITES_FULL_URI

    private val productsProvider: DBFlowableProvider<Product> =
        DBFlowableProvider<Product>(
            contentResolver,
            executors.getMainHandler(),
            executors.work(),
        )

    /**
     * Marks each row as a page row and stores its page and zero-based index. For example, the
     * third product of page 2 gets sort_favorite_page 2 and sort_favorite_order 2.
     */
    private fun List<ProductEntity>.cacheProductsPage(page: Int) {
        contentResolver.bulkInsert(
            userFavoritesUri,
            mapIndexed { index, product ->
                product.getCv(index).apply {
                    put("local_favorite_page", true)
                    put("sort_favorite_page", page)
                    put("sort_favorite_order", index)
                }
            }.toTypedArray()
        )
    }

    /**
     * The key is resolved per subscription. The page is then fetched, cached as a side effect on
     * success and copied into a List<Product>.
     */
    override fun getFavoriteProducts(page: Int, limit: Int): Single<List<Product>> {
        return deferFavoritesKey(page)
            .flatMap { key -> favoritesApi.getFavoriteProducts(myUserIdProvider.value, page, limit, key) }
            .doOnSuccess { products -> products.cacheProductsPage(page) }
            .map(ProductListMapper)
    }

    override fun sendRemoveProductsRequest(removedIds: Set<String>): Completable =
        favoriteServiceProvider.remove(removedIds)

    override fun subscribeOnRemoteFavoritesUpdates(firstPageSize: Int): Flowable<List<Product>> {
        // For guests, the filter adds the local favorite ids, fetched with a blocking call on the
        // calling thread. For example, ids a and b give id in ('a','b').
        val (contentUri: Uri, selection: String) =
            if (authStatusProvider.isAuthorised()) {
                userFavoritesUri to "local_favorite_page=1 and is_favorite=1"
            } else {
                val quotedIds: String = favoriteServiceProvider.provideLocalFavorites()
                    .map(IdsQuotedJoiner)
                    .blockingGet()
                localFavoritesUri to "local_favorite_page=1 and is_favorite=1 and id in (" + quotedIds + ")"
            }
        // Rows arrive sorted by page and then by position. ProductListLimiter trims each emitted
        // list to firstPageSize.
        return productsProvider
            .provideList(
                contentUri,
                false,
                userFavoritesUri,
                null,
                selection,
                null,
                "sort_favorite_page, sort_favorite_order",
                { cursor: Cursor -> ProductEntity(cursor) },
                false,
            )
            .map(ProductListLimiter(firstPageSize))
    }

    private object IdsQuotedJoiner : (Set<String>) -> String {
        override fun invoke(ids: Set<String>): String =
            ids.joinToString(separator = ",") { id -> "'$id'" }
    }

    /**
     * Deferred so that the auth check runs at subscription. Only a guest's page 0 sends the local
     * ids, comma-joined without quotes; every other request sends an empty key.
     */
    private fun deferFavoritesKey(page: Int): Single<String> = Single.defer {
        if (authStatusProvider.isAuthorised() || page != 0) Single.just("")
        else favoriteServiceProvider.provideLocalFavorites().map(IdsJoiner)
    }

    /**
     * With limit 20, a list of 25 keeps its first 20 items and a list of 10 is returned as it is.
     */
    private class ProductListLimiter(private val limit: Int) : (List<Product>) -> List<Product> {
        override fun invoke(list: List<Product>): List<Product> =
            if (limit < list.size) list.subList(0, limit) else list
    }

    private object IdsJoiner : (Set<String>) -> String {
        override fun invoke(ids: Set<String>): String = ids.joinToString(separator = ",")
    }

    /**
     * Copies each entity into a new mutable list typed as List<Product>.
     */
    private object ProductListMapper : (List<ProductEntity>) -> List<Product> {
        override fun invoke(models: List<ProductEntity>): List<Product> =
            mutableListOf<Product>()
                .apply { models.forEach(this::add) }
    }
}
