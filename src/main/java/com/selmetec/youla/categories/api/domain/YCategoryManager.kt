/*
 * Deprecated category API that loads presentation schemes as FieldData lists for a category. The
 * loadFilterPresentationScheme method returns its result once, as a Single. The other two methods
 * return Observables, which can emit more than once. Deprecation warnings are suppressed for the
 * interface itself.
 */
package com.selmetec.youla.categories.api.domain

import com.selmetec.youla.categories.api.data.CategoryRequestResult
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.fielddata.FieldData
import com.selmetec.youla.presentation.model.YParams
import io.reactivex.Observable
import io.reactivex.Single

@Suppress("DEPRECATION")
@Deprecated("Use CategoryInteractor")
interface YCategoryManager {

    fun loadFilterPresentationScheme(
            category: Category,
            params: YParams
    ): Single<List<FieldData>>

    /**
     * yParams is nullable here. Each emission is wrapped in a CategoryRequestResult instead of
     * being a bare list.
     */
    fun getPresentationScheme(
            category: Category,
            presentation: String,
            yParams: YParams?
    ): Observable<CategoryRequestResult<List<FieldData>>>

    /**
     * Filter parameters are passed as a plain string map instead of YParams, and a flag selects
     * the store filter.
     */
    fun getFilterPresentationScheme(
            category: Category,
            isStoreFilter: Boolean,
            params: Map<String, String>
    ): Observable<List<FieldData>>
}
