/*
 * Derives VhSettings for the store screens, marked with StoreQualifier, from an AbConfigProvider
 * by calling StoreModule.INSTANCE on each get().
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.feed.VhSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreModule_ProvideVhSettingsFactory implements Factory<VhSettings> {
  private final Provider<AbConfigProvider> configProvider;

  private StoreModule_ProvideVhSettingsFactory(Provider<AbConfigProvider> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public VhSettings get() {
    // The config provider is resolved anew on each call and nothing is stored. Settings therefore
    // follow the config provider's current answer at each injection, not a value fixed when the
    // factory was created.
    return provideVhSettings(configProvider.get());
  }

  public static StoreModule_ProvideVhSettingsFactory create(
      Provider<AbConfigProvider> configProvider) {
    return new StoreModule_ProvideVhSettingsFactory(configProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static VhSettings provideVhSettings(AbConfigProvider config) {
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideVhSettings(config));
  }
}
