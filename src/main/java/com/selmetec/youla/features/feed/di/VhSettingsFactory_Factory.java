/*
 * Builds a VhSettingsFactory with deferred access to AbConfigProvider. The config provider is not
 * called while the factory is built; it is called when the Lazy is first read.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VhSettingsFactory_Factory implements Factory<VhSettingsFactory> {
  /**
   * Never resolved directly here; it is only wrapped in a Lazy.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private VhSettingsFactory_Factory(Provider<AbConfigProvider> abConfigProvider) {
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VhSettingsFactory get() {
    // A new Lazy wraps the provider on each call, and every call returns a new VhSettingsFactory,
    // because the scope metadata is empty.
    return newInstance(DoubleCheck.lazy(abConfigProvider));
  }

  public static VhSettingsFactory_Factory create(Provider<AbConfigProvider> abConfigProvider) {
    return new VhSettingsFactory_Factory(abConfigProvider);
  }

  public static VhSettingsFactory newInstance(Lazy<AbConfigProvider> abConfigProvider) {
    return new VhSettingsFactory(abConfigProvider);
  }
}
