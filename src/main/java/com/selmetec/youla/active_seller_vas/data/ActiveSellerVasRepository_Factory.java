/*
 * Builds ActiveSellerVasRepository from an ActiveSellerVasApi resolved anew on each get(). The
 * scope metadata names PaymentsServicesScope, yet get() itself always constructs a fresh
 * repository, so any one-per-scope sharing depends on whoever wraps this factory caching its
 * result.
 */
package com.selmetec.youla.active_seller_vas.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerVasRepository_Factory implements Factory<ActiveSellerVasRepository> {
  private final Provider<ActiveSellerVasApi> apiProvider;

  public ActiveSellerVasRepository_Factory(Provider<ActiveSellerVasApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ActiveSellerVasRepository get() {
    // The API is resolved once per call and passed straight to the constructor.
    return newInstance(apiProvider.get());
  }

  public static ActiveSellerVasRepository_Factory create(
      Provider<ActiveSellerVasApi> apiProvider) {
    return new ActiveSellerVasRepository_Factory(apiProvider);
  }

  public static ActiveSellerVasRepository newInstance(ActiveSellerVasApi api) {
    return new ActiveSellerVasRepository(api);
  }
}
