/*
 * Marks a product as sold through SoldApi and stores the server's answer locally before handing it
 * back. Inside the Single's map, the response's "data" object updates the current user, is
 * filtered to the allowed product keys and written to the product's content URI, and its
 * promotions are saved. It is then deserialized with Gson into the returned ProductEntity. All
 * writes run only on subscription, and any parse or insert exception fails the Single.
 */
package com.selmetec.youla.repository.sold

import android.content.ContentResolver

import com.selmetec.youla.api.SoldApi
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.database.models.Promotion
import com.selmetec.youla.database.parser.Parser
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.requests.AllowedKeyExtender
import com.google.gson.Gson

import io.reactivex.Single

import org.json.JSONObject

import javax.inject.Inject

class SoldRepository @Inject constructor(
    private val soldApi: SoldApi,
    private val contentResolver: ContentResolver,
    private val gson: Gson,
    private val accountManager: YAccountManager
) {

    fun soldProduct(productId: String, body: String?, params: Map<String, String>?): Single<ProductEntity> {
        return soldApi.soldProduct(productId, body, params)
            .map {
                // The key set is rebuilt on each emission as the union of Product.KEY_SET and the
                // extender's keys; the hash set collapses duplicates.
                val product_keys = hashSetOf<String>().apply {
                    addAll(Product.KEY_SET)
                    addAll(AllowedKeyExtender.productKeys)
                }

                // A response without a "data" object throws JSONException here, so nothing is
                // saved.
                val data = JSONObject(it).getJSONObject("data")
                accountManager.updateCurrentUserFromOwnerJson(data)

                val map = Parser.parse(data, product_keys)

                // optJSONArray yields null when "promotions" is absent.
                Promotion.saveToDatabase(contentResolver, gson, data.optJSONArray("promotions"), productId)
                contentResolver.insert(YContentProvider.buildUri(Product.URI.PRODUCT(productId)), map)

                // The returned entity is parsed from the data object.
                gson.fromJson(data.toString(), ProductEntity::class.java)
            }
    }

}
