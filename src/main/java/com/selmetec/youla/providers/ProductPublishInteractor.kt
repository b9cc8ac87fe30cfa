/*
 * Publishes a product from the given info as a Single. Two nested exception types are declared for
 * callers to match against.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.interfaces.Product
import com.selmetec.youla.models.ProductPublishInfo
import io.reactivex.Single

interface ProductPublishInteractor {
    fun publishProduct(productPublishInfo: ProductPublishInfo): Single<Product>

    class UnauthorizedException : Exception()
    class UserPhoneNotVerifiedException : Exception()
}
