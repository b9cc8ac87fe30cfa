/*
 * Builds an AddLocationViewModel from a geocoder interactor, a schedulers factory and a resource
 * provider. get pulls one value from each provider and passes them to newInstance, which calls the
 * constructor. create wraps the three providers.
 */
package com.selmetec.youla.choose_location.presentation.add_location;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddLocationViewModel_Factory implements Factory<AddLocationViewModel> {
  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  // Private; create is the entry point.
  private AddLocationViewModel_Factory(Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  // Providers are read on every call, in constructor-argument order. Each get therefore returns a
  // new view model, though the dependencies it receives may be shared if their providers are
  // scoped.
  @Override
  public AddLocationViewModel get() {
    return newInstance(geoCoderInteractorProvider.get(), schedulersFactoryProvider.get(), resourceProviderProvider.get());
  }

  public static AddLocationViewModel_Factory create(Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new AddLocationViewModel_Factory(geoCoderInteractorProvider, schedulersFactoryProvider, resourceProviderProvider);
  }

  // Usable without providers, for example to build the view model by hand from ready dependencies.
  public static AddLocationViewModel newInstance(GeoCoderInteractor geoCoderInteractor,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider) {
    return new AddLocationViewModel(geoCoderInteractor, schedulersFactory, resourceProvider);
  }
}
