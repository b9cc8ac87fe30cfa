/*
 * Produces a PresetFilterManager from a single AbConfigProvider by calling
 * ManagerModule.providePresetFilterManager; each get() fetches the config provider anew and makes
 * a new module call, keeping nothing between calls.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.domain.interactor.PresetFilterManager;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidePresetFilterManagerFactory implements Factory<PresetFilterManager> {
  private final ManagerModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  public ManagerModule_ProvidePresetFilterManagerFactory(ManagerModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public PresetFilterManager get() {
    return providePresetFilterManager(module, abConfigProvider.get());
  }

  public static ManagerModule_ProvidePresetFilterManagerFactory create(ManagerModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    return new ManagerModule_ProvidePresetFilterManagerFactory(module, abConfigProvider);
  }

  public static PresetFilterManager providePresetFilterManager(ManagerModule instance,
      AbConfigProvider abConfigProvider) {
    // A null from the module becomes a NullPointerException with this message, so get() never
    // hands back null.
    return Preconditions.checkNotNull(instance.providePresetFilterManager(abConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
