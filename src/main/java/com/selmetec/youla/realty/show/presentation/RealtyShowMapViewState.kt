/*
 * Parcelable state of the realty map screen: a title plus exactly one of three product states,
 * where each state with products pairs them with a list of favorite ids.
 */
package com.selmetec.youla.realty.show.presentation

import android.os.Parcelable
import com.selmetec.youla.models.ViewState
import com.selmetec.youla.models.entity.ProductEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class RealtyShowMapViewState(
    val title: String,
    val productsState: Product
) : ViewState, Parcelable {

    sealed interface Product : Parcelable {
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

        /**
         * Has no fields, so it carries nothing beyond being the empty case.
         */
        @Parcelize
        class NoProducts : Product
    }
}
