/*
 * Describes the product screen's state. Loading holds only the ownership flag, name and price,
 * while Loaded holds the nullable list items and a photo cover that defaults to null.
 */
package com.selmetec.youla.product.presentation

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.ViewState

sealed class ProductViewState : ViewState {

    class Loading(
            val isMyProduct : Boolean,
            val name : String,
            val price : CharSequence
    ) : ProductViewState()

    class Loaded(
            val adapterItems : List<AdapterItem>?,
            val productCover: PhotosCover? = null
    ) : ProductViewState() {
        /**
         * As a data class, two covers with equal image lists compare equal.
         */
        data class PhotosCover(val images: List<FeatureImage>)
    }
}
