/*
 * Maps the filters interfaces to their implementations with Dagger @Binds, so consumers depend
 * only on the interfaces and an implementation can be swapped by changing one binding. Including
 * FilterActivityBuildersModule means any component that installs this module also gets the filter
 * activity injectors. Only the ColumnModeProvider binding carries a scope. The others add none
 * here, so whether instances are shared depends on how each implementation class is annotated.
 */
package com.selmetec.youla.impl.di

import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.SessionLocationProvider
import com.selmetec.youla.filters.api.domain.ColumnModeProvider
import com.selmetec.youla.filters.api.domain.FastFiltersAnalytics
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.filters.api.domain.PresetFilterManager
import com.selmetec.youla.filters.api.domain.SearchCountInteractor
import com.selmetec.youla.filters.api.presentation.FastFiltersFragmentProvider
import com.selmetec.youla.filters.api.presentation.FastFiltersItemGenerator
import com.selmetec.youla.filters.api.presentation.FilterIntentProvider
import com.selmetec.youla.impl.internal.domain.ColumnModeProviderImpl
import com.selmetec.youla.impl.internal.domain.FilterParamsMapperImpl
import com.selmetec.youla.impl.internal.domain.PresetFilterManagerImpl
import com.selmetec.youla.impl.internal.domain.RxFilterManagerImpl
import com.selmetec.youla.impl.internal.domain.analytic.FastFiltersAnalyticsImpl
import com.selmetec.youla.impl.internal.domain.interactor.SearchCountInteractorImpl
import com.selmetec.youla.impl.internal.domain.mapper.FastFiltersItemGeneratorImpl
import com.selmetec.youla.impl.internal.domain.mapper.FilterItemsMapper
import com.selmetec.youla.impl.internal.domain.mapper.FilterItemsMapperImpl
import com.selmetec.youla.impl.internal.domain.router.FastFilterExternalRouter
import com.selmetec.youla.impl.internal.presentation.FastFilterExternalRouterImpl
import com.selmetec.youla.impl.internal.presentation.FilterIntentProviderImpl
import com.selmetec.youla.impl.internal.presentation.fragment.FastFiltersFragmentProviderImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module(includes = [
    FilterActivityBuildersModule::class
])
abstract class FilterBindsModule {

    @Binds
    internal abstract fun provideFilterManager(rxFilterManagerImpl: RxFilterManagerImpl): RxFilterManager

    @Binds
    internal abstract fun provideSessionLocationProvider(rxFilterManagerImpl: RxFilterManagerImpl): SessionLocationProvider

    @Binds
    internal abstract fun provideFilterIntentProvider(filterItemsMapper: FilterIntentProviderImpl): FilterIntentProvider

    @Binds
    internal abstract fun provideFilterItemsMapper(filterItemsMapper: FilterItemsMapperImpl): FilterItemsMapper

    /**
     * Consumers inject SearchCountInteractor; to change what counts searches, replace the
     * implementation named here.
     */
    @Binds
    internal abstract fun bindSearchCountInteractor(impl: SearchCountInteractorImpl): SearchCountInteractor

    @Binds
    internal abstract fun bindFilterParamsMapper(impl: FilterParamsMapperImpl): FilterParamsMapper

    @Binds
    internal abstract fun provideFastFilterExternalRouter(fastFilterExternalRouter : FastFilterExternalRouterImpl): FastFilterExternalRouter

    @Binds
    internal abstract fun provideFastFiltersAnalytics(fastFiltersAnalytics: FastFiltersAnalyticsImpl): FastFiltersAnalytics

    @Binds
    internal abstract fun bindPresetFilterManager(impl: PresetFilterManagerImpl): PresetFilterManager

    @Binds
    @Singleton
    internal abstract fun bindColumnModeProvider(impl: ColumnModeProviderImpl): ColumnModeProvider

    @Binds
    internal abstract fun bindFastFiltersFragmentProvider(impl: FastFiltersFragmentProviderImpl): FastFiltersFragmentProvider

    @Binds
    internal abstract fun bindFastFiltersItemGenerator(impl: FastFiltersItemGeneratorImpl): FastFiltersItemGenerator
}
