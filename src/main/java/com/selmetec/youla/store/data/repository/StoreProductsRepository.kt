/*
 * Serves a store's product list through StoreProductsCache, which accumulates result pages across
 * calls. loadProducts clears the cache when page is 0 and fetches the next batch with the end
 * cursor stored in the cache. It then appends the returned items and replaces the stored page info
 * and metadata. getProductsData reads that accumulated state without any network call. Because the
 * cursor comes from the cache, each call continues from the previous response, so pages have to be
 * requested in sequence starting from 0.
 */
package com.selmetec.youla.store.data.repository

import com.selmetec.youla.StoreProductsQuery
import com.selmetec.youla.store.data.api.StoreApi
import com.selmetec.youla.store.data.cache.StoreProductsCache
import com.selmetec.youla.store.data.models.StoreProductsData
import com.selmetec.youla.type.StoreProductsSearchParams
import io.reactivex.Single
import javax.inject.Inject

class StoreProductsRepository @Inject constructor(
        private val api: StoreApi,
        private val productsCache: StoreProductsCache
) {

    /**
     * The list is read at subscription time, so it reflects whatever the last loadProducts call
     * stored.
     */
    fun getProductsData(): Single<StoreProductsData> {
        return Single.fromCallable {
            return@fromCallable StoreProductsData(
                    products = productsCache.products,
                    emptyData = productsCache.productsMeta
            )
        }
    }

    fun loadProducts(storeId: String, params: StoreProductsSearchParams,
                     page: Int): Single<StoreProductsData> {
        // The clear runs inside fromCallable, so it happens on subscription and before the cursor
        // is read in flatMap.
        return Single.fromCallable {
            if (page == 0) {
                productsCache.clearProducts()
            }
        }.flatMap {
            // A missing page info or end cursor is sent as an empty string.
            val cursor: String = productsCache.pageInfo?.endCursor ?: ""
            api.loadStoreProducts(storeId, params, cursor)
        }
                .map { data ->
                    return@map data.storeProductsResult()
                }

    }

    private fun StoreProductsQuery.Data.storeProductsResult(): StoreProductsData {
        // With a null store, the cache is left as it was and the previously accumulated products
        // are emitted again.
        if (this.store != null) {
            with(this.store?.allProducts) {
                // Null edges are dropped, and a missing connection yields an empty list to append.
                val products = this?.edges.orEmpty().filterNotNull()
                val pageInfo = this?.pageInfo
                val productsMeta = this?.meta?.changeProductFiltersMeta
                productsCache.let { productsCache ->
                    productsCache.pageInfo = pageInfo
                    productsCache.productsMeta = productsMeta
                    // Items are appended, while the page info and metadata are overwritten, even
                    // with nulls when the response lacks them.
                    productsCache.addProducts(products)
                }
            }
        }
        return StoreProductsData(
                products = productsCache.products,
                emptyData = productsCache.productsMeta
        )
    }

}
