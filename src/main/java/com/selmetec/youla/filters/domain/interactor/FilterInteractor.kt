/*
 * Exposes the current filter, applying a replacement filter as a Completable, and loading a
 * category's filter fields with optional parameters.
 */
package com.selmetec.youla.filters.domain.interactor

import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.data.model.Filter
import com.selmetec.youla.models.category.Category
import io.reactivex.Completable
import io.reactivex.Observable

interface FilterInteractor {
    val currentFilter: Filter
    fun applyFilter(filter: Filter): Completable
    fun loadFields(category: Category, params: Map<String, String> = mapOf()): Observable<List<Field>>
}
