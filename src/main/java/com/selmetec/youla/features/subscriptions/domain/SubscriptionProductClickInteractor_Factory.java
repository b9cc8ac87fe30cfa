/*
 * Creates SubscriptionProductClickInteractor objects from four collaborators: a filter manager, a
 * search-id holder, a carousel repository and a filter-params mapper. create stores the four
 * providers. get resolves each one and hands the results to newInstance, which calls the
 * constructor with the same argument order. The qualifier metadata names Carousel, so that
 * qualifier takes part in how these dependencies are matched.
 */
package com.selmetec.youla.features.subscriptions.domain;

import com.selmetec.youla.analytics.SearchIdHolder;
import com.selmetec.youla.features.feed.data.CarouselRepository;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.Carousel")
@DaggerGenerated
public final class SubscriptionProductClickInteractor_Factory implements Factory<SubscriptionProductClickInteractor> {
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<SearchIdHolder> searchIdHolderProvider;

  private final Provider<CarouselRepository> carouselRepositoryProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  private SubscriptionProductClickInteractor_Factory(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.searchIdHolderProvider = searchIdHolderProvider;
    this.carouselRepositoryProvider = carouselRepositoryProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
  }

  @Override
  public SubscriptionProductClickInteractor get() {
    // Arguments are evaluated left to right, so the four providers are read in declaration order
    // just before construction. If any provider throws, no interactor is built and the exception
    // reaches the caller. A fresh interactor results from every call.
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
   * Builds the interactor directly from objects the caller already holds, with no providers
   * involved. It adds no null checks of its own and passes each argument straight to the
   * constructor in the same position.
   */
  public static SubscriptionProductClickInteractor newInstance(RxFilterManager rxFilterManager,
      SearchIdHolder searchIdHolder, CarouselRepository carouselRepository,
      FilterParamsMapper filterParamsMapper) {
    return new SubscriptionProductClickInteractor(rxFilterManager, searchIdHolder, carouselRepository, filterParamsMapper);
  }
}
