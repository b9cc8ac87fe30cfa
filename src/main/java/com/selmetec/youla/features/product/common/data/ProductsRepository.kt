/*
 * Fetches products through ProductsApi and stores them through ProductsDao. Single-product calls
 * map the JSON response through saveSingleProduct, so each emitted ProductEntity is the one read
 * back after the save. loadProducts saves a fetched page and reports whether it was full. Some
 * calls return API data without touching the database.
 */
package com.selmetec.youla.features.product.common.data

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.data.model.GetProductsRequest
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.domain.provider.ProductsRepositoryProvider
import com.selmetec.youla.utils.issues.AccountCacheSource
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import org.json.JSONObject
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ProductsRepository @Inject constructor(
    private val api: ProductsApi,
    private val dao: ProductsDao,
) : ProductsRepositoryProvider {
    /**
     * Emits the saved entity, cast to the domain Product type.
     */
    override fun getProduct(id: String): Single<Product> =
        getProductEntity(id).cast(Product::class.java)

    fun getProductEntity(id: String): Single<ProductEntity> =
        api.getProduct(id, emptyMap())
            .saveSingleProduct(AccountCacheSource.Network("roduct/$id get"))

    fun isAllowedPublishProduct(id: String): Single<Boolean> =
        api.isAllowedPublish(id).map(PublishAllowedDto::isPublishAllowed)

    /**
     * search_id is sent only when non-null, and sale_reason is always sent. The product returned
     * by the API is saved and then discarded.
     */
    fun archivateProduct(
        id: String,
        searchId: String?,
        saleReason: Int
    ): Completable {
        val params = mutableMapOf<String, String>()
        searchId?.let {
            params.put("search_id", it)
        }
        params.put("sale_reason", saleReason.toString())
        return api.postArchivate(id, params)
            .saveSingleProduct(AccountCacheSource.Network("products/$id/archivate post"))
            .ignoreElement()
    }

    /**
     * Emits the first product of the returned list, or an empty Optional if the list is empty.
     * Nothing is saved to the database.
     */
    fun loadLastActiveProduct(ownerId: String): Single<Optional<ProductEntity>> =
        api.loadUserProducts(
            GetProductsRequest(
                0,
                1,
                true,
                ownerId,
                ownerId,
            )
        ).map { Optional(it.firstOrNull()) }

    /**
     * The page is saved before the map runs. The result is true when the page is full: with
     * pageLimit 20, 20 items give true and 13 give false.
     */
    fun loadProducts(request: GetProductsRequest): Single<Boolean> =
        api.getProducts(request)
            .doOnSuccess { dao.saveProducts(it, request) }
            .map { it.size >= request.pageLimit }

    fun saveJsonProduct(jsonProduct: JSONObject, accountCacheSource: AccountCacheSource): ProductEntity =
        dao.saveProduct(jsonProduct, accountCacheSource)

    /**
     * The product in the response data is saved, and only the detail string is emitted.
     */
    fun setProductExpress(id: String): Single<String> = api.setProductFirePromo(id)
        .doOnSuccess { result ->
            dao.saveProduct(result.data, AccountCacheSource.Network("products/$id/fire_promo post"))
        }.map { result -> result.detail }

    /**
     * Returns the same save step as a reusable Rx mapper for JSON product streams.
     */
    fun getSaveInDb(accountCacheSource: AccountCacheSource): Function<JSONObject, ProductEntity> =
        Function { product: JSONObject ->
            dao.saveProduct(
                jsonProduct = product,
                source = accountCacheSource
            )
        }

    /**
     * Returns the raw product JSON with the given query params and does not save it.
     */
    fun getProductJson(
        id: String,
        params: Map<String, String> = emptyMap()
    ): Single<JSONObject> =
        api.getProduct(id, params)

    /**
     * The database save runs inside map, on whatever scheduler the map runs on.
     */
    private fun Single<JSONObject>.saveSingleProduct(accountCacheSource: AccountCacheSource): Single<ProductEntity> =
        map { jsonProduct ->
            dao.saveProduct(
                jsonProduct = jsonProduct,
                source = accountCacheSource
            )
        }
}
