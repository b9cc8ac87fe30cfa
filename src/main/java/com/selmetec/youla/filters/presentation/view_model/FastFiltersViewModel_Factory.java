/*
 * Builds FastFiltersViewModel for Dagger from eight Providers: resources, filter manager, preset
 * filters, filter-item mapper factory, cost formatter, analytics, schedulers and category
 * interactor. The constructor and create() only store the providers. The get() method resolves
 * them and passes the values to newInstance in the constructor's parameter order. Because every
 * parameter type differs, a reordering mistake shows up as a compile error.
 */
package com.selmetec.youla.filters.presentation.view_model;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.domain.analytic.FastFiltersAnalytics;
import com.selmetec.youla.filters.domain.interactor.PresetFilterManager;
import com.selmetec.youla.impl.internal.domain.mapper.FilterItemsMapperFactory;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds the Provider for one view-model constructor parameter. Field order, constructor
 * order and the argument order in get() and newInstance are kept the same.
 */
public final class FastFiltersViewModel_Factory implements Factory<FastFiltersViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<PresetFilterManager> presetFilterManagerProvider;

  private final Provider<FilterItemsMapperFactory> filterItemsMapperFactoryProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<FastFiltersAnalytics> fastFiltersAnalyticsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  /**
   * Resolves nothing here. Dependencies are only created when get() is called.
   */
  public FastFiltersViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider,
      Provider<FilterItemsMapperFactory> filterItemsMapperFactoryProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<FastFiltersAnalytics> fastFiltersAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    this.resourceProvider = resourceProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.presetFilterManagerProvider = presetFilterManagerProvider;
    this.filterItemsMapperFactoryProvider = filterItemsMapperFactoryProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.fastFiltersAnalyticsProvider = fastFiltersAnalyticsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
  }

  @Override
  public FastFiltersViewModel get() {
    // Calls get() on all eight providers in order every time, so each new view model receives
    // freshly resolved dependencies. Any scoping applied in the component decides whether they are
    // shared.
    return newInstance(resourceProvider.get(), rxFilterManagerProvider.get(), presetFilterManagerProvider.get(), filterItemsMapperFactoryProvider.get(), costFormatterProvider.get(), fastFiltersAnalyticsProvider.get(), schedulersFactoryProvider.get(), categoryInteractorProvider.get());
  }

  /**
   * Does the same as the constructor, as a static method for use by a component.
   */
  public static FastFiltersViewModel_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider,
      Provider<FilterItemsMapperFactory> filterItemsMapperFactoryProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<FastFiltersAnalytics> fastFiltersAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    return new FastFiltersViewModel_Factory(resourceProvider, rxFilterManagerProvider, presetFilterManagerProvider, filterItemsMapperFactoryProvider, costFormatterProvider, fastFiltersAnalyticsProvider, schedulersFactoryProvider, categoryInteractorProvider);
  }

  /**
   * Bypasses the providers entirely and takes concrete instances. The argument order must stay
   * aligned with FastFiltersViewModel's constructor.
   */
  public static FastFiltersViewModel newInstance(ResourceProvider resourceProvider,
      RxFilterManager rxFilterManager, PresetFilterManager presetFilterManager,
      FilterItemsMapperFactory filterItemsMapperFactory, CostFormatter costFormatter,
      FastFiltersAnalytics fastFiltersAnalytics, SchedulersFactory schedulersFactory,
      CategoryInteractor categoryInteractor) {
    return new FastFiltersViewModel(resourceProvider, rxFilterManager, presetFilterManager, filterItemsMapperFactory, costFormatter, fastFiltersAnalytics, schedulersFactory, categoryInteractor);
  }
}
