/*
 * Builds a VasRepository for Dagger. get() fetches a VasApi from its provider and passes it, with
 * the module, to provideVasRepository, which delegates to the module method and null-checks the
 * result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.api.VasApi;
import com.selmetec.youla.repository.VasRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VasModule_ProvideVasRepositoryFactory implements Factory<VasRepository> {
  private final VasModule module;

  private final Provider<VasApi> vasApiProvider;

  public VasModule_ProvideVasRepositoryFactory(VasModule module,
      Provider<VasApi> vasApiProvider) {
    this.module = module;
    this.vasApiProvider = vasApiProvider;
  }

  @Override
  public VasRepository get() {
    // The VasApi is requested at each get(), not at construction, so the provider's own scoping
    // decides whether successive repositories share one VasApi.
    return provideVasRepository(module, vasApiProvider.get());
  }

  public static VasModule_ProvideVasRepositoryFactory create(VasModule module,
      Provider<VasApi> vasApiProvider) {
    return new VasModule_ProvideVasRepositoryFactory(module, vasApiProvider);
  }

  public static VasRepository provideVasRepository(VasModule module, VasApi vasApi) {
    return Preconditions.checkNotNull(module.provideVasRepository(vasApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
