/*
 * Builds FilterViewModel instances from thirteen providers, the largest set among these factories.
 * create stores the providers once, and get resolves every one of them on each call and passes the
 * values to newInstance. newInstance only calls the view model constructor, so it can also be used
 * directly with ready-made instances. No value is cached here: every get yields a separate view
 * model, which shares collaborators only when the providers return shared instances.
 */
package com.selmetec.youla.impl.internal.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.filters.api.domain.SearchCountInteractor;
import com.selmetec.youla.impl.internal.data.mapper.FieldToFilterFieldListMapper;
import com.selmetec.youla.impl.internal.domain.PresetFilterManagerImpl;
import com.selmetec.youla.impl.internal.domain.analytic.FilterAnalytics;
import com.selmetec.youla.impl.internal.domain.interactor.FilterInteractor;
import com.selmetec.youla.impl.internal.domain.interactor.FilterValidationInteractor;
import com.selmetec.youla.impl.internal.domain.mapper.FilterToAdapterItemsMapper;
import com.selmetec.youla.impl.internal.domain.model.FilterResources;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
	private final Provider<FilterToAdapterItemsMapper> filterToAdapterItemsMapperProvider;

	private final Provider<FieldToFilterFieldListMapper> fieldToFilterFieldListMapperProvider;

	private final Provider<FilterValidationInteractor> filterValidationInteractorProvider;

	private final Provider<CategoryInteractor> categoryInteractorProvider;

	/**
	 * Typed to the concrete PresetFilterManagerImpl, so the view model receives exactly that
	 * class. Changing it means changing this field, create, get, newInstance and the view model
	 * constructor together.
	 */
	private final Provider<PresetFilterManagerImpl> presetFilterManagerProvider;

	private final Provider<SchedulersFactory> schedulersFactoryProvider;

	private final Provider<FilterInteractor> filterInteractorProvider;

	private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

	private final Provider<FilterAnalytics> filterAnalyticsProvider;

	private final Provider<FilterResources> filterResourcesProvider;

	/**
	 * Named without the Provider suffix, like abConfigProvider, but it is still a provider that
	 * get resolves.
	 */
	private final Provider<ResourceProvider> resourceProvider;

	private final Provider<AbConfigProvider> abConfigProvider;

	private final Provider<SearchCountInteractor> searchCountInteractorProvider;

	/**
	 * Private, so construction goes through create. The thirteen assignments only store providers
	 * and resolve none, so creating the factory never builds a dependency.
	 */
	private FilterViewModel_Factory(Provider<FilterToAdapterItemsMapper> filterToAdapterItemsMapperProvider,
			Provider<FieldToFilterFieldListMapper> fieldToFilterFieldListMapperProvider,
			Provider<FilterValidationInteractor> filterValidationInteractorProvider,
			Provider<CategoryInteractor> categoryInteractorProvider,
			Provider<PresetFilterManagerImpl> presetFilterManagerProvider,
			Provider<SchedulersFactory> schedulersFactoryProvider,
			Provider<FilterInteractor> filterInteractorProvider,
			Provider<GeoCoderInteractor> geoCoderInteractorProvider,
			Provider<FilterAnalytics> filterAnalyticsProvider,
			Provider<FilterResources> filterResourcesProvider,
			Provider<ResourceProvider> resourceProvider,
			Provider<AbConfigProvider> abConfigProvider,
			Provider<SearchCountInteractor> searchCountInteractorProvider) {
		this.filterToAdapterItemsMapperProvider = filterToAdapterItemsMapperProvider;
		this.fieldToFilterFieldListMapperProvider = fieldToFilterFieldListMapperProvider;
		this.filterValidationInteractorProvider = filterValidationInteractorProvider;
		this.categoryInteractorProvider = categoryInteractorProvider;
		this.presetFilterManagerProvider = presetFilterManagerProvider;
		this.schedulersFactoryProvider = schedulersFactoryProvider;
		this.filterInteractorProvider = filterInteractorProvider;
		this.geoCoderInteractorProvider = geoCoderInteractorProvider;
		this.filterAnalyticsProvider = filterAnalyticsProvider;
		this.filterResourcesProvider = filterResourcesProvider;
		this.resourceProvider = resourceProvider;
		this.abConfigProvider = abConfigProvider;
		this.searchCountInteractorProvider = searchCountInteractorProvider;
	}

	@Override 
	public FilterViewModel get() {
		// Resolves the providers in declaration order. A provider that throws stops the chain
		// before any later provider is asked and before the view model is built.
		return newInstance(filterToAdapterItemsMapperProvider.get(), fieldToFilterFieldListMapperProvider.get(), filterValidationInteractorProvider.get(), categoryInteractorProvider.get(), presetFilterManagerProvider.get(), schedulersFactoryProvider.get(), filterInteractorProvider.get(), geoCoderInteractorProvider.get(), filterAnalyticsProvider.get(), filterResourcesProvider.get(), resourceProvider.get(), abConfigProvider.get(), searchCountInteractorProvider.get());
	}

	/**
	 * The parameter list must stay in step with the fields, the constructor, get and newInstance.
	 * All thirteen types differ, so a mismatch in order fails to compile rather than silently
	 * swapping values.
	 */
	public static FilterViewModel_Factory create(
			Provider<FilterToAdapterItemsMapper> filterToAdapterItemsMapperProvider,
			Provider<FieldToFilterFieldListMapper> fieldToFilterFieldListMapperProvider,
			Provider<FilterValidationInteractor> filterValidationInteractorProvider,
			Provider<CategoryInteractor> categoryInteractorProvider,
			Provider<PresetFilterManagerImpl> presetFilterManagerProvider,
			Provider<SchedulersFactory> schedulersFactoryProvider,
			Provider<FilterInteractor> filterInteractorProvider,
			Provider<GeoCoderInteractor> geoCoderInteractorProvider,
			Provider<FilterAnalytics> filterAnalyticsProvider,
			Provider<FilterResources> filterResourcesProvider,
			Provider<ResourceProvider> resourceProvider,
			Provider<AbConfigProvider> abConfigProvider,
			Provider<SearchCountInteractor> searchCountInteractorProvider) {
		return new FilterViewModel_Factory(filterToAdapterItemsMapperProvider, fieldToFilterFieldListMapperProvider, filterValidationInteractorProvider, categoryInteractorProvider, presetFilterManagerProvider, schedulersFactoryProvider, filterInteractorProvider, geoCoderInteractorProvider, filterAnalyticsProvider, filterResourcesProvider, resourceProvider, abConfigProvider, searchCountInteractorProvider);
	}

	/**
	 * Useful for building a FilterViewModel by hand, for example in tests, because it needs only
	 * values and touches no provider.
	 */
	public static FilterViewModel newInstance(
			FilterToAdapterItemsMapper filterToAdapterItemsMapper,
			FieldToFilterFieldListMapper fieldToFilterFieldListMapper,
			FilterValidationInteractor filterValidationInteractor,
			CategoryInteractor categoryInteractor, PresetFilterManagerImpl presetFilterManager,
			SchedulersFactory schedulersFactory, FilterInteractor filterInteractor,
			GeoCoderInteractor geoCoderInteractor, FilterAnalytics filterAnalytics,
			FilterResources filterResources, ResourceProvider resourceProvider,
			AbConfigProvider abConfigProvider, SearchCountInteractor searchCountInteractor) {
		return new FilterViewModel(filterToAdapterItemsMapper, fieldToFilterFieldListMapper, filterValidationInteractor, categoryInteractor, presetFilterManager, schedulersFactory, filterInteractor, geoCoderInteractor, filterAnalytics, filterResources, resourceProvider, abConfigProvider, searchCountInteractor);
	}
}
