/*
 * Dagger factory for SubscriptionProductClickInteractor. It holds four providers: the filter
 * manager, the search id holder, the carousel repository and the filter params mapper. Each get()
 * resolves them in that order and hands the values to newInstance, which calls the interactor
 * constructor with the same argument order. create and the public constructor are two ways to
 * build the same factory.
 */
package com.selmetec.youla.interactor.product;

import com.selmetec.youla.analitycs.holder.SearchIdHolder;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.features.feed.data.CarouselRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionProductClickInteractor_Factory implements Factory<SubscriptionProductClickInteractor> {
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<SearchIdHolder> searchIdHolderProvider;

  private final Provider<CarouselRepository> carouselRepositoryProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  public SubscriptionProductClickInteractor_Factory(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.searchIdHolderProvider = searchIdHolderProvider;
    this.carouselRepositoryProvider = carouselRepositoryProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
  }

  /**
   * Each call resolves all four providers again and returns a new interactor; the providers decide
   * whether the dependencies are single shared instances.
   */
  @Override
  public SubscriptionProductClickInteractor get() {
    return newInstance(rxFilterManagerProvider.get(), searchIdHolderProvider.get(), carouselRepositoryProvider.get(), filterParamsMapperProvider.get());
  }

  public static SubscriptionProductClickInteractor_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider) {
    return new SubscriptionProductClickInteractor_Factory(rxFilterManagerProvider, searchIdHolderProvider, carouselRepositoryProvider, filterParamsMapperProvider);
  }

  /**
   * Builds the interactor directly from resolved dependencies, so code outside the graph can
   * construct it without providers.
   */
  public static SubscriptionProductClickInteractor newInstance(RxFilterManager rxFilterManager,
      SearchIdHolder searchIdHolder, CarouselRepository carouselRepository,
      FilterParamsMapper filterParamsMapper) {
    return new SubscriptionProductClickInteractor(rxFilterManager, searchIdHolder, carouselRepository, filterParamsMapper);
  }
}
