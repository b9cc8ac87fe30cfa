/*
 * Fetches pages of favorite products from the server and hands the JSON to the product DAO, which
 * maps and stores them. For an unauthorised user's first page, local favorite ids are sent along
 * as a comma list. Removal is delegated to FavoriteService, and update subscriptions combine local
 * ids with a DAO stream.
 */
package com.selmetec.youla.favorites.impl.internal.data

import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.favorites.impl.dependencies.FavoriteProductDaoProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class FavoritesTabRepository @Inject constructor(
    private val authStatusProvider: AuthStatusProvider,
    private val favoritesApi: FavoritesApi,
    private val myUserIdProvider: MyUserIdProvider,
    private val favoriteService: FavoriteService,
    private val favoriteProductDaoProvider: FavoriteProductDaoProvider,
) {

    private fun favoriteIdsOrEmpty(page: Int): Single<String> {
        // Deferring makes the authorisation check run at each subscription, not when the method is
        // called.
        return Single.defer {
            // Unauthorised, page 0, local ["a","b"] gives "a,b"; any other page or an authorised
            // user gives "", which the API leaves out of the query.
            if (!authStatusProvider.isAuthorised() && page == 0) {
                favoriteService
                    .provideLocalFavorites()
                    .map { it.joinToString(",") }
            } else Single.just("")
        }
    }

    fun getFavoriteProducts(page: Int, pageSize: Int): Single<List<Product>> {
        return favoriteIdsOrEmpty(page)
            .flatMap { favoritesApi.getFavoriteProducts(myUserIdProvider.value, page, pageSize, it) }
            .flatMap { favoriteProductDaoProvider.mapAndSaveProducts(it, page) }
    }

    fun sendRemoveProductsRequest(removedIds: Set<String>): Completable {
        return favoriteService.remove(removedIds)
    }

    fun subscribeOnRemoteFavoritesUpdates(size: Int): Flowable<List<Product>> {
        return favoriteService
            .provideLocalFavorites()
            .map { ids -> ids.joinToString(",") { "'$it'" } }
            .toFlowable()
            .flatMap { productIds ->
                favoriteProductDaoProvider
                    .subscribeOnFavoritesUpdates(productIds)
            }
    }
}
