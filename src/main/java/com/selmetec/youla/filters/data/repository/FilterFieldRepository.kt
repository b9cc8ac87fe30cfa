/*
 * Declares a stream of filter field lists for a category, optionally narrowed by string
 * parameters.
 */
package com.selmetec.youla.filters.data.repository

import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.models.category.Category
import io.reactivex.Observable

interface FilterFieldRepository {

    fun getFilterFields(category: Category, params: Map<String, String> = mapOf()): Observable<List<Field>>
}
