/*
 * Connects ProductsApi to ProductsDao: most network results are stored through the dao before they
 * reach subscribers. List pages are saved in bulk, while single-product JSON goes through
 * dao.saveProduct to become a ProductEntity. getProductJson is the exception and returns raw JSON
 * without storing it.
 */
package com.selmetec.youla.product

import com.selmetec.youla.api.ProductsApi
import com.selmetec.youla.models.entity.ProductEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject
import org.json.JSONObject

class ProductsRepository @Inject constructor(
        private val api: ProductsApi,
        private val dao: ProductsDao
){
    /**
     * Emits whether the page was full: with pageLimit 20, 20 items gives true (more may follow)
     * and 15 gives false.
     */
    fun loadProducts(request: GetProductsRequest): Single<Boolean> {
        return api.getProducts(request).doOnSuccess {
            dao.saveProducts(it, request)
        }.map {
            it.size >= request.pageLimit
        }
    }

    @JvmOverloads fun getProduct(id: String, params: Map<String, String> = mapOf()): Single<ProductEntity> = api.getProduct(id, params).saveInDb()
    /**
     * The product without extra params, stored in the database like getProduct.
     */
    fun getProductEntity(id: String): Single<ProductEntity> = getProduct(id)
    fun getProductJson(id: String, params: Map<String, String>): Single<JSONObject> = api.getProduct(id, params)
    /**
     * The product in the response is stored, and only its detail text is emitted.
     */
    fun setProductExpress(id: String): Single<String> = api.setProductFirePromo(id).doOnSuccess { dao.saveProduct(it.data) }.map { it.detail }
    /**
     * search_id is sent only when it is non-null; the stored product is discarded and only
     * completion is reported.
     */
    fun archivateProduct(id: String, searchId: String?): Completable = api.postArchivate(id, mutableMapOf<String, String>().apply {
        searchId?.let {
            put("search_id", it)
        }
    }).saveInDb().ignoreElement()

    /**
     * Wraps saveProduct as an Rx Function for use in map elsewhere.
     */
    fun getSaveInDb() = Function { jsonProduct: JSONObject -> dao.saveProduct(jsonProduct) }

    fun saveJsonProduct(jsonProduct: JSONObject) = dao.saveProduct(jsonProduct)

    private fun Single<JSONObject>.saveInDb() = map { dao.saveProduct(it) }
}
