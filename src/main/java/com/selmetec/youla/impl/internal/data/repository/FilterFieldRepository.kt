/*
 * Declares a stream of filter fields for a category, with optional extra request parameters that
 * default to empty.
 */
package com.selmetec.youla.impl.internal.data.repository

import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.impl.internal.data.model.Field
import io.reactivex.Observable

interface FilterFieldRepository {
    fun getFilterFields(category: Category, params: Map<String, String> = mapOf()): Observable<List<Field>>
}
