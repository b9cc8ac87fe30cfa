/*
 * Holds one paged list of store product edges together with its page info and filter meta, each
 * kept in a concurrent container. Pages are appended with addProducts as they load. clearProducts
 * resets the edges and page info but leaves productsMeta as it was.
 */
package com.selmetec.youla.store.data.cache

import com.selmetec.youla.StoreProductsQuery.Edge
import com.selmetec.youla.StoreProductsQuery.PageInfo
import com.selmetec.youla.fragment.ChangeProductFiltersMeta

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

class StoreProductsCache @Inject constructor() {
    /**
     * Duplicate edges by equals are kept once, in insertion order. products is a copy.
     */
    private val productSet = CopyOnWriteArraySet<Edge>()
    /**
     * Holds null until set, and again after clearProducts.
     */
    private val pageInfoRef = AtomicReference<PageInfo>()
    private val productsMetaRef = AtomicReference<ChangeProductFiltersMeta>()

    /**
     * A copy of the cached edges.
     */
    val products: List<Edge>
        get() = productSet.toList()

    var pageInfo: PageInfo?
        get() = pageInfoRef.get()
        set(value) {
            pageInfoRef.set(value)
        }

    var productsMeta: ChangeProductFiltersMeta?
        get() = productsMetaRef.get()
        set(value) {
            productsMetaRef.set(value)
        }

    fun addProducts(list: List<Edge>) {
        productSet.addAll(list)
    }

    /**
     * productsMeta is not reset here, so filter meta outlives a cleared product list.
     */
    fun clearProducts() {
        pageInfoRef.set(null)
        productSet.clear()
    }
}
