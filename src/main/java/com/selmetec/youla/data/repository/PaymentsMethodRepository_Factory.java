/*
 * Supplies PaymentsMethodRepository instances that wrap a PaymentsMethodApi resolved from the
 * stored provider.
 */
package com.selmetec.youla.data.repository;

import com.selmetec.youla.data.api.PaymentsMethodApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsMethodRepository_Factory implements Factory<PaymentsMethodRepository> {
  private final Provider<PaymentsMethodApi> apiProvider;

  public PaymentsMethodRepository_Factory(Provider<PaymentsMethodApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Each call asks the provider for the api and builds a new repository through newInstance, so
   * repositories are never reused by this factory.
   */
  @Override
  public PaymentsMethodRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PaymentsMethodRepository_Factory create(Provider<PaymentsMethodApi> apiProvider) {
    return new PaymentsMethodRepository_Factory(apiProvider);
  }

  public static PaymentsMethodRepository newInstance(PaymentsMethodApi api) {
    return new PaymentsMethodRepository(api);
  }
}
