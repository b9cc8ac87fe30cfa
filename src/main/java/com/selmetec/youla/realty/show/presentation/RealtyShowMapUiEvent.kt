/*
 * Events that the realty map screen posts to its view model: product card click, favorite click,
 * measured container height and filter menu click.
 */
package com.selmetec.youla.realty.show.presentation

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.entity.ProductEntity

sealed interface RealtyShowMapUiEvent : UIEvent {
    sealed interface Product : RealtyShowMapUiEvent {
        class Click(val product: ProductEntity) : Product
        class FavoriteClick(val product: ProductEntity) : Product
        class ContainerHeight(val height: Int) : Product
    }

    class MenuFilterClick : RealtyShowMapUiEvent
}
