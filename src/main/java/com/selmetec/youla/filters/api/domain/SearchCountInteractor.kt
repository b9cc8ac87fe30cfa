/*
 * Takes filter changes and emits search count results as an Observable stream.
 */
package com.selmetec.youla.filters.api.domain

import com.selmetec.youla.filters.api.data.model.Filter

import io.reactivex.Observable

interface SearchCountInteractor {
    
    fun onFilterChange(filter: Filter)
    
    fun subscribeOnSearchCountResult(): Observable<SearchCountResult>
}
