/*
 * Declares the Apollo union of product screen widgets, with navbar and price widgets as members.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class ProductScreenWidget {
    companion object {
        val type: UnionType = UnionType("ProductScreenWidget",
                ProductNavbarWidget.type,
                ProductPriceWidget.type
        )
    }
}
