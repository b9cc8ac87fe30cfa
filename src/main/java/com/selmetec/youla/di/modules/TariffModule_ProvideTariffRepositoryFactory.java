/*
 * Supplies a TariffRepository by fetching a TariffApi from its provider and passing it to
 * TariffModule.provideTariffRepository. No instance is stored, so every get returns whatever the
 * module method builds from a freshly resolved api.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.data.api.TariffApi;
import com.selmetec.youla.data.repository.TariffRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TariffModule_ProvideTariffRepositoryFactory
    implements Factory<TariffRepository> {
  private final TariffModule module;

  private final Provider<TariffApi> apiProvider;

  public TariffModule_ProvideTariffRepositoryFactory(
      TariffModule module, Provider<TariffApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public TariffRepository get() {
    return provideTariffRepository(module, apiProvider.get());
  }

  public static TariffModule_ProvideTariffRepositoryFactory create(
      TariffModule module, Provider<TariffApi> apiProvider) {
    return new TariffModule_ProvideTariffRepositoryFactory(module, apiProvider);
  }

  /**
   * Throws a NullPointerException with the message when the module method returns null, so callers
   * of this method or of get never receive null.
   */
  public static TariffRepository provideTariffRepository(
      TariffModule instance, TariffApi api) {
    return Preconditions.checkNotNull(
        instance.provideTariffRepository(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
