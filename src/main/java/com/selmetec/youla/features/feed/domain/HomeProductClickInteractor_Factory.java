/*
 * Builds a HomeProductClickInteractor from the filter manager, the offset and search-id holders,
 * the carousel repository, a filter-params mapper, the AnalyticsFactory and a resource provider.
 * get() resolves all seven providers eagerly and in order, then calls the constructor. The scope
 * metadata is empty, so every call yields a new interactor. The qualifier metadata records
 * Carousel as a qualifier used on the dependencies of this binding.
 */
package com.selmetec.youla.features.feed.domain;

import com.selmetec.youla.analytics.SearchIdHolder;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.feed.data.CarouselRepository;
import com.selmetec.youla.features.feed.domain.analytics.OffsetMapHolder;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.Carousel")
@ScopeMetadata
public final class HomeProductClickInteractor_Factory implements Factory<HomeProductClickInteractor> {
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<OffsetMapHolder> offsetMapHolderProvider;

  private final Provider<SearchIdHolder> searchIdHolderProvider;

  /**
   * Compared with the carousel click interactor's factory, this repository and the
   * ResourceProvider are the two extra dependencies.
   */
  private final Provider<CarouselRepository> carouselRepositoryProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  /**
   * Supplies the ResourceProvider passed as the last constructor argument.
   */
  private final Provider<ResourceProvider> resourceProvider2Provider;

  /**
   * Stores the seven providers only; nothing is resolved at construction.
   */
  private HomeProductClickInteractor_Factory(Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider,
      Provider<ResourceProvider> resourceProvider2Provider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.offsetMapHolderProvider = offsetMapHolderProvider;
    this.searchIdHolderProvider = searchIdHolderProvider;
    this.carouselRepositoryProvider = carouselRepositoryProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.resourceProvider2Provider = resourceProvider2Provider;
  }

  @Override
  public HomeProductClickInteractor get() {
    // Arguments are evaluated left to right, so carouselRepositoryProvider runs fourth and
    // resourceProvider2Provider runs last. If any of them throws, the remaining providers are
    // skipped and no interactor exists.
    return newInstance(rxFilterManagerProvider.get(), offsetMapHolderProvider.get(), searchIdHolderProvider.get(), carouselRepositoryProvider.get(), filterParamsMapperProvider.get(), analyticsFactoryProvider.get(), resourceProvider2Provider.get());
  }

  /**
   * Static entry that pairs each provider with its slot, in the same order as the constructor.
   */
  public static HomeProductClickInteractor_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider,
      Provider<ResourceProvider> resourceProvider2Provider) {
    return new HomeProductClickInteractor_Factory(rxFilterManagerProvider, offsetMapHolderProvider, searchIdHolderProvider, carouselRepositoryProvider, filterParamsMapperProvider, analyticsFactoryProvider, resourceProvider2Provider);
  }

  /**
   * The parameter order mirrors the HomeProductClickInteractor constructor, to which the values
   * are passed position for position.
   */
  public static HomeProductClickInteractor newInstance(
      RxFilterManager rxFilterManager, OffsetMapHolder offsetMapHolder,
      SearchIdHolder searchIdHolder, CarouselRepository carouselRepository,
      FilterParamsMapper filterParamsMapper, AnalyticsFactory analyticsFactory,
      ResourceProvider resourceProvider2) {
    return new HomeProductClickInteractor(rxFilterManager, offsetMapHolder, searchIdHolder, carouselRepository, filterParamsMapper, analyticsFactory, resourceProvider2);
  }
}
