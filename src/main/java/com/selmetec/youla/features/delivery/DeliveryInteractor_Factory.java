/*
 * Dagger factory that builds a DeliveryInteractor from a payment config API, a delivery product
 * repository and a user service provider. get() resolves the three providers and hands the results
 * to newInstance, which calls the constructor.
 */
package com.selmetec.youla.features.delivery;

import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.product.payment.PaymentConfigApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DeliveryInteractor_Factory implements Factory<DeliveryInteractor> {
  private final Provider<PaymentConfigApi> paymentConfigApi;

  private final Provider<DeliveryProductRepository> repository;

  private final Provider<UserServiceProvider> userServiceProvider;

  private DeliveryInteractor_Factory(Provider<PaymentConfigApi> paymentConfigApi,
      Provider<DeliveryProductRepository> repository,
      Provider<UserServiceProvider> userServiceProvider) {
    this.paymentConfigApi = paymentConfigApi;
    this.repository = repository;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Nothing is cached here: every call resolves the three providers again and constructs a new
   * DeliveryInteractor. Any single-instance behaviour must come from a scoping wrapper around this
   * factory.
   */
  @Override
  public DeliveryInteractor get() {
    return newInstance(paymentConfigApi.get(), repository.get(), userServiceProvider.get());
  }

  public static DeliveryInteractor_Factory create(Provider<PaymentConfigApi> paymentConfigApi,
      Provider<DeliveryProductRepository> repository,
      Provider<UserServiceProvider> userServiceProvider) {
    return new DeliveryInteractor_Factory(paymentConfigApi, repository, userServiceProvider);
  }

  /**
   * This lets a caller that already holds the three values build the interactor without going
   * through providers. The argument order follows the DeliveryInteractor constructor.
   */
  public static DeliveryInteractor newInstance(PaymentConfigApi paymentConfigApi,
      DeliveryProductRepository repository, UserServiceProvider userServiceProvider) {
    return new DeliveryInteractor(paymentConfigApi, repository, userServiceProvider);
  }
}
