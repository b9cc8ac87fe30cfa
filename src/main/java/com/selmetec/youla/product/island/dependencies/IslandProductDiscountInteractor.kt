/*
 * Declares enabling and disabling a product discount, each emitting one String.
 */
package com.selmetec.youla.product.island.dependencies

import io.reactivex.Single

interface IslandProductDiscountInteractor {
    fun enableDiscount(productId: String): Single<String>
    fun disableDiscount(productId: String): Single<String>
}
