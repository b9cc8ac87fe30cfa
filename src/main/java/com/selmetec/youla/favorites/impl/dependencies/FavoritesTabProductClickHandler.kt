/*
 * Receives product clicks from the favorites tab; the implementation decides what they do.
 */
package com.selmetec.youla.favorites.impl.dependencies

import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent

interface FavoritesTabProductClickHandler {
    fun handle(event: ProductUIEvent.Click.ProductClick)
}
