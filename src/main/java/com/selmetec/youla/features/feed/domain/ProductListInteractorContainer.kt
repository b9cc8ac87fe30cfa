/*
 * Groups one product list's pagination interactor, click interactor and favorite service so they
 * can be passed together; clear() resets only the pagination interactor.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.domain.interfaces.YPaginationInteractor
import com.selmetec.youla.favorites.api.FavoriteService

class ProductListInteractorContainer(
    val paginationInteractor: YPaginationInteractor,
    val productClickInteractor: ProductClickInteractor,
    val favoriteService: FavoriteService
) {
    fun clear() {
        paginationInteractor.clear()
    }
}
