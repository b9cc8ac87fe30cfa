/*
 * Edits the product list of a store page block: it reads, removes and saves editable products
 * through the block repository, and merges products picked in search into the current list. A
 * search selection loads the picked products and the current list together, merges them, then
 * saves the result, so nothing is saved if either load fails.
 */
package com.selmetec.youla.store.edit.product_select.domain.interactor

import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity
import com.selmetec.youla.store.data.repository.StoreBlockProductsRepository
import com.selmetec.youla.store.data.repository.StoreBlockRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class StoreEditProductSelectInteractor @Inject constructor(
        private val storeBlockRepository: StoreBlockRepository,
        private val storeBlockSearchProductsRepository: StoreBlockProductsRepository
) {

    fun getBlockProduct(storeId: String, productId: String): Single<StoreBlockProductEntity> =
            storeBlockRepository.getStorePageBlockEditableProduct(storeId, productId)

    fun getBlockProductList(storeId: String): Single<List<StoreBlockProductEntity>> =
            storeBlockRepository.getStorePageBlockEditableProducts(storeId)

    fun removeInactiveProducts(storeId: String): Single<HashSet<String>> =
            storeBlockRepository.removeStorePageBlockEditableInactiveProducts(storeId)

    fun removeProducts(storeId: String, ids: Set<String>): Completable =
            storeBlockRepository.removeStorePageBlockEditableProducts(storeId, ids)

    /**
     * Zip waits for both Singles, and the merged list then replaces the saved one; e.g. ids {a,b},
     * current [a,c], fetched [b] gives [a,b].
     */
    fun setBlockProductsFromSearch(storeId: String, ids: Set<String>): Completable =
            Single.zip(
                    storeBlockSearchProductsRepository.getStoreBlockProductListByIds(ids),
                    storeBlockRepository.getStorePageBlockEditableProducts(storeId),
                    BiFunction { product, currentProduct -> mergeSelectedProducts(ids, product, currentProduct) })
                    .flatMapCompletable { saveBlockProducts(storeId, it) }

    private fun mergeSelectedProducts(
            ids: Set<String>,
            appendProducts: List<StoreBlockProductEntity>,
            currentProducts: List<StoreBlockProductEntity>
    ): List<StoreBlockProductEntity> {
        // Matching is by product id, so a current entry sharing an id with a fetched one is
        // dropped and the fetched one kept, even if the two are not equal.
        val appendIds = appendProducts.map { it.product.id }
        return currentProducts
                .toMutableSet()
                .apply {
                    // Drops products that are no longer selected and those replaced by the appended ones
                    removeAll { blockProduct -> !ids.contains(blockProduct.product.id)
                            || appendIds.contains(blockProduct.product.id) }
                    // The set keeps insertion order, so appended products follow the kept current
                    // ones.
                    addAll(appendProducts)
                }
                .toList()
    }


    private fun saveBlockProducts(storeId: String, products: List<StoreBlockProductEntity>): Completable =
            storeBlockRepository.saveStorePageBlockEditableProducts(storeId, products)
}
