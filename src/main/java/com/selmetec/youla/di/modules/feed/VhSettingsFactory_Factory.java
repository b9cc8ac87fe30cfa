package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.network.AbConfigProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VhSettingsFactory_Factory implements Factory<VhSettingsFactory> {
  private final Provider<AbConfigProvider> abConfigProvider;

  public VhSettingsFactory_Factory(Provider<AbConfigProvider> abConfigProvider) {
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VhSettingsFactory get() {
    // DoubleCheck.lazy memoizes the lookup. The first Lazy.get() resolves abConfigProvider, and
    // later calls on that Lazy return the same object, with locking that guards concurrent first
    // calls.
    return newInstance(DoubleCheck.lazy(abConfigProvider));
  }

  public static VhSettingsFactory_Factory create(Provider<AbConfigProvider> abConfigProvider) {
    return new VhSettingsFactory_Factory(abConfigProvider);
  }

  /**
   * Takes the Lazy as given, so a caller can build a VhSettingsFactory directly with any Lazy it
   * already holds.
   */
  public static VhSettingsFactory newInstance(Lazy<AbConfigProvider> abConfigProvider) {
    return new VhSettingsFactory(abConfigProvider);
  }
}
