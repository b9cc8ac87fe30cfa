/*
 * Supplies CreditButtonRepository instances that wrap a CreditButtonApi taken from the stored
 * provider.
 */
package com.selmetec.youla.credit_button;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditButtonRepository_Factory implements Factory<CreditButtonRepository> {
  private final Provider<CreditButtonApi> apiProvider;

  public CreditButtonRepository_Factory(Provider<CreditButtonApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Resolves the api from the provider on each call and builds a new repository around it through
   * newInstance.
   */
  @Override
  public CreditButtonRepository get() {
    return newInstance(apiProvider.get());
  }

  public static CreditButtonRepository_Factory create(Provider<CreditButtonApi> apiProvider) {
    return new CreditButtonRepository_Factory(apiProvider);
  }

  public static CreditButtonRepository newInstance(CreditButtonApi api) {
    return new CreditButtonRepository(api);
  }
}
