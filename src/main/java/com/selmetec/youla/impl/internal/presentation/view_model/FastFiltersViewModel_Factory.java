/*
 * Builds FastFiltersViewModel instances from eleven providers, so the view model receives its
 * collaborators without constructing any of them itself. create captures the providers once, and
 * each get resolves every provider and passes the results, in constructor order, to newInstance.
 * Nothing is cached here, so each get produces a separate view model. Whether the collaborators
 * themselves are shared depends only on what the providers return.
 */
package com.selmetec.youla.impl.internal.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder;
import com.selmetec.youla.filters.api.domain.FastFiltersAnalytics;
import com.selmetec.youla.impl.internal.domain.interactor.ApplyFilterNewCategoryInteractor;
import com.selmetec.youla.impl.internal.domain.interactor.SearchSuggestedCategoryLoader;
import com.selmetec.youla.impl.internal.domain.mapper.FilterItemsMapperFactory;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FastFiltersViewModel_Factory implements Factory<FastFiltersViewModel> {
	/**
	 * Unlike most fields, this one and abConfigProvider have no Provider suffix in their names.
	 * Both still hold providers that must be resolved with get.
	 */
	private final Provider<ResourceProvider> resourceProvider;

	private final Provider<RxFilterManager> rxFilterManagerProvider;

	private final Provider<FilterItemsMapperFactory> filterItemsMapperFactoryProvider;

	private final Provider<CostFormatter> costFormatterProvider;

	private final Provider<FastFiltersAnalytics> fastFiltersAnalyticsProvider;

	private final Provider<SchedulersFactory> schedulersFactoryProvider;

	private final Provider<CategoryInteractor> categoryInteractorProvider;

	private final Provider<AbConfigProvider> abConfigProvider;

	private final Provider<SuggestedCategoriesHolder> suggestedCategoriesHolderProvider;

	private final Provider<ApplyFilterNewCategoryInteractor> applyFilterNewCategoryInteractorProvider;

	private final Provider<SearchSuggestedCategoryLoader> searchSuggestedCategoryLoaderProvider;

	private FastFiltersViewModel_Factory(Provider<ResourceProvider> resourceProvider,
			Provider<RxFilterManager> rxFilterManagerProvider,
			Provider<FilterItemsMapperFactory> filterItemsMapperFactoryProvider,
			Provider<CostFormatter> costFormatterProvider,
			Provider<FastFiltersAnalytics> fastFiltersAnalyticsProvider,
			Provider<SchedulersFactory> schedulersFactoryProvider,
			Provider<CategoryInteractor> categoryInteractorProvider,
			Provider<AbConfigProvider> abConfigProvider,
			Provider<SuggestedCategoriesHolder> suggestedCategoriesHolderProvider,
			Provider<ApplyFilterNewCategoryInteractor> applyFilterNewCategoryInteractorProvider,
			Provider<SearchSuggestedCategoryLoader> searchSuggestedCategoryLoaderProvider) {
		// These assignments only store the providers; no provider is called until get, so creating
		// the factory builds no dependency.
		this.resourceProvider = resourceProvider;
		this.rxFilterManagerProvider = rxFilterManagerProvider;
		this.filterItemsMapperFactoryProvider = filterItemsMapperFactoryProvider;
		this.costFormatterProvider = costFormatterProvider;
		this.fastFiltersAnalyticsProvider = fastFiltersAnalyticsProvider;
		this.schedulersFactoryProvider = schedulersFactoryProvider;
		this.categoryInteractorProvider = categoryInteractorProvider;
		this.abConfigProvider = abConfigProvider;
		this.suggestedCategoriesHolderProvider = suggestedCategoriesHolderProvider;
		this.applyFilterNewCategoryInteractorProvider = applyFilterNewCategoryInteractorProvider;
		this.searchSuggestedCategoryLoaderProvider = searchSuggestedCategoryLoaderProvider;
	}

	@Override 
	public FastFiltersViewModel get() {
		// All eleven get calls run before the constructor. If any provider throws, no view model
		// is built and the exception reaches the caller of get.
		return newInstance(resourceProvider.get(), rxFilterManagerProvider.get(), filterItemsMapperFactoryProvider.get(), costFormatterProvider.get(), fastFiltersAnalyticsProvider.get(), schedulersFactoryProvider.get(), categoryInteractorProvider.get(), abConfigProvider.get(), suggestedCategoriesHolderProvider.get(), applyFilterNewCategoryInteractorProvider.get(), searchSuggestedCategoryLoaderProvider.get());
	}

	/**
	 * Adding or removing a dependency means changing five places in step: the field, this method,
	 * the constructor, get and newInstance, all in the same parameter order. All eleven types
	 * differ, so a wrong order fails to compile instead of silently swapping values.
	 */
	public static FastFiltersViewModel_Factory create(
			Provider<ResourceProvider> resourceProvider,
			Provider<RxFilterManager> rxFilterManagerProvider,
			Provider<FilterItemsMapperFactory> filterItemsMapperFactoryProvider,
			Provider<CostFormatter> costFormatterProvider,
			Provider<FastFiltersAnalytics> fastFiltersAnalyticsProvider,
			Provider<SchedulersFactory> schedulersFactoryProvider,
			Provider<CategoryInteractor> categoryInteractorProvider,
			Provider<AbConfigProvider> abConfigProvider,
			Provider<SuggestedCategoriesHolder> suggestedCategoriesHolderProvider,
			Provider<ApplyFilterNewCategoryInteractor> applyFilterNewCategoryInteractorProvider,
			Provider<SearchSuggestedCategoryLoader> searchSuggestedCategoryLoaderProvider) {
		return new FastFiltersViewModel_Factory(resourceProvider, rxFilterManagerProvider, filterItemsMapperFactoryProvider, costFormatterProvider, fastFiltersAnalyticsProvider, schedulersFactoryProvider, categoryInteractorProvider, abConfigProvider, suggestedCategoriesHolderProvider, applyFilterNewCategoryInteractorProvider, searchSuggestedCategoryLoaderProvider);
	}

	/**
	 * Lets callers build the view model from concrete instances directly, for example in tests,
	 * with no providers involved. It adds nothing beyond the constructor call.
	 */
	public static FastFiltersViewModel newInstance(ResourceProvider resourceProvider,
			RxFilterManager rxFilterManager,
			FilterItemsMapperFactory filterItemsMapperFactory,
			CostFormatter costFormatter,
			FastFiltersAnalytics fastFiltersAnalytics,
			SchedulersFactory schedulersFactory,
			CategoryInteractor categoryInteractor,
			AbConfigProvider abConfigProvider,
			SuggestedCategoriesHolder suggestedCategoriesHolder,
			ApplyFilterNewCategoryInteractor applyFilterNewCategoryInteractor,
			SearchSuggestedCategoryLoader searchSuggestedCategoryLoader) {
		return new FastFiltersViewModel(resourceProvider, rxFilterManager, filterItemsMapperFactory, costFormatter, fastFiltersAnalytics, schedulersFactory, categoryInteractor, abConfigProvider, suggestedCategoriesHolder, applyFilterNewCategoryInteractor, searchSuggestedCategoryLoader);
	}
}
