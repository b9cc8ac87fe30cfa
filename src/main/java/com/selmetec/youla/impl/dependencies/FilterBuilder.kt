/*
 * Defines the contract for turning FilterParams into a Filter, delivered asynchronously as an
 * RxJava Single.
 */
package com.selmetec.youla.impl.dependencies

import com.selmetec.youla.base.action.api.model.base.FilterParams
import com.selmetec.youla.filters.api.data.model.Filter
import io.reactivex.Single

interface FilterBuilder {
    fun build(params: FilterParams) : Single<Filter>
}
