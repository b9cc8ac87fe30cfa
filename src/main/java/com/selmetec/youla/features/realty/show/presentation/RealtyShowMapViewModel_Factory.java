/*
 * Builds RealtyShowMapViewModel objects from seven dependencies: the filter and favorite managers,
 * a schedulers factory, product page analytics, the map interactor, the Application and a resource
 * provider. create captures one provider per dependency, and get resolves all seven and hands them
 * to newInstance, which passes them to the view model constructor in the same order. No instance
 * is kept, so every get call yields a new view model.
 */
package com.selmetec.youla.features.realty.show.presentation;

import android.app.Application;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.favorites.api.FavoriteManager;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.features.realty.show.domain.RealtyShowMapInteractor;
import com.selmetec.youla.filters.api.data.RxFilterManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RealtyShowMapViewModel_Factory implements Factory<RealtyShowMapViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get is called.
   */
  private final Provider<RxFilterManager> filterManagerProvider;

  private final Provider<FavoriteManager> favoriteManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<RealtyShowMapInteractor> interactorProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Holds the provider of the ResourceProvider dependency, despite lacking the Provider suffix the
   * other fields carry.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private RealtyShowMapViewModel_Factory(Provider<RxFilterManager> filterManagerProvider,
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<RealtyShowMapInteractor> interactorProvider, Provider<Application> applicationProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.filterManagerProvider = filterManagerProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.productPageAnalyticsProvider = productPageAnalyticsProvider;
    this.interactorProvider = interactorProvider;
    this.applicationProvider = applicationProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public RealtyShowMapViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order; if
    // one throws, the earlier ones have already been resolved and no view model is built.
    return newInstance(filterManagerProvider.get(), favoriteManagerProvider.get(), schedulersFactoryProvider.get(), productPageAnalyticsProvider.get(), interactorProvider.get(), applicationProvider.get(), resourceProvider.get());
  }

  public static RealtyShowMapViewModel_Factory create(
      Provider<RxFilterManager> filterManagerProvider,
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<RealtyShowMapInteractor> interactorProvider, Provider<Application> applicationProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new RealtyShowMapViewModel_Factory(filterManagerProvider, favoriteManagerProvider, schedulersFactoryProvider, productPageAnalyticsProvider, interactorProvider, applicationProvider, resourceProvider);
  }

  /**
   * Arguments go to the constructor by position, so any reordering of the view model constructor's
   * parameters needs the same change here and in get.
   */
  public static RealtyShowMapViewModel newInstance(RxFilterManager filterManager,
      FavoriteManager favoriteManager, SchedulersFactory schedulersFactory,
      ProductPageAnalytics productPageAnalytics, RealtyShowMapInteractor interactor,
      Application application, ResourceProvider resourceProvider) {
    return new RealtyShowMapViewModel(filterManager, favoriteManager, schedulersFactory, productPageAnalytics, interactor, application, resourceProvider);
  }
}
