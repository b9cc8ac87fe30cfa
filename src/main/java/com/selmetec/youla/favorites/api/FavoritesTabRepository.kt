/*
 * Remote contract for paged favorite products, a stream of favorites updates sized by the caller,
 * and a completable removal of product ids.
 */
package com.selmetec.youla.favorites.api

import com.selmetec.youla.models.Product
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface FavoritesTabRepository {
    fun subscribeOnRemoteFavoritesUpdates(size: Int): Flowable<List<Product>>
    fun getFavoriteProducts(page: Int, pageSize: Int): Single<List<Product>>
    fun sendRemoveProductsRequest(removedIds: Set<String>): Completable
}
