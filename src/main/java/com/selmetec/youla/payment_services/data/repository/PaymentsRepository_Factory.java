/*
 * Builds PaymentsRepository objects for the object graph, each wrapping a PaymentsApi. The graph
 * calls create once with an API supplier, then calls get for each repository. PaymentsApi_Factory
 * matches the supplier type.
 */
package com.selmetec.youla.payment_services.data.repository;

import com.selmetec.youla.payment_services.data.api.PaymentsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsRepository_Factory implements Factory<PaymentsRepository> {
  /**
   * Queried on every get.
   */
  private final Provider<PaymentsApi> paymentsApiProvider;

  private PaymentsRepository_Factory(Provider<PaymentsApi> paymentsApiProvider) {
    this.paymentsApiProvider = paymentsApiProvider;
  }

  @Override
  public PaymentsRepository get() {
    // Builds a new PaymentsRepository on each call.
    return newInstance(paymentsApiProvider.get());
  }

  /**
   * Wraps the supplier and does not call it yet.
   */
  public static PaymentsRepository_Factory create(Provider<PaymentsApi> paymentsApiProvider) {
    return new PaymentsRepository_Factory(paymentsApiProvider);
  }

  /**
   * get routes through this method, so direct callers get an object built the same way.
   */
  public static PaymentsRepository newInstance(PaymentsApi paymentsApi) {
    return new PaymentsRepository(paymentsApi);
  }
}
