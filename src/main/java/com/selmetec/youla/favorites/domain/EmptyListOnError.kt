/*
 * Error fallback for onErrorReturn that logs the throwable at debug level and yields an empty
 * product list.
 */
package com.selmetec.youla.favorites.domain

import com.selmetec.youla.models.Product
import timber.log.Timber

object EmptyListOnError : (Throwable) -> List<Product> {
    override fun invoke(throwable: Throwable): List<Product> {
        Timber.d(throwable)
        return emptyList()
    }

}
