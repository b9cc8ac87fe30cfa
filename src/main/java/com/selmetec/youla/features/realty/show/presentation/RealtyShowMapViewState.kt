/*
 * Holds the map screen's title and its product state as one Parcelable value. The product state
 * takes exactly one of three forms: no products, a single product, or a list of products. Both
 * product forms carry the favorite IDs alongside.
 */
package com.selmetec.youla.features.realty.show.presentation

import android.os.Parcelable
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.presentation.model.ViewState
import kotlinx.parcelize.Parcelize

@Parcelize
data class RealtyShowMapViewState(
        val title: String,
        val productsState: Product
) : ViewState, Parcelable {

    /**
     * Being sealed, every handler of this type can cover all three cases exhaustively.
     */
    sealed interface Product : Parcelable {

        @Parcelize
        class NoProducts : Product

        @Parcelize
        class SingleProduct(
                val product: ProductEntity,
                val favoriteIds: List<String>
        ) : Product

        @Parcelize
        class MultipleProducts(
                val products: List<ProductEntity>,
                val favoriteIds: List<String>
        ) : Product
    }

}
