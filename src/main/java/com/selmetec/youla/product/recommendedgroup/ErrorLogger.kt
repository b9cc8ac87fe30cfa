/*
 * Adapts Timber error logging to a plain (Throwable) -> Unit function.
 */
package com.selmetec.youla.product.recommendedgroup

import timber.log.Timber

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Timber.e(error)
}
