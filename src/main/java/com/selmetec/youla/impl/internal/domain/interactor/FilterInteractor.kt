/*
 * Contract for reading and applying the current search filter and for loading the filter fields
 * that belong to a category.
 */
package com.selmetec.youla.impl.internal.domain.interactor

import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.impl.internal.data.model.Field
import io.reactivex.Completable
import io.reactivex.Observable

interface FilterInteractor {

    fun applyFilter(filter: Filter): Completable

    /**
     * Extra request parameters default to an empty map; overriding implementations receive
     * whatever the caller passed, or this default.
     */
    fun loadFields(category: Category, params: Map<String, String> = emptyMap()): Observable<List<Field>>

    fun getCurrentFilter(): Filter

    /** Property form of getCurrentFilter() for callers that read it as a property. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val currentFilter: Filter @JvmName("currentFilterProperty") get() = getCurrentFilter()
}
