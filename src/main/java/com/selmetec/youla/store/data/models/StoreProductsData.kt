/*
 * Carries optional StoreProductsQuery edges and optional ChangeProductFiltersMeta, both null
 * unless given.
 */
package com.selmetec.youla.store.data.models

import com.selmetec.youla.StoreProductsQuery
import com.selmetec.youla.fragment.ChangeProductFiltersMeta

class StoreProductsData(
    val products: List<StoreProductsQuery.Edge>? = null,
    val emptyData: ChangeProductFiltersMeta? = null
)
