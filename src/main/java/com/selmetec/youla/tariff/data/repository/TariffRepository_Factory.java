/*
 * Supplies TariffRepository objects: create() keeps a provider of TariffApi, and each get() call
 * fetches an API instance and constructs a new repository through newInstance(). No instance is
 * held here, so reuse under the PaymentsServicesScope recorded in ScopeMetadata is not done by
 * this class.
 */
package com.selmetec.youla.tariff.data.repository;

import com.selmetec.youla.tariff.data.api.TariffApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
public final class TariffRepository_Factory implements Factory<TariffRepository> {
  private final Provider<TariffApi> apiProvider;

  private TariffRepository_Factory(Provider<TariffApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TariffRepository get() {
    return newInstance(apiProvider.get());
  }

  public static TariffRepository_Factory create(Provider<TariffApi> apiProvider) {
    return new TariffRepository_Factory(apiProvider);
  }

  public static TariffRepository newInstance(TariffApi api) {
    return new TariffRepository(api);
  }
}
