/*
 * Assembles DeliveryPointViewModel objects for Dagger from six providers, covering the delivery
 * service, account manager, location manager, marker creator, delivery API and scheduler factory.
 * The constructor and the static create method only store the providers. The get method resolves
 * them in constructor order and passes the results to newInstance. newInstance is the only place
 * here that calls the DeliveryPointViewModel constructor.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.map.MarkerCreator;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.DeliveryApi;
import com.selmetec.youla.services.DeliveryService;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryPointViewModel_Factory implements Factory<DeliveryPointViewModel> {
  private final Provider<DeliveryService> deliveryServiceProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  /**
   * Holds a Provider of MarkerCreator, although the field and parameter are named markerBuilder.
   * That name is used unchanged through create, the constructor and newInstance.
   */
  private final Provider<MarkerCreator> markerBuilderProvider;

  private final Provider<DeliveryApi> deliveryApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public DeliveryPointViewModel_Factory(Provider<DeliveryService> deliveryServiceProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<MarkerCreator> markerBuilderProvider,
      Provider<DeliveryApi> deliveryApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.deliveryServiceProvider = deliveryServiceProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.markerBuilderProvider = markerBuilderProvider;
    this.deliveryApiProvider = deliveryApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public DeliveryPointViewModel get() {
    // Each call resolves all six providers again and returns a new view model. A fault in any
    // provider, such as the location manager, surfaces here at get time rather than when the
    // factory is created.
    return newInstance(deliveryServiceProvider.get(), accountManagerProvider.get(), locationManagerProvider.get(), markerBuilderProvider.get(), deliveryApiProvider.get(), schedulersFactoryProvider.get());
  }

  public static DeliveryPointViewModel_Factory create(
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<MarkerCreator> markerBuilderProvider, Provider<DeliveryApi> deliveryApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new DeliveryPointViewModel_Factory(deliveryServiceProvider, accountManagerProvider, locationManagerProvider, markerBuilderProvider, deliveryApiProvider, schedulersFactoryProvider);
  }

  /**
   * The six parameter types are all distinct, so a change to the order of the
   * DeliveryPointViewModel constructor fails to compile here rather than mixing up dependencies.
   */
  public static DeliveryPointViewModel newInstance(DeliveryService deliveryService,
      YAccountManager accountManager, RxLocationManager locationManager,
      MarkerCreator markerBuilder, DeliveryApi deliveryApi, SchedulersFactory schedulersFactory) {
    return new DeliveryPointViewModel(deliveryService, accountManager, locationManager, markerBuilder, deliveryApi, schedulersFactory);
  }
}
