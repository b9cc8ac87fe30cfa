/*
 * Serves paged store-block product lists by pairing a StoreApi query with a StoreCache that
 * collects results across pages. Loading runs as one Rx Single chain. A page-0 load first clears
 * the cached products, and each request resumes from the cached end cursor. The response's page
 * info, empty-state message and products are then written back into the cache. Every returned
 * result is built from the cache, and the two read methods only query the cache without any
 * request.
 */
package com.selmetec.youla.store.data.repository

import com.selmetec.youla.store.data.api.StoreApi
import com.selmetec.youla.store.data.cache.StoreCache
import com.selmetec.youla.store.data.models.StoreBlockProductData
import com.selmetec.youla.store.data.models.StoreEmptyMetaData
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity
import com.selmetec.youla.type.StoreProductsListSearchParams
import io.reactivex.Single
import javax.inject.Inject

class StoreBlockProductsRepository @Inject constructor(
    private val storeCache: StoreCache,
    private val api: StoreApi
) {

    /**
     * Reads the cached products for the given ids when the Single is subscribed; no request is
     * made.
     */
    fun getStoreBlockProductListByIds(ids: Set<String>): Single<List<StoreBlockProductEntity>> {
        return Single.fromCallable {
            storeCache.getBlockSearchProducts(ids)
        }
    }

    /**
     * Rebuilds the current result from the cache alone and, unlike the load path, passes no
     * hasNextPage.
     */
    fun getStoreBlockProductListData(): Single<StoreBlockProductData> {
        return Single.fromCallable {
            StoreBlockProductData(
                products = storeCache.getBlockSearchProducts(),
                emptyMeta = storeCache.blockSearchProductsMeta
            )
        }
    }

    fun loadStoreBlockProductListData(
        storeId: String,
        params: StoreProductsListSearchParams,
        page: Int
    ): Single<StoreBlockProductData> = Single.fromCallable {
        // The first page starts a fresh list
        if (page == 0) {
            storeCache.clearBlockSearchProducts()
        }
    }.flatMap {
        // Runs after the optional clear; a missing cached page info sends an empty cursor,
        // otherwise the stored endCursor continues the list.
        api.loadStoreBlockProductList(
            storeId = storeId,
            filter = params,
            cursor = storeCache.blockSearchProductPageInfo?.endCursor ?: ""
        )
    }.map { response ->
        response.store?.let { store ->
            val blockProductList = store.blockProductList
            val pageInfo = blockProductList?.pageInfo?.storeBlockProductListPageInfo
            // Edges without a feed product become null and are dropped by filterNotNull before
            // caching; a missing edge list gives an empty list.
            val products = blockProductList?.edges
                ?.map { it?.storeBlockProductListEdge?.node?.feedProduct }
                ?.map { fragment ->
                    fragment?.let {
                        StoreBlockProductEntity(
                            product = it
                        )
                    }
                } ?: emptyList()

            val emptyMeta = blockProductList?.meta?.let { meta ->
                val changeProductFiltersMeta = meta.changeProductFiltersMeta
                val emptyCategoriesMeta = meta.emptyCategoriesMeta
                val emptyProductsMeta = meta.emptyProductsMeta
                val messageMeta = meta.messageMeta
                // Only the first non-null meta in this order is used, so if both
                // emptyCategoriesMeta and messageMeta are set, the categories title and message
                // win; if none is set the result is null.
                when {
                    changeProductFiltersMeta != null -> StoreEmptyMetaData(
                        title = changeProductFiltersMeta.title,
                        message = changeProductFiltersMeta.message
                    )

                    emptyCategoriesMeta != null -> StoreEmptyMetaData(
                        title = emptyCategoriesMeta.title,
                        message = emptyCategoriesMeta.message
                    )

                    emptyProductsMeta != null -> StoreEmptyMetaData(
                        title = emptyProductsMeta.title,
                        message = emptyProductsMeta.message
                    )

                    messageMeta != null -> StoreEmptyMetaData(
                        title = messageMeta.title,
                        message = messageMeta.message
                    )

                    else -> null
                }
            }

            // These writes happen only when the response has a store; otherwise the cache keeps
            // its previous state.
            storeCache.blockSearchProductPageInfo = pageInfo
            storeCache.setBlockSearchProductMeta(emptyMeta)
            // Appends rather than replaces, so products accumulate across pages until a page-0
            // load clears them.
            storeCache.addBlockSearchProducts(products.filterNotNull())
        }

        // Built from the cache after the writes, so it holds every accumulated product, not just
        // this page.
        StoreBlockProductData(
            products = storeCache.getBlockSearchProducts(),
            emptyMeta = storeCache.blockSearchProductsMeta,
            hasNextPage = storeCache.blockSearchProductPageInfo?.hasNextPage
        )
    }
}
