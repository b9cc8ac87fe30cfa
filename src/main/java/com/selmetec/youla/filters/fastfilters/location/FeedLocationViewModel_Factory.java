/*
 * Builds FeedLocationViewModel for Dagger from eight Providers: filter manager, session location,
 * geocoder, schedulers, address mapper, resources, fast-filter item generator and analytics. The
 * constructor and create() store the providers. The get() method resolves every provider and
 * passes the values, in the same order, to newInstance, which calls the view model's constructor.
 * Each of the eight dependency types is different, so a misordered argument fails to compile
 * instead of silently swapping dependencies.
 */
package com.selmetec.youla.filters.fastfilters.location;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.data.provider.SessionLocationProvider;
import com.selmetec.youla.filters.domain.analytic.FastFiltersAnalytics;
import com.selmetec.youla.filters.api.presentation.FastFiltersItemGenerator;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.geo.domain.mapper.AddressMapper;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each Provider field matches one constructor parameter of FeedLocationViewModel. Adding or
 * removing a dependency means changing the fields, both constructors' parameter lists and the
 * get() call together.
 */
public final class FeedLocationViewModel_Factory implements Factory<FeedLocationViewModel> {
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<SessionLocationProvider> sessionLocationProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AddressMapper> addressMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FastFiltersItemGenerator> fastFiltersItemGeneratorProvider;

  private final Provider<FastFiltersAnalytics> filtersAnalyticsProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory never triggers
   * creation of the dependencies.
   */
  public FeedLocationViewModel_Factory(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<SessionLocationProvider> sessionLocationProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FastFiltersItemGenerator> fastFiltersItemGeneratorProvider,
      Provider<FastFiltersAnalytics> filtersAnalyticsProvider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.sessionLocationProvider = sessionLocationProvider;
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.resourceProvider = resourceProvider;
    this.fastFiltersItemGeneratorProvider = fastFiltersItemGeneratorProvider;
    this.filtersAnalyticsProvider = filtersAnalyticsProvider;
  }

  @Override
  public FeedLocationViewModel get() {
    // All eight providers are resolved eagerly, left to right, on every call, even if the view
    // model uses some of them later or not at all. A provider that throws aborts the whole
    // construction.
    return newInstance(rxFilterManagerProvider.get(), sessionLocationProvider.get(), geoCoderInteractorProvider.get(), schedulersFactoryProvider.get(), addressMapperProvider.get(), resourceProvider.get(), fastFiltersItemGeneratorProvider.get(), filtersAnalyticsProvider.get());
  }

  /**
   * Does the same as the public constructor, as a static entry point for wiring the factory into a
   * component.
   */
  public static FeedLocationViewModel_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<SessionLocationProvider> sessionLocationProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AddressMapper> addressMapperProvider, Provider<ResourceProvider> resourceProvider,
      Provider<FastFiltersItemGenerator> fastFiltersItemGeneratorProvider,
      Provider<FastFiltersAnalytics> filtersAnalyticsProvider) {
    return new FeedLocationViewModel_Factory(rxFilterManagerProvider, sessionLocationProvider, geoCoderInteractorProvider, schedulersFactoryProvider, addressMapperProvider, resourceProvider, fastFiltersItemGeneratorProvider, filtersAnalyticsProvider);
  }

  /**
   * Skips the providers and takes ready instances, so a caller that already holds all eight
   * dependencies can build the view model directly. The parameter order must match
   * FeedLocationViewModel's constructor.
   */
  public static FeedLocationViewModel newInstance(RxFilterManager rxFilterManager,
      SessionLocationProvider sessionLocationProvider,
      GeoCoderInteractor geoCoderInteractor, SchedulersFactory schedulersFactory,
      AddressMapper addressMapper, ResourceProvider resourceProvider,
      FastFiltersItemGenerator fastFiltersItemGenerator,
      FastFiltersAnalytics filtersAnalytics) {
    return new FeedLocationViewModel(rxFilterManager, sessionLocationProvider, geoCoderInteractor, schedulersFactory, addressMapper, resourceProvider, fastFiltersItemGenerator, filtersAnalytics);
  }
}
