package com.selmetec.youla.presentation.model

interface ProductMeta : AdapterItemMeta {

    /**
     * Adapter item meta that carries the id of its product.
     */
    val productId: String
}
