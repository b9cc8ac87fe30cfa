/*
 * Fetches filter fields for a category by asking the category manager for its filter presentation
 * scheme and mapping each emitted result into a list of Field. Both collaborators are Lazy, so
 * they are obtained only when getFilterFields runs, and the injected store flag is passed along
 * with every request.
 */
package com.selmetec.youla.repository.filter

import com.selmetec.youla.category.YCategoryManager
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.data.repository.FilterFieldRepository
import com.selmetec.youla.filters.di.qualifaer.FromStoreQualifier
import com.selmetec.youla.mapper.FieldDataListToFieldListMapper
import com.selmetec.youla.models.category.Category
import dagger.Lazy
import io.reactivex.Observable

class FilterFieldRestRepository(
        private val categoryManager: Lazy<YCategoryManager>,
        private val mapper: Lazy<FieldDataListToFieldListMapper>,
        @FromStoreQualifier private val isStoreFilter: Boolean
) : FilterFieldRepository {

    override fun getFilterFields(
            category: Category,
            params: Map<String, String>
    ): Observable<List<Field>> = categoryManager.get()
            .getFilterPresentationScheme(category, isStoreFilter, params)
            .map { mapper.get().map(it) }

}
