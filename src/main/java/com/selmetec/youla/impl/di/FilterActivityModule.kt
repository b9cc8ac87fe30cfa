/*
 * Provides the filter screen's data layer: a FilterFieldRestRepository wrapped by a
 * FilterRestInteractor. The repository is configured by a flag read from the launching intent,
 * which flows from provideIsFromStore into it. None of these providers is scoped, so each
 * injection request creates new instances.
 */
package com.selmetec.youla.impl.di

import com.selmetec.youla.base.utils.ktx.optBoolean
import com.selmetec.youla.categories.api.domain.YCategoryManager
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.impl.di.qualifier.NewFilter
import com.selmetec.youla.impl.internal.data.mapper.FieldDataListToFieldListMapper
import com.selmetec.youla.impl.internal.data.repository.FilterFieldRepository
import com.selmetec.youla.impl.internal.data.repository.FilterFieldRestRepository
import com.selmetec.youla.impl.internal.domain.interactor.FilterInteractor
import com.selmetec.youla.impl.internal.domain.interactor.FilterRestInteractor
import com.selmetec.youla.impl.internal.presentation.activity.FilterActivity
import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
class FilterActivityModule {

    /**
     * The category manager and mapper arrive as dagger Lazy, so neither is created until get() is
     * first called on it.
     */
    @Provides
    internal fun provideFilterFieldRepository(
            categoryManager: Lazy<YCategoryManager>,
            mapper: Lazy<FieldDataListToFieldListMapper>,
            @NewFilter isFromStore: Boolean
    ): FilterFieldRepository {
        return FilterFieldRestRepository(categoryManager, mapper, isFromStore)
    }

    @Provides
    internal fun provideFilterInteractor(
            rxFilterManager: RxFilterManager,
            filterFieldRepository: FilterFieldRepository
    ): FilterInteractor = FilterRestInteractor(rxFilterManager, filterFieldRepository)

    /**
     * The qualifier keeps this Boolean apart from any other Boolean binding. An intent with no
     * extras yields false.
     */
    @NewFilter
    @Provides
    internal fun provideIsFromStore(activity: FilterActivity): Boolean =
            activity.intent.extras?.optBoolean("y_extra_key_filter_from_store") ?: false
}
