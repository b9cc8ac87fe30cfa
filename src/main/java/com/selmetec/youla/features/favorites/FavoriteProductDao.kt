/*
 * Stores and observes favourite products through a ContentResolver. mapAndSaveProducts parses a
 * JSON page with Gson and bulk-inserts it into the current user's favourites URI, tagging each row
 * with its page and its position. subscribeOnFavoritesUpdates then streams the rows back in that
 * same order. It reads from the user URI when the user is logged in, and from the local-favourites
 * URI filtered by ids otherwise.
 */
package com.selmetec.youla.features.favorites

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.base.database.api.Parser
import com.selmetec.youla.base.database.api.model.LocalFavorites
import com.selmetec.youla.base.database.api.model.Product
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.ext.createProductEntity
import com.selmetec.youla.data.model.ext.getCv
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.provider.DBFlowableProvider
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.favorites.impl.dependencies.FavoriteProductDaoProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONArray

@StabilityInferred(parameters = 0)
class FavoriteProductDao @Inject constructor(
    executors: YExecutors,
    private val gson: Gson,
    private val authStatusProvider: AuthStatusProvider,
    private val contentResolver: ContentResolver,
    private val myUserIdProvider: MyUserIdProvider
) : FavoriteProductDaoProvider {

    /**
     * Raw column values for each JSON product, restricted to Product.KEY_SET.
     */
    override fun getProductContentValues(data: JSONArray): Array<ContentValues> =
        Parser.parseArray(data, Product.KEY_SET)

    /**
     * Built once, when the DAO is constructed, from the user id at that moment.
     */
    private val userFavoritesUri = ("/user/${myUserIdProvider.value}/favorites").buildContentUri()
    /**
     * Emits lists of domain products from content-provider queries, using the main handler and the
     * work executor from YExecutors.
     */
    private val productsProvider =
        DBFlowableProvider<com.selmetec.youla.domain.model.product.Product>(
            contentResolver,
            executors.mainHandler,
            executors.work()
        )
    private val localFavoritesUri = LocalFavorites.LOCAL_FAVORITES_FULL_URI

    // Сохраняем страницу локально, помечая local_favorite_page и проставляя sort_favorite_page и sort_favorite_order.
    override fun mapAndSaveProducts(
        productsResponse: JSONArray,
        page: Int
    ): Single<List<com.selmetec.youla.domain.model.product.Product>> {
        // Gson parsing runs inside fromCallable, so a malformed response reaches subscribers as
        // onError and nothing is inserted.
        return Single
            .fromCallable<List<ProductEntity>> {
                val type = object : TypeToken<List<ProductEntity>>() {}.type
                gson.fromJson(productsResponse.toString(), type)
            }
            .doOnSuccess {
                // The insert runs before the list goes downstream, so subscribers of the
                // favourites query can already see the new rows.
                insertFavoritePage(it, page)
            }.map<List<com.selmetec.youla.domain.model.product.Product>> {
                it
            }
    }

    /**
     * Each row starts from product.getCv(index) and then gets the favourite flags. For example,
     * the third product on page 2 gets sort_favorite_page = 2 and sort_favorite_order = 2, so
     * ordering by page and then by position gives back the order of the response.
     */
    private fun insertFavoritePage(products: List<ProductEntity>, page: Int) {
        contentResolver.bulkInsert(
            userFavoritesUri,
            products.mapIndexed { index, product ->
                product.getCv(index).apply {
                    put("local_favorite_page", true)
                    put("sort_favorite_page", page)
                    put("sort_favorite_order", index)
                }
            }.toTypedArray()
        )
    }

    /**
     * ids is pasted unchanged into the SQL IN clause for guests, so it must already be a valid IN
     * list. It is ignored when the user is logged in.
     */
    override fun subscribeOnFavoritesUpdates(ids: String): Flowable<List<com.selmetec.youla.domain.model.product.Product>> {
        // Auth status is read once per call, so an existing subscription keeps using the URI and
        // filter it picked here.
        val isAuthorized = authStatusProvider.isAuthorised()
        val uri: Uri
        val selection: String
        if (isAuthorized) {
            uri = userFavoritesUri
            selection = "local_favorite_page=1 and is_favorite=1"
        } else {
            uri = localFavoritesUri
            selection =
                "local_favorite_page=1 and is_favorite=1 " +
                    "and id in ($ids)"
        }

        // Rows are sorted by page and then by position within the page, and each cursor row
        // becomes a product through createProductEntity.
        return productsProvider.provideList(
            uri,
            false,
            userFavoritesUri,
            null,
            selection,
            null,
            "sort_favorite_page, sort_favorite_order",
            { it.createProductEntity() },
            false
        )
    }
}
