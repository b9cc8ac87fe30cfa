/*
 * Creates HomeProductClickInteractor objects for Dagger from six providers covering filter state,
 * analytics holders for offsets, search ids and loading times, carousel data and an analytics
 * factory. The constructor and the static create method only store the providers. Each get call
 * resolves all six providers at that moment and passes them, in a fixed order, to a new
 * interactor. As a result every get call returns a separate instance, while the holders and
 * repository it receives are shared only if their bindings make them so.
 */
package com.selmetec.youla.interactor.product;

import com.selmetec.youla.analitycs.holder.LoadingTimeHolder;
import com.selmetec.youla.analitycs.holder.OffsetMapHolder;
import com.selmetec.youla.analitycs.holder.SearchIdHolder;
import com.selmetec.youla.feed.impl.AnalyticsFactory;
import com.selmetec.youla.filters.RxFilterManager;
import com.selmetec.youla.features.feed.data.CarouselRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeProductClickInteractor_Factory implements Factory<HomeProductClickInteractor> {
  /**
   * Providers are kept unresolved, so building the factory never triggers creation of any holder
   * or repository.
   */
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<OffsetMapHolder> offsetMapHolderProvider;

  private final Provider<SearchIdHolder> searchIdHolderProvider;

  private final Provider<LoadingTimeHolder> loadingTimeHolderProvider;

  private final Provider<CarouselRepository> carouselRepositoryProvider;

  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  public HomeProductClickInteractor_Factory(Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<LoadingTimeHolder> loadingTimeHolderProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.offsetMapHolderProvider = offsetMapHolderProvider;
    this.searchIdHolderProvider = searchIdHolderProvider;
    this.loadingTimeHolderProvider = loadingTimeHolderProvider;
    this.carouselRepositoryProvider = carouselRepositoryProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  @Override
  public HomeProductClickInteractor get() {
    // Argument order must stay filter manager, offset map holder, search id holder, loading time
    // holder, carousel repository, analytics factory to match the interactor constructor.
    return new HomeProductClickInteractor(rxFilterManagerProvider.get(), offsetMapHolderProvider.get(), searchIdHolderProvider.get(), loadingTimeHolderProvider.get(), carouselRepositoryProvider.get(), analyticsFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, used by Dagger's component code to obtain the factory.
   */
  public static HomeProductClickInteractor_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<LoadingTimeHolder> loadingTimeHolderProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    return new HomeProductClickInteractor_Factory(rxFilterManagerProvider, offsetMapHolderProvider, searchIdHolderProvider, loadingTimeHolderProvider, carouselRepositoryProvider, analyticsFactoryProvider);
  }
}
