/*
 * Marks a product as sold through SoldApi and stores the returned product locally through the
 * ContentResolver. soldProduct chains the network call with saveSoldProduct, which runs only after
 * a successful response and before the Completable completes. After that the raw body is
 * discarded. getCategory passes straight through to CategoryRepository.
 */
package com.selmetec.youla.features.product.sold

import android.content.ContentResolver
import com.selmetec.youla.base.database.api.Parser
import com.selmetec.youla.base.database.api.model.Product
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.categories.api.data.CategoryRepository
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.ext.savePromotionToDatabase
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.features.product.common.data.AllowedKeyExtender
import com.selmetec.youla.utils.issues.AccountCacheSource
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import org.json.JSONObject
import javax.inject.Inject

class SoldRepository @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val soldApi: SoldApi,
    private val contentResolver: ContentResolver,
    private val gson: Gson,
    private val accountManager: YAccountManager
) {

    fun getCategory(categoryId: String): Single<Category> {
        return categoryRepository.getByIdAsync(categoryId)
    }

    /**
     * Any exception thrown inside saveSoldProduct is delivered to onError. A malformed response
     * therefore fails the Completable even though the server call itself succeeded.
     */
    fun soldProduct(productId: String, body: String?, params: Map<String, String>?): Completable {
        return soldApi.soldProduct(productId, body, params)
            .doOnSuccess { saveSoldProduct(productId, it) }
            .ignoreElement()
    }

    private fun saveSoldProduct(productId: String, responseBody: String) {
        // The parser keeps only keys from Product.KEY_SET and AllowedKeyExtender.productKeys; the
        // HashSet merges any key the two share.
        val keys = hashSetOf<String>().apply {
            addAll(Product.KEY_SET)
            addAll(AllowedKeyExtender.productKeys)
        }

        // getJSONObject throws if "data" is missing or is not an object, which aborts the save
        // before anything is written.
        val json = JSONObject(responseBody).getJSONObject("data")
        // The same data object goes to the account manager first, with a Network source naming the
        // sell endpoint path.
        accountManager.updateCurrentUserFromOwnerJson(json, AccountCacheSource.Network("products/$productId/sell"))
        val cv = Parser.parse(json, keys)
        // optJSONArray yields null when "promotions" is absent, so that null reaches
        // savePromotionToDatabase.
        contentResolver.savePromotionToDatabase(gson, json.optJSONArray("promotions"), productId)
        contentResolver.insert((Product.URI.PRODUCT(productId)).buildContentUri(), cv)
    }
}
