/*
 * Builds AdPlacementFactory objects from an AbConfigProvider obtained through the provider given
 * to create().
 */
package com.selmetec.youla.adverts.impl.internal.domain.placement;

import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here; get() itself still constructs a new
 * AdPlacementFactory on every call, so this class does not enforce a single instance on its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AdPlacementFactory_Factory implements Factory<AdPlacementFactory> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private AdPlacementFactory_Factory(Provider<AbConfigProvider> abConfigProvider) {
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public AdPlacementFactory get() {
    return newInstance(abConfigProvider.get());
  }

  public static AdPlacementFactory_Factory create(Provider<AbConfigProvider> abConfigProvider) {
    return new AdPlacementFactory_Factory(abConfigProvider);
  }

  public static AdPlacementFactory newInstance(AbConfigProvider abConfigProvider) {
    return new AdPlacementFactory(abConfigProvider);
  }
}
