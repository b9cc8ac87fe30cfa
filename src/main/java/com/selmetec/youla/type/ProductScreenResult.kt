/*
 * Declares the Apollo union returned for a product screen request: either the screen itself or one
 * of four screen error types.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class ProductScreenResult {
    companion object {
        val type: UnionType = UnionType("ProductScreenResult",
                ProductScreen.type,
                ScreenInternalError.type,
                ScreenNeedUpdateAppError.type,
                ScreenProductNotFoundError.type,
                ScreenProductNotAvailableError.type
        )
    }
}
