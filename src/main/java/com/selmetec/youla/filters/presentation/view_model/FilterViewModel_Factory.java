/*
 * Builds FilterViewModel instances from thirteen providers that cover list mappers, filter
 * validation and filter interactors, category and geocoding access, preset filters, analytics,
 * resources, A/B configuration, scheduling and search counts. get resolves each provider once per
 * call and passes the thirteen values in a fixed order to newInstance, which calls the
 * FilterViewModel constructor. create builds the factory the same way the constructor does. The
 * factory holds no state beyond these final provider fields, so every view model is assembled only
 * from what the providers return at that moment.
 */
package com.selmetec.youla.filters.presentation.view_model;

import com.selmetec.youla.filters.data.mapper.FieldToFilterFieldListMapper;
import com.selmetec.youla.filters.domain.FilterAnalytics;
import com.selmetec.youla.filters.domain.interactor.FilterInteractor;
import com.selmetec.youla.filters.domain.interactor.FilterValidationInteractor;
import com.selmetec.youla.filters.domain.interactor.PresetFilterManager;
import com.selmetec.youla.filters.domain.interactor.SearchCountInteractor;
import com.selmetec.youla.filters.domain.mapper.FilterToAdapterItemsMapper;
import com.selmetec.youla.filters.domain.model.FilterResources;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  /**
   * The fields follow the same order as the constructor and newInstance parameters, which makes
   * the positional forwarding in get easy to check against the FilterViewModel constructor.
   */
  private final Provider<FilterToAdapterItemsMapper> filterToAdapterItemsMapperProvider;

  private final Provider<FieldToFilterFieldListMapper> fieldToFilterFieldListMapperProvider;

  private final Provider<FilterValidationInteractor> filterValidationInteractorProvider;

  /**
   * This provider supplies a CategoryInteractor directly. FilterPickCategoryViewModel_Factory
   * instead receives a CategoryInteractorProvider wrapper.
   */
  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<PresetFilterManager> presetFilterManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<FilterInteractor> filterInteractorProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  private final Provider<FilterAnalytics> filterAnalyticsProvider;

  private final Provider<FilterResources> filterResourcesProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * This holds a Provider of AbConfigProvider, so its get yields the AbConfigProvider object
   * itself and not a configuration value.
   */
  private final Provider<AbConfigProvider> abConfigProviderProvider;

  /**
   * BaseFilterDialogViewModel_Factory also asks for a SearchCountInteractor. Whether both view
   * models share one instance depends on how that type is bound, not on either factory.
   */
  private final Provider<SearchCountInteractor> searchCountInteractorProvider;

  /**
   * Providers are stored without null checks. A null provider fails only when get calls it, not
   * when the factory is built.
   */
  public FilterViewModel_Factory(
      Provider<FilterToAdapterItemsMapper> filterToAdapterItemsMapperProvider,
      Provider<FieldToFilterFieldListMapper> fieldToFilterFieldListMapperProvider,
      Provider<FilterValidationInteractor> filterValidationInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<FilterAnalytics> filterAnalyticsProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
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
    this.resourceProviderProvider = resourceProviderProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
    this.searchCountInteractorProvider = searchCountInteractorProvider;
  }

  /**
   * Calling get twice calls each of the thirteen providers twice, 26 provider calls in all, and
   * yields two distinct FilterViewModel objects.
   */
  @Override
  public FilterViewModel get() {
    // Resolution runs left to right. If a later provider throws, the earlier ones have already
    // been called, and no view model is returned.
    return newInstance(filterToAdapterItemsMapperProvider.get(), fieldToFilterFieldListMapperProvider.get(), filterValidationInteractorProvider.get(), categoryInteractorProvider.get(), presetFilterManagerProvider.get(), schedulersFactoryProvider.get(), filterInteractorProvider.get(), geoCoderInteractorProvider.get(), filterAnalyticsProvider.get(), filterResourcesProvider.get(), resourceProviderProvider.get(), abConfigProviderProvider.get(), searchCountInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order, so callers can build a
   * factory from providers without calling new.
   */
  public static FilterViewModel_Factory create(
      Provider<FilterToAdapterItemsMapper> filterToAdapterItemsMapperProvider,
      Provider<FieldToFilterFieldListMapper> fieldToFilterFieldListMapperProvider,
      Provider<FilterValidationInteractor> filterValidationInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<FilterAnalytics> filterAnalyticsProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<SearchCountInteractor> searchCountInteractorProvider) {
    return new FilterViewModel_Factory(filterToAdapterItemsMapperProvider, fieldToFilterFieldListMapperProvider, filterValidationInteractorProvider, categoryInteractorProvider, presetFilterManagerProvider, schedulersFactoryProvider, filterInteractorProvider, geoCoderInteractorProvider, filterAnalyticsProvider, filterResourcesProvider, resourceProviderProvider, abConfigProviderProvider, searchCountInteractorProvider);
  }

  /**
   * Lets a FilterViewModel be built from values already at hand, bypassing the providers. All
   * thirteen parameter types are distinct, so reordering them without matching the constructor
   * fails to compile instead of swapping arguments.
   */
  public static FilterViewModel newInstance(FilterToAdapterItemsMapper filterToAdapterItemsMapper,
      FieldToFilterFieldListMapper fieldToFilterFieldListMapper,
      FilterValidationInteractor filterValidationInteractor,
      CategoryInteractor categoryInteractor, PresetFilterManager presetFilterManager,
      SchedulersFactory schedulersFactory, FilterInteractor filterInteractor,
      GeoCoderInteractor geoCoderInteractor, FilterAnalytics filterAnalytics,
      FilterResources filterResources, ResourceProvider resourceProvider,
      AbConfigProvider abConfigProvider, SearchCountInteractor searchCountInteractor) {
    return new FilterViewModel(filterToAdapterItemsMapper, fieldToFilterFieldListMapper, filterValidationInteractor, categoryInteractor, presetFilterManager, schedulersFactory, filterInteractor, geoCoderInteractor, filterAnalytics, filterResources, resourceProvider, abConfigProvider, searchCountInteractor);
  }
}
