package com.selmetec.youla.store.data.cache

import com.selmetec.youla.StoreProductsQuery.Edge
import com.selmetec.youla.StoreProductsQuery.PageInfo
import com.selmetec.youla.fragment.ChangeProductFiltersMeta

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

/**
 * Not store-scoped.
 */
class StoreProductsCache @Inject constructor() {
    /**
     * Duplicate edges by equals are kept once, in insertion order. getProducts returns a copy.
     */
    private val products = CopyOnWriteArraySet<Edge>()
    private val pageInfo = AtomicReference<PageInfo>()
    private val productsMeta = AtomicReference<ChangeProductFiltersMeta>()

    fun addProducts(list: List<Edge>) {
        products.addAll(list)
    }

    /**
     * productsMeta is not reset here.
     */
    fun clearProducts() {
        pageInfo.set(null)
        products.clear()
    }

    fun getPageInfo(): PageInfo? = pageInfo.get()

    fun getProducts(): List<Edge> = products.toList()

    fun getProductsMeta(): ChangeProductFiltersMeta? = productsMeta.get()
    fun setPageInfo(pageInfo: PageInfo?) {
        this.pageInfo.set(pageInfo)
    }

    fun setProductsMeta(meta: ChangeProductFiltersMeta?) {
        productsMeta.set(meta)
    }
}
