/*
 * Deletes a product on the server, then mirrors the deletion on the device. deleteProduct calls
 * the API, and inside map the response JSON is parsed: if it carries a "data" object, the current
 * user is refreshed from it. The product row is then removed through the content resolver. API
 * failures stay inside the Single. A body that is not valid JSON makes JSONObject throw inside
 * map, so the Single fails.
 */
package com.selmetec.youla.features.product.details.domain

import android.content.ContentResolver
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.features.product.common.data.ProductsApi
import com.selmetec.youla.utils.issues.AccountCacheSource
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONObject

class DeleteProductInteractor @Inject constructor(
    private val productsApi: ProductsApi,
    private val contentResolver: ContentResolver,
    private val accountManager: YAccountManager
) {
    fun deleteProduct(productId: String, params: Map<String, String>): Single<Boolean> {
        return productsApi.deleteProduct(productId, params)
                .map { deleteLocalProduct(productId, it) }
    }

    private fun deleteLocalProduct(productId: String, json: String): Boolean {
        // optJSONObject gives null when "data" is absent or is not an object; in that case the
        // user refresh is skipped and only the local delete runs.
        val dataObject = JSONObject(json).optJSONObject("data")

        if (dataObject != null) {
            accountManager.updateCurrentUserFromOwnerJson(
                    dataObject, AccountCacheSource.Network("product/$productId delete")
            )
        }

        contentResolver.delete(("/product/$productId").buildContentUri(), null, null)

        // The result is always true; failures reach the caller as Single errors rather than as
        // false.
        return true
    }
}
