/*
 * Builds FilterPickCategoryViewModel instances from nine providers through the same create, get
 * and newInstance path as the other view-model factories here. One dependency is handled
 * differently: get resolves eight providers to values but passes the SuggestedCategoriesMapper
 * provider itself. The view model therefore receives a source it can call whenever it needs a
 * mapper, rather than one fixed instance. Each get builds a new view model, and the factory keeps
 * no state besides its final provider fields.
 */
package com.selmetec.youla.impl.internal.presentation.view_model;

import com.selmetec.youla.base.utils.BundleFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractorProvider;
import com.selmetec.youla.categories.api.presentation.CategoryListToCategoryItemListMapperFactory;
import com.selmetec.youla.categories.api.presentation.SuggestedCategoriesMapper;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.impl.internal.domain.analytic.FilterPickCategoryAnalytics;
import com.selmetec.youla.impl.internal.domain.interactor.ApplyFilterNewCategoryInteractor;
import com.selmetec.youla.impl.internal.domain.interactor.SearchSuggestedCategoryLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FilterPickCategoryViewModel_Factory implements Factory<FilterPickCategoryViewModel> {
	private final Provider<BundleFactory> bundleFactoryProvider;

	private final Provider<SchedulersFactory> schedulersFactoryProvider;

	private final Provider<ResourceProvider> resourceProvider;

	/**
	 * A provider of a CategoryInteractorProvider. get resolves it once per call, and the view
	 * model receives the resulting object as is.
	 */
	private final Provider<CategoryInteractorProvider> categoryInteractorProvider;

	private final Provider<ApplyFilterNewCategoryInteractor> applyFilterNewCategoryInteractorProvider;

	private final Provider<FilterPickCategoryAnalytics> filterPickCategoryAnalyticsProvider;

	private final Provider<SearchSuggestedCategoryLoader> searchSuggestedCategoryLoaderProvider;

	/**
	 * The only field whose provider, not its resolved value, reaches the view model.
	 */
	private final Provider<SuggestedCategoriesMapper> suggestedCategoriesMapperProvider;

	private final Provider<CategoryListToCategoryItemListMapperFactory> categoryListToCategoryItemListMapperFactoryProvider;

	private FilterPickCategoryViewModel_Factory(Provider<BundleFactory> bundleFactoryProvider,
			Provider<SchedulersFactory> schedulersFactoryProvider,
			Provider<ResourceProvider> resourceProvider,
			Provider<CategoryInteractorProvider> categoryInteractorProvider,
			Provider<ApplyFilterNewCategoryInteractor> applyFilterNewCategoryInteractorProvider,
			Provider<FilterPickCategoryAnalytics> filterPickCategoryAnalyticsProvider,
			Provider<SearchSuggestedCategoryLoader> searchSuggestedCategoryLoaderProvider,
			Provider<SuggestedCategoriesMapper> suggestedCategoriesMapperProvider,
			Provider<CategoryListToCategoryItemListMapperFactory> categoryListToCategoryItemListMapperFactoryProvider) {
		this.bundleFactoryProvider = bundleFactoryProvider;
		this.schedulersFactoryProvider = schedulersFactoryProvider;
		this.resourceProvider = resourceProvider;
		this.categoryInteractorProvider = categoryInteractorProvider;
		this.applyFilterNewCategoryInteractorProvider = applyFilterNewCategoryInteractorProvider;
		this.filterPickCategoryAnalyticsProvider = filterPickCategoryAnalyticsProvider;
		this.searchSuggestedCategoryLoaderProvider = searchSuggestedCategoryLoaderProvider;
		this.suggestedCategoriesMapperProvider = suggestedCategoriesMapperProvider;
		this.categoryListToCategoryItemListMapperFactoryProvider = categoryListToCategoryItemListMapperFactoryProvider;
	}

	@Override 
	public FilterPickCategoryViewModel get() {
		// suggestedCategoriesMapperProvider has no get call here. newInstance accepts it because
		// its parameter type is javax.inject.Provider, and the dagger.internal provider type can
		// be passed as that type.
		return newInstance(bundleFactoryProvider.get(), schedulersFactoryProvider.get(), resourceProvider.get(), categoryInteractorProvider.get(), applyFilterNewCategoryInteractorProvider.get(), filterPickCategoryAnalyticsProvider.get(), searchSuggestedCategoryLoaderProvider.get(), suggestedCategoriesMapperProvider, categoryListToCategoryItemListMapperFactoryProvider.get());
	}

	/**
	 * The parameter order here fixes the order the constructor stores. Renaming or reordering a
	 * parameter must be mirrored in get and newInstance.
	 */
	public static FilterPickCategoryViewModel_Factory create(
			Provider<BundleFactory> bundleFactoryProvider,
			Provider<SchedulersFactory> schedulersFactoryProvider,
			Provider<ResourceProvider> resourceProvider,
			Provider<CategoryInteractorProvider> categoryInteractorProvider,
			Provider<ApplyFilterNewCategoryInteractor> applyFilterNewCategoryInteractorProvider,
			Provider<FilterPickCategoryAnalytics> filterPickCategoryAnalyticsProvider,
			Provider<SearchSuggestedCategoryLoader> searchSuggestedCategoryLoaderProvider,
			Provider<SuggestedCategoriesMapper> suggestedCategoriesMapperProvider,
			Provider<CategoryListToCategoryItemListMapperFactory> categoryListToCategoryItemListMapperFactoryProvider) {
		return new FilterPickCategoryViewModel_Factory(bundleFactoryProvider, schedulersFactoryProvider, resourceProvider, categoryInteractorProvider, applyFilterNewCategoryInteractorProvider, filterPickCategoryAnalyticsProvider, searchSuggestedCategoryLoaderProvider, suggestedCategoriesMapperProvider, categoryListToCategoryItemListMapperFactoryProvider);
	}

	/**
	 * Takes the mapper as a javax.inject.Provider, so direct callers must pass a provider rather
	 * than a mapper instance. javax.inject.Provider has a single get method, so a lambda returning
	 * a fixed mapper is enough.
	 */
	public static FilterPickCategoryViewModel newInstance(
			BundleFactory bundleFactory, SchedulersFactory schedulersFactory,
			ResourceProvider resourceProvider, CategoryInteractorProvider categoryInteractorProvider,
			ApplyFilterNewCategoryInteractor applyFilterNewCategoryInteractor,
			FilterPickCategoryAnalytics filterPickCategoryAnalytics,
			SearchSuggestedCategoryLoader searchSuggestedCategoryLoader,
			javax.inject.Provider<SuggestedCategoriesMapper> suggestedCategoriesMapperProvider,
			CategoryListToCategoryItemListMapperFactory categoryListToCategoryItemListMapperFactory) {
		return new FilterPickCategoryViewModel(bundleFactory, schedulersFactory, resourceProvider, categoryInteractorProvider, applyFilterNewCategoryInteractor, filterPickCategoryAnalytics, searchSuggestedCategoryLoader, suggestedCategoriesMapperProvider, categoryListToCategoryItemListMapperFactory);
	}
}
