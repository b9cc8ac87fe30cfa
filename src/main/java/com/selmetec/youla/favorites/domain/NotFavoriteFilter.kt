/*
 * Predicate that is true for products no longer marked favorite, used to drop them from the cache.
 */
package com.selmetec.youla.favorites.domain

import com.selmetec.youla.models.Product

object NotFavoriteFilter : (Product) -> Boolean {
    override fun invoke(product: Product): Boolean = product.isFavorite.not()

}
