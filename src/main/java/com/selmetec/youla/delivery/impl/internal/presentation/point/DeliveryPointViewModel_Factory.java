/*
 * Wires DeliveryPointViewModel for Dagger from six providers: delivery service, current user info,
 * delivery API, schedulers, location manager and A/B config. create captures the providers. Each
 * get pulls one value from every provider and hands them to newInstance, which calls the view
 * model constructor directly. The factory holds no state beyond the providers and caches nothing,
 * so every get yields a new view model.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.delivery.api.DeliveryService;
import com.selmetec.youla.delivery.impl.internal.data.DeliveryApi;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.location.RxLocationManager;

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
public final class DeliveryPointViewModel_Factory implements Factory<DeliveryPointViewModel> {
  private final Provider<DeliveryService> deliveryServiceProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<DeliveryApi> deliveryApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<RxLocationManager> rxLocationManagerProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  // Providers are kept unresolved so that nothing is built until get is called. The parameter
  // order matches create and newInstance.
  private DeliveryPointViewModel_Factory(Provider<DeliveryService> deliveryServiceProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<DeliveryApi> deliveryApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.deliveryServiceProvider = deliveryServiceProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.deliveryApiProvider = deliveryApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.rxLocationManagerProvider = rxLocationManagerProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public DeliveryPointViewModel get() {
    // Every get calls all six providers, so each view model receives whatever those providers
    // return at that moment. The arguments follow the constructor's parameter order.
    return newInstance(deliveryServiceProvider.get(), currentUserInfoProvider.get(), deliveryApiProvider.get(), schedulersFactoryProvider.get(), rxLocationManagerProvider.get(), abConfigProvider.get());
  }

  // Only stores the providers, so a provider that fails shows up on the first get, not here.
  public static DeliveryPointViewModel_Factory create(
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<DeliveryApi> deliveryApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new DeliveryPointViewModel_Factory(deliveryServiceProvider, currentUserInfoProvider, deliveryApiProvider, schedulersFactoryProvider, rxLocationManagerProvider, abConfigProvider);
  }

  // Builds the view model straight from dependencies that are already resolved, with no provider
  // lookup. get routes through here so that construction happens in one place.
  public static DeliveryPointViewModel newInstance(DeliveryService deliveryService,
      CurrentUserInfoProvider currentUserInfoProvider, DeliveryApi deliveryApi,
      SchedulersFactory schedulersFactory, RxLocationManager rxLocationManager,
      AbConfigProvider abConfigProvider) {
    return new DeliveryPointViewModel(deliveryService, currentUserInfoProvider, deliveryApi, schedulersFactory, rxLocationManager, abConfigProvider);
  }
}
