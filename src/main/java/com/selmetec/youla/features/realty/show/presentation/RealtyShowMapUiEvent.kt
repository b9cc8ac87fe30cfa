/*
 * Defines the UI events of the realty map screen: a filter-menu click, and product events for a
 * click, a favorite click and a container-height report.
 */
package com.selmetec.youla.features.realty.show.presentation

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.presentation.events.UIEvent

sealed interface RealtyShowMapUiEvent : UIEvent {

    class MenuFilterClick : RealtyShowMapUiEvent
    
    sealed interface Product : RealtyShowMapUiEvent {

        class Click(
                val product: ProductEntity
        ) : Product

        class FavoriteClick(
                val product: ProductEntity
        ) : Product

        /**
         * Carries the product container's height as a plain Int.
         */
        class ContainerHeight(
                val height: Int
        ) : Product
    }

}
