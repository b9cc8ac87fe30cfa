/*
 * Supplies DeliveryCheckAddressInteractor objects to Dagger: the factory stores a DeliveryService
 * provider, get() resolves it, and newInstance passes the service to the constructor, giving a new
 * interactor per call.
 */
package com.selmetec.youla.delivery.impl.internal.domain;

import com.selmetec.youla.delivery.api.DeliveryService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeliveryCheckAddressInteractor_Factory implements Factory<DeliveryCheckAddressInteractor> {
  private final Provider<DeliveryService> deliveryServiceProvider;

  private DeliveryCheckAddressInteractor_Factory(Provider<DeliveryService> deliveryServiceProvider) {
    this.deliveryServiceProvider = deliveryServiceProvider;
  }

  @Override
  public DeliveryCheckAddressInteractor get() {
    return newInstance(deliveryServiceProvider.get());
  }

  /**
   * Only wraps the provider, so no DeliveryService is requested while the graph is being wired,
   * only when get() runs.
   */
  public static DeliveryCheckAddressInteractor_Factory create(
      Provider<DeliveryService> deliveryServiceProvider) {
    return new DeliveryCheckAddressInteractor_Factory(deliveryServiceProvider);
  }

  public static DeliveryCheckAddressInteractor newInstance(DeliveryService deliveryService) {
    return new DeliveryCheckAddressInteractor(deliveryService);
  }
}
