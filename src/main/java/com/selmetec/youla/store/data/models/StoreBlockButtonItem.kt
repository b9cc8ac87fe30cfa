/*
 * Sealed type with two cases, each holding an id and a title, so a when over them can be
 * exhaustive.
 */
package com.selmetec.youla.store.data.models

import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity

sealed class StoreBlockButtonItem {

    class StoreBlockButtonProduct(
        val id: String,
        val title: String,
        val product: StoreBlockProductEntity?
    ) : StoreBlockButtonItem()

    class StoreBlockButtonPage(
        val id: String,
        val title: String
    ) : StoreBlockButtonItem()

}
