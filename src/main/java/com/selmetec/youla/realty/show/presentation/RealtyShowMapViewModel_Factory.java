/*
 * Builds RealtyShowMapViewModel for Dagger from seven providers: the filter and favourite
 * managers, schedulers, product-page analytics, the map interactor, the Application and a resource
 * provider. The constructor stores the providers. Each get() draws one value from every provider,
 * and newInstance forwards them to the view-model constructor in that exact order. No scope is
 * declared, so every get() produces a separate view model instance.
 */
package com.selmetec.youla.realty.show.presentation;

import android.app.Application;

import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.realty.show.domain.RealtyShowMapInteractor;
import com.selmetec.youla.favorites.api.FavoriteManager;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealtyShowMapViewModel_Factory implements Factory<RealtyShowMapViewModel> {
  private final Provider<RxFilterManager> filterManagerProvider;

  // Supplies the FavoriteManager; like every provider here, it is queried once per get().
  private final Provider<FavoriteManager> favoriteManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ProductPageAnalytics> analyticsProvider;

  // Resolved in get() like the other providers, so a new RealtyShowMapInteractor is obtained for
  // each view model if its binding is unscoped.
  private final Provider<RealtyShowMapInteractor> interactorProvider;

  private final Provider<Application> applicationProvider;

  // Despite its name, this field is a Provider whose get() yields the ResourceProvider passed to
  // the view model.
  private final Provider<ResourceProvider> resourceProvider;

  public RealtyShowMapViewModel_Factory(Provider<RxFilterManager> filterManagerProvider,
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductPageAnalytics> analyticsProvider,
      Provider<RealtyShowMapInteractor> interactorProvider,
      Provider<Application> applicationProvider, Provider<ResourceProvider> resourceProvider) {
    this.filterManagerProvider = filterManagerProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.interactorProvider = interactorProvider;
    this.applicationProvider = applicationProvider;
    this.resourceProvider = resourceProvider;
  }

  // Argument order follows the constructor: filter manager, favourites, schedulers, analytics,
  // interactor, application, resources. Every type differs, so swapping two arguments would fail
  // to compile rather than silently miswire.
  @Override
  public RealtyShowMapViewModel get() {
    return newInstance(filterManagerProvider.get(), favoriteManagerProvider.get(), schedulersFactoryProvider.get(), analyticsProvider.get(), interactorProvider.get(), applicationProvider.get(), resourceProvider.get());
  }

  public static RealtyShowMapViewModel_Factory create(Provider<RxFilterManager> filterManagerProvider,
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductPageAnalytics> analyticsProvider,
      Provider<RealtyShowMapInteractor> interactorProvider,
      Provider<Application> applicationProvider, Provider<ResourceProvider> resourceProvider) {
    return new RealtyShowMapViewModel_Factory(filterManagerProvider, favoriteManagerProvider, schedulersFactoryProvider, analyticsProvider, interactorProvider, applicationProvider, resourceProvider);
  }

  // Builds the view model directly from already resolved dependencies, bypassing the providers.
  public static RealtyShowMapViewModel newInstance(RxFilterManager filterManager,
      FavoriteManager favoriteManager, SchedulersFactory schedulersFactory,
      ProductPageAnalytics analytics, RealtyShowMapInteractor interactor, Application application,
      ResourceProvider resourceProvider) {
    return new RealtyShowMapViewModel(filterManager, favoriteManager, schedulersFactory, analytics, interactor, application, resourceProvider);
  }
}
