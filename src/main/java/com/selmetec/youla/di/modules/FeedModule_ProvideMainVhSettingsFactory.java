/*
 * Produces the main VhSettings by passing one VhSettingsFactory to the module's
 * provideMainVhSettings. The factory is taken from its provider only when get() runs. get() and
 * the static proxy both turn a null result into a NullPointerException.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.di.modules.feed.VhSettingsFactory;
import com.selmetec.youla.feed.contract.VhSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideMainVhSettingsFactory implements Factory<VhSettings> {
  private final FeedModule module;

  private final Provider<VhSettingsFactory> vhFactoryProvider;

  public FeedModule_ProvideMainVhSettingsFactory(FeedModule module, Provider<VhSettingsFactory> vhFactoryProvider) {  
    this.module = module;
    this.vhFactoryProvider = vhFactoryProvider;
  }

  @Override 
  public VhSettings get() {  
    // The VhSettingsFactory is fetched anew on every call, and this class keeps no copy of it or
    // of the returned settings.
    return Preconditions.checkNotNull(
        module.provideMainVhSettings(vhFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_ProvideMainVhSettingsFactory create(FeedModule module, Provider<VhSettingsFactory> vhFactoryProvider) {  
    return new FeedModule_ProvideMainVhSettingsFactory(module, vhFactoryProvider);
  }

  /** Proxies {@link FeedModule#provideMainVhSettings}. */
  public static VhSettings provideMainVhSettings(FeedModule instance, VhSettingsFactory vhFactory) {  
    // Same null check as get(), but it uses a factory the caller supplies.
    return Preconditions.checkNotNull(
        instance.provideMainVhSettings(vhFactory), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
