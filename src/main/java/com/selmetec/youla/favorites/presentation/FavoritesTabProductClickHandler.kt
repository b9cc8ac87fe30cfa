/*
 * Contract for reacting to a single ProductUIEvent.Click.ProductClick; implementations decide the
 * response.
 */
package com.selmetec.youla.favorites.presentation

import com.selmetec.youla.core_item.models.ProductUIEvent

interface FavoritesTabProductClickHandler {
    fun handle(event: ProductUIEvent.Click.ProductClick)
}
