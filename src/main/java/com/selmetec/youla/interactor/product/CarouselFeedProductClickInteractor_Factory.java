/*
 * Builds a CarouselFeedProductClickInteractor for Dagger each time get() is called. get() first
 * calls all five stored providers and then passes the values they return to newInstance(), which
 * calls the constructor. Unlike a factory that passes providers through, here the interactor gets
 * fixed dependency objects taken at the moment it is built. create() and the constructor only
 * store the providers.
 */
package com.selmetec.youla.interactor.product;

import com.selmetec.youla.analitycs.holder.OffsetMapHolder;
import com.selmetec.youla.analitycs.holder.SearchIdHolder;
import com.selmetec.youla.feed.impl.AnalyticsFactory;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so repeated get() calls build separate interactors. Whether they share
 * dependencies depends only on what each provider returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarouselFeedProductClickInteractor_Factory implements Factory<CarouselFeedProductClickInteractor> {
  /**
   * Each of these five providers is called once on every get().
   */
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<OffsetMapHolder> offsetMapHolderProvider;

  private final Provider<SearchIdHolder> searchIdHolderProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  public CarouselFeedProductClickInteractor_Factory(Provider<RxFilterManager> rxFilterManagerProvider,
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

  /**
   * Java evaluates the arguments from left to right, so the providers are called in field order:
   * filter manager, offset map, search id, params mapper, analytics. If one of them throws, the
   * later ones are not called and no interactor is built.
   */
  @Override
  public CarouselFeedProductClickInteractor get() {
    return newInstance(rxFilterManagerProvider.get(), offsetMapHolderProvider.get(), searchIdHolderProvider.get(), filterParamsMapperProvider.get(), analyticsFactoryProvider.get());
  }

  public static CarouselFeedProductClickInteractor_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    return new CarouselFeedProductClickInteractor_Factory(rxFilterManagerProvider, offsetMapHolderProvider, searchIdHolderProvider, filterParamsMapperProvider, analyticsFactoryProvider);
  }

  /**
   * Takes already resolved objects, so tests can pass fakes directly. The argument order must
   * match the interactor constructor.
   */
  public static CarouselFeedProductClickInteractor newInstance(RxFilterManager rxFilterManager,
      OffsetMapHolder offsetMapHolder, SearchIdHolder searchIdHolder,
      FilterParamsMapper filterParamsMapper, AnalyticsFactory analyticsFactory) {
    return new CarouselFeedProductClickInteractor(rxFilterManager, offsetMapHolder, searchIdHolder, filterParamsMapper, analyticsFactory);
  }
}
