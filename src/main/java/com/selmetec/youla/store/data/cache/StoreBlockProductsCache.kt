/*
 * Collects block products across successive loads, together with the latest page info and
 * empty-state metadata. addProducts appends each batch to a copy-on-write list, so reads see a
 * stable snapshot even while appends happen. clear resets the page info and products but leaves
 * productsMeta in place.
 */
package com.selmetec.youla.store.data.cache

import com.selmetec.youla.fragment.StoreBlockProductListPageInfo
import com.selmetec.youla.store.data.models.StoreEmptyMetaData
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class StoreBlockProductsCache @Inject constructor() {
    private val products = CopyOnWriteArrayList<StoreBlockProductEntity>(ArrayList())
    private val pageInfo: AtomicReference<StoreBlockProductListPageInfo?> = AtomicReference()
    private val productsMeta: AtomicReference<StoreEmptyMetaData?> = AtomicReference()

    fun setPageInfo(pageInfo: StoreBlockProductListPageInfo?) {
        this.pageInfo.set(pageInfo)
    }

    fun addProducts(list: List<StoreBlockProductEntity>) {
        this.products.addAll(list)
    }

    fun setProductsMeta(meta: StoreEmptyMetaData?) {
        this.productsMeta.set(meta)
    }

    fun getPageInfo(): StoreBlockProductListPageInfo? = pageInfo.get()

    fun getProducts(ids: Set<String>? = null): List<StoreBlockProductEntity> {
        // With null ids, returns the backing list itself rather than a filtered copy. An empty set
        // yields an empty list.
        return ids?.let {
            products.filter { product ->
                it.contains(product.product.id)
            }
        } ?: products
    }

    fun getProductsMeta(): StoreEmptyMetaData? = productsMeta.get()

    fun clear() {
        pageInfo.set(null)
        products.clear()
    }
}
