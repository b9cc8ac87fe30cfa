/*
 * Deletes a product on the server, then updates local state from the response and emits true.
 */
package com.selmetec.youla.interactor.product

import android.content.ContentResolver

import com.selmetec.youla.api.ProductsApi
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.network.YAccountManager

import io.reactivex.Single

import javax.inject.Inject

import org.json.JSONObject

class DeleteProductInteractor @Inject constructor(private val productsApi: ProductsApi,
                                   private val contentResolver: ContentResolver,
                                   private val accountManager: YAccountManager) {

    /**
     * Success always yields true. Network failures and malformed JSON, which makes the JSONObject
     * constructor throw inside map, arrive as Single errors rather than false.
     */
    fun deleteProduct(productId: String, params: Map<String, String>): Single<Boolean> {
        return productsApi.deleteProduct(productId, params)
                .map {
                    // Updates the current user only when the response carries a "data" object, and
                    // otherwise skips this step.
                    JSONObject(it).optJSONObject("data")?.let { accountManager.updateCurrentUserFromOwnerJson(it) }
                    // Removes the cached product row through the content provider after the server
                    // call succeeds.
                    contentResolver.delete(YContentProvider.buildUri("/product/$productId"),
                            null, null)
                    true
                }
    }
}
