/*
 * Builds a CarouselFeedProductClickInteractor from the filter manager, the offset and search-id
 * holders, a filter-params mapper and the AnalyticsFactory. Unlike the analytics factory, get()
 * resolves every dependency eagerly, left to right, before the interactor is constructed. The
 * scope metadata is empty, so each get() makes a new interactor.
 */
package com.selmetec.youla.features.feed.domain;

import com.selmetec.youla.analytics.SearchIdHolder;
import com.selmetec.youla.features.feed.domain.analytics.OffsetMapHolder;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CarouselFeedProductClickInteractor_Factory implements Factory<CarouselFeedProductClickInteractor> {
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<OffsetMapHolder> offsetMapHolderProvider;

  private final Provider<SearchIdHolder> searchIdHolderProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  /**
   * Resolved to an AnalyticsFactory instance that is passed last to the constructor.
   */
  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  /**
   * Only stores the five providers; none is resolved until get().
   */
  private CarouselFeedProductClickInteractor_Factory(Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.offsetMapHolderProvider = offsetMapHolderProvider;
    this.searchIdHolderProvider = searchIdHolderProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  @Override
  public CarouselFeedProductClickInteractor get() {
    // Java evaluates arguments left to right, so the providers run in field order: filter manager,
    // offset holder, search id, mapper, analytics. If one throws, the later ones are not called
    // and no interactor is built.
    return newInstance(rxFilterManagerProvider.get(), offsetMapHolderProvider.get(), searchIdHolderProvider.get(), filterParamsMapperProvider.get(), analyticsFactoryProvider.get());
  }

  /**
   * Static entry that keeps the providers for repeated get() calls without resolving any of them.
   */
  public static CarouselFeedProductClickInteractor_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    return new CarouselFeedProductClickInteractor_Factory(rxFilterManagerProvider, offsetMapHolderProvider, searchIdHolderProvider, filterParamsMapperProvider, analyticsFactoryProvider);
  }

  /**
   * The parameter order must follow the interactor's constructor, because values are passed
   * through position for position.
   */
  public static CarouselFeedProductClickInteractor newInstance(
      RxFilterManager rxFilterManager, OffsetMapHolder offsetMapHolder,
      SearchIdHolder searchIdHolder, FilterParamsMapper filterParamsMapper,
      AnalyticsFactory analyticsFactory) {
    return new CarouselFeedProductClickInteractor(rxFilterManager, offsetMapHolder, searchIdHolder, filterParamsMapper, analyticsFactory);
  }
}
