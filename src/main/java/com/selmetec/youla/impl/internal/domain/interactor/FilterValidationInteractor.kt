/*
 * Provides chainable filter checks: validate wraps a filter, and each check returns the same
 * wrapper on success or calls its callback and returns null on failure, so a safe-call chain stops
 * at the first failed check.
 */
package com.selmetec.youla.impl.internal.domain.interactor

import com.selmetec.youla.filters.api.data.model.Filter
import javax.inject.Inject

class FilterValidationInteractor @Inject constructor() {

    fun validate(filter: Filter?): ValidationDecorator? {
        // A null filter gives null, so no check in the chain runs and no callback fires.
        return filter?.let { ValidationDecorator(it) }
    }

    class ValidationDecorator(private val filter: Filter) {

        fun ifNoLocation(onFailed: () -> Unit): ValidationDecorator? {
            // sort modes 1 and 0 cannot be used without a location
            if (filter.sortMode == 1 || filter.sortMode == 0) {
                if (filter.isNullLocation) {
                    onFailed.invoke()
                    return null
                }
            }
            return this
        }

        fun ifPriceIsNotValid(onFailed: () -> Unit): ValidationDecorator? {
            // A top price of -1 skips the comparison; otherwise bottom 500 with top 100 fails,
            // while bottom 100 with top 500 passes.
            if (filter.topPrice != -1L && filter.topPrice < filter.bottomPrice) {
                onFailed.invoke()
                return null
            }
            return this
        }
    }
}
