/*
 * Supplies DeliveryServiceImpl objects to Dagger from providers of the delivery API and the
 * delivery point mapper. create() just stores the two providers, and get() resolves each of them
 * and hands both to newInstance, which runs the constructor, so each get() returns a new
 * DeliveryServiceImpl.
 */
package com.selmetec.youla.delivery.impl.internal.domain;

import com.selmetec.youla.delivery.impl.internal.data.DeliveryApi;
import com.selmetec.youla.delivery.impl.internal.domain.mapper.DeliveryPointMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeliveryServiceImpl_Factory implements Factory<DeliveryServiceImpl> {
  private final Provider<DeliveryApi> deliveryApiProvider;

  private final Provider<DeliveryPointMapper> deliveryPointMapperProvider;

  private DeliveryServiceImpl_Factory(Provider<DeliveryApi> deliveryApiProvider,
      Provider<DeliveryPointMapper> deliveryPointMapperProvider) {
    this.deliveryApiProvider = deliveryApiProvider;
    this.deliveryPointMapperProvider = deliveryPointMapperProvider;
  }

  @Override
  public DeliveryServiceImpl get() {
    // The API is resolved before the mapper because Java evaluates arguments left to right, and
    // both are fetched again on every call.
    return newInstance(deliveryApiProvider.get(), deliveryPointMapperProvider.get());
  }

  public static DeliveryServiceImpl_Factory create(Provider<DeliveryApi> deliveryApiProvider,
      Provider<DeliveryPointMapper> deliveryPointMapperProvider) {
    return new DeliveryServiceImpl_Factory(deliveryApiProvider, deliveryPointMapperProvider);
  }

  /**
   * Builds the service straight from ready objects, without going through any provider.
   */
  public static DeliveryServiceImpl newInstance(DeliveryApi deliveryApi,
      DeliveryPointMapper deliveryPointMapper) {
    return new DeliveryServiceImpl(deliveryApi, deliveryPointMapper);
  }
}
