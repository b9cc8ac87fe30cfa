/*
 * Models the two states of the product details screen: Loading already carries the name, price and
 * an ownership flag, and Loaded carries the list items, an optional photo cover, and the name and
 * price.
 */
package com.selmetec.youla.features.product.details.presentation

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

sealed class ProductViewState : ViewState {

    class Loading(
        val isMyProduct: Boolean,
        val name: String,
        val price: CharSequence
    ) : ProductViewState()

    class Loaded(
        val adapterItems: List<AdapterItem>?,
        val productCover: PhotosCover? = null,
        val name: String,
        val price: String
    ) : ProductViewState() {

        data class PhotosCover(
            val images: List<FeatureImage>
        )
    }
}
