/*
 * Supplies LimitsRepository instances for Dagger. create wraps a LimitsApi provider in a factory.
 * Each get call then pulls a LimitsApi from that provider and passes it to newInstance, which
 * calls the LimitsRepository constructor directly.
 */
package com.selmetec.youla.data.repositories;

import com.selmetec.youla.data.api.LimitsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LimitsRepository_Factory implements Factory<LimitsRepository> {
  private final Provider<LimitsApi> apiProvider;

  private LimitsRepository_Factory(Provider<LimitsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LimitsRepository get() {
    // Nothing is cached here, so every get call builds a new repository.
    return newInstance(apiProvider.get());
  }

  public static LimitsRepository_Factory create(Provider<LimitsApi> apiProvider) {
    return new LimitsRepository_Factory(apiProvider);
  }

  public static LimitsRepository newInstance(LimitsApi api) {
    return new LimitsRepository(api);
  }
}
