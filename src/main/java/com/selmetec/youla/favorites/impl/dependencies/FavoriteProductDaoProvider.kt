/*
 * Product storage operations the favorites feature needs from outside: a Flowable of products for
 * the given ids, conversion of a JSON array into ContentValues rows, and mapping plus saving one
 * page of JSON products.
 */
package com.selmetec.youla.favorites.impl.dependencies

import android.content.ContentValues

import com.selmetec.youla.domain.model.product.Product

import io.reactivex.Flowable
import io.reactivex.Single

import org.json.JSONArray

interface FavoriteProductDaoProvider {
    fun subscribeOnFavoritesUpdates(ids: String): Flowable<List<Product>>
    fun getProductContentValues(data: JSONArray): Array<ContentValues>
    fun mapAndSaveProducts(productsResponse: JSONArray, page: Int): Single<List<Product>>
}
