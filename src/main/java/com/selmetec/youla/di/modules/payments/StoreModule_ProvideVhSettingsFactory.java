/*
 * Supplies VhSettings to the Dagger graph by resolving the AbConfigProvider and passing it to
 * StoreModule.provideVhSettings.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideVhSettingsFactory implements Factory<VhSettings> {
  private final StoreModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  public StoreModule_ProvideVhSettingsFactory(StoreModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VhSettings get() {
    // The config provider is resolved again on every call rather than once at construction.
    return provideVhSettings(module, abConfigProvider.get());
  }

  public static StoreModule_ProvideVhSettingsFactory create(StoreModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    return new StoreModule_ProvideVhSettingsFactory(module, abConfigProvider);
  }

  public static VhSettings provideVhSettings(StoreModule instance,
      AbConfigProvider abConfigProvider) {
    // A null return from the module method fails here with a NullPointerException carrying this
    // message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideVhSettings(abConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
