/*
 * Chains filter checks: validate wraps a non-null filter, and each check either returns the
 * wrapper for the next one or runs its failure callback and returns null. A ?. chain therefore
 * stops at the first failure, and a null filter skips every check.
 */
package com.selmetec.youla.filters.domain.interactor

import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.data.model.Filter
import javax.inject.Inject

class FilterValidationInteractor @Inject constructor() {

    fun validate(filter: Filter?): ValidationDecorator? {
        return filter?.let { ValidationDecorator(it)
        }
    }

    class ValidationDecorator internal constructor(private val filter: Filter) {

        fun ifNoLocation(onFailed: () -> Unit): ValidationDecorator? {
            return when {
                (filter.sortMode == Constant.SORT_TYPE_DISTANCE || filter.sortMode == Constant.SORT_TYPE_DEFAULT) && filter.isNullLocation -> {
                    onFailed()
                    null
                }
                else -> this
            }
        }

        fun ifPriceIsNotValid(onFailed: () -> Unit): ValidationDecorator? {
            // A top price equal to DEFAULT_PRICE counts as unset, so only a set top price below
            // the bottom price fails.
            return if (filter.topPrice != Constant.DEFAULT_PRICE && filter.topPrice < filter.bottomPrice) {
                onFailed()
                null
            }
            else this
        }
    }
}
