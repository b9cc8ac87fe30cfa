/*
 * Groups the pagination, product click and favorite interactors that a product list uses together.
 * clear clears only the pagination interactor and leaves the other two untouched.
 */
package com.selmetec.youla.interactor

import com.selmetec.youla.core_item.interactor.FavoriteInteractor
import com.selmetec.youla.interactor.product.ProductClickInteractor
import com.selmetec.youla.pagination.YPaginationInteractor

class ProductListInteractorContainer(
    val paginationInteractor: YPaginationInteractor,
    val productClickInteractor: ProductClickInteractor,
    val favoriteClickInteractor: FavoriteInteractor
) {
    fun clear() {
        paginationInteractor.clear()
    }
}
