/*
 * Dagger factory that builds a DeliveryInteractor from three providers. get() asks each provider
 * for an instance on every call. It passes them to newInstance in the constructor's order: payment
 * config service, delivery product repository, user service. create only wraps the providers in a
 * factory, and newInstance calls the constructor directly for callers that already hold the
 * dependencies.
 */
package com.selmetec.youla.delivery;

import com.selmetec.youla.delivery.repository.DeliveryProductRepository;
import com.selmetec.youla.services.PaymentConfigServices;
import com.selmetec.youla.services.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryInteractor_Factory implements Factory<DeliveryInteractor> {
  private final Provider<PaymentConfigServices> paymentConfigServiceProvider;

  private final Provider<DeliveryProductRepository> deliveryProductRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  public DeliveryInteractor_Factory(
      Provider<PaymentConfigServices> paymentConfigServiceProvider,
      Provider<DeliveryProductRepository> deliveryProductRepositoryProvider,
      Provider<UserService> userServiceProvider) {
    this.paymentConfigServiceProvider = paymentConfigServiceProvider;
    this.deliveryProductRepositoryProvider = deliveryProductRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Nothing is cached here; whether the dependencies are shared or new on each call depends on the
   * providers.
   */
  @Override
  public DeliveryInteractor get() {
    return newInstance(
        paymentConfigServiceProvider.get(),
        deliveryProductRepositoryProvider.get(),
        userServiceProvider.get());
  }

  public static DeliveryInteractor_Factory create(
      Provider<PaymentConfigServices> paymentConfigServiceProvider,
      Provider<DeliveryProductRepository> deliveryProductRepositoryProvider,
      Provider<UserService> userServiceProvider) {
    return new DeliveryInteractor_Factory(
        paymentConfigServiceProvider, deliveryProductRepositoryProvider, userServiceProvider);
  }

  /**
   * Static, so a DeliveryInteractor can be built without any providers.
   */
  public static DeliveryInteractor newInstance(
      PaymentConfigServices paymentConfigService,
      DeliveryProductRepository deliveryProductRepository,
      UserService userService) {
    return new DeliveryInteractor(paymentConfigService, deliveryProductRepository, userService);
  }
}
