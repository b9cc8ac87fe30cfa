/*
 * Contract for building a Filter from FilterParams, delivered asynchronously as an RxJava Single.
 */
package com.selmetec.youla.filters

import com.selmetec.youla.actions.FilterParams
import com.selmetec.youla.filters.data.model.Filter
import io.reactivex.Single

interface FilterBuilder {
    fun build(params: FilterParams): Single<Filter>
}
