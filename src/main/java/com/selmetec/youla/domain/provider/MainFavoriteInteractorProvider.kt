/*
 * Reacts to a favorite click on a product, returning a Completable.
 */
package com.selmetec.youla.domain.provider

import com.selmetec.youla.presentation.model.ProductMeta
import io.reactivex.Completable

interface MainFavoriteInteractorProvider {
    fun onFavoriteClick(productMeta: ProductMeta, isFavorite: Boolean): Completable
}
