/*
 * Loads filter fields for a category by asking the category manager for its filter presentation
 * scheme, then maps each emitted result into Field objects. The store flag is injected once and
 * sent with every request.
 */
package com.selmetec.youla.impl.internal.data.repository

import com.selmetec.youla.categories.api.domain.YCategoryManager
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.impl.di.qualifier.FromStoreQualifier
import com.selmetec.youla.impl.internal.data.mapper.FieldDataListToFieldListMapper
import com.selmetec.youla.impl.internal.data.model.Field
import dagger.Lazy
import io.reactivex.Observable

internal class FilterFieldRestRepository(
    private val categoryManager: Lazy<YCategoryManager>,
    private val mapper: Lazy<FieldDataListToFieldListMapper>,
    @FromStoreQualifier private val isStoreFilter: Boolean
): FilterFieldRepository {

    override fun getFilterFields(
        category: Category,
        params: Map<String, String>
    ): Observable<List<Field>> =
        categoryManager.get().getFilterPresentationScheme(category, isStoreFilter, params)
            .map { fields -> mapper.get().map(fields) }
}
