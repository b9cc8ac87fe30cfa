/*
 * Wires the filter screen's data path. A Boolean read from FilterActivity's launch intent goes
 * into the REST-backed field repository. That repository, together with the Rx filter manager,
 * goes into the interactor. All three providers are unscoped, so each injection builds new
 * objects.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.category.YCategoryManager
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.data.repository.FilterFieldRepository
import com.selmetec.youla.filters.di.qualifaer.NewFilter
import com.selmetec.youla.filters.domain.interactor.FilterInteractor
import com.selmetec.youla.filters.domain.interactor.FilterRestInteractor
import com.selmetec.youla.filters.presentation.activity.FilterActivity
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.mapper.FieldDataListToFieldListMapper
import com.selmetec.youla.repository.filter.FilterFieldRestRepository
import com.selmetec.youla.utils.ktx.optBoolean
import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module class FilterModule {

    /**
     * The category manager and mapper arrive as dagger Lazy, so they are created only when the
     * repository first calls get() on them.
     */
    @Provides
    fun provideFilterFieldRepository(categoryManager: Lazy<YCategoryManager>,
                                            mapper: Lazy<FieldDataListToFieldListMapper>,
                                            @NewFilter isFromStore: Boolean): FilterFieldRepository {
        return FilterFieldRestRepository(categoryManager, mapper, isFromStore)
    }

    @Provides
    fun provideFilterInteractor(rxFilterManager: RxFilterManager,
                                       filterFieldRepository: FilterFieldRepository): FilterInteractor {
        return FilterRestInteractor(rxFilterManager, filterFieldRepository)
    }

    /**
     * The NewFilter qualifier keeps this Boolean apart from other Boolean bindings; the component
     * must be able to supply FilterActivity for it to resolve.
     */
    @NewFilter
    @Provides
    fun provideIsFromStore(activity: FilterActivity): Boolean {
        // Returns false when the intent has no extras or when optBoolean yields null for the key;
        // only a present true or false value is passed through.
        activity.intent.extras?.let {
            return it.optBoolean(YIntent.ExtraKeys.IS_FROM_STORE) ?: false
        }
        return false
    }

}
