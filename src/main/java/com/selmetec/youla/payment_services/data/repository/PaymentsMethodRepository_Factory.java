/*
 * Builds PaymentsMethodRepository objects for the object graph, each wrapping a PaymentsMethodApi.
 * create wraps the API supplier once, and get pulls an API from it and passes it to newInstance.
 * Any Factory<PaymentsMethodApi>, such as PaymentsMethodApi_Factory, fits the supplier type.
 */
package com.selmetec.youla.payment_services.data.repository;

import com.selmetec.youla.payment_services.data.api.PaymentsMethodApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsMethodRepository_Factory implements Factory<PaymentsMethodRepository> {
  /**
   * Queried anew on each get.
   */
  private final Provider<PaymentsMethodApi> paymentsMethodApiProvider;

  private PaymentsMethodRepository_Factory(Provider<PaymentsMethodApi> paymentsMethodApiProvider) {
    this.paymentsMethodApiProvider = paymentsMethodApiProvider;
  }

  @Override
  public PaymentsMethodRepository get() {
    // Each call builds a new repository. Whether the repositories share one API object depends on
    // the supplier.
    return newInstance(paymentsMethodApiProvider.get());
  }

  /**
   * This is the only way to construct the factory, because the constructor is private.
   */
  public static PaymentsMethodRepository_Factory create(
      Provider<PaymentsMethodApi> paymentsMethodApiProvider) {
    return new PaymentsMethodRepository_Factory(paymentsMethodApiProvider);
  }

  /**
   * Usable without the graph when an API object is already at hand.
   */
  public static PaymentsMethodRepository newInstance(PaymentsMethodApi paymentsMethodApi) {
    return new PaymentsMethodRepository(paymentsMethodApi);
  }
}
