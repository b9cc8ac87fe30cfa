/*
 * Converts the domain product cover into its view-state counterpart: a photo cover keeps its
 * images, a map cover keeps its map state and pin image resource, and a null cover stays null.
 */
package com.selmetec.youla.product.presentation

import com.selmetec.youla.product.domain.ProductState
import javax.inject.Inject

class ProductCoverMapper @Inject constructor() {

    fun map(cover: ProductState.ProductCover?): ProductViewState.Loaded.ProductCoverViewState? {
        // The when is used as an expression with no else branch, so a new cover subtype will not
        // compile until it gets a branch here.
        return when (cover) {
            is ProductState.ProductCover.Photos -> {
                ProductViewState.Loaded.ProductCoverViewState.Photos(cover.images)
            }
            is ProductState.ProductCover.ProductLiteMapState -> {
                ProductViewState.Loaded.ProductCoverViewState.ProductLiteMapState(
                    cover.mapState,
                    cover.pinImageRes,
                )
            }
            null -> null
        }
    }
}
