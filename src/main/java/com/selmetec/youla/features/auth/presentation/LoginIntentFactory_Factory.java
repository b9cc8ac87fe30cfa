/*
 * Supplies LoginIntentFactory objects to Dagger from a single AbConfigProvider provider. get
 * resolves it eagerly on each call, and newInstance builds a new LoginIntentFactory from it, with
 * no caching.
 */
package com.selmetec.youla.features.auth.presentation;

import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginIntentFactory_Factory implements Factory<LoginIntentFactory> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private LoginIntentFactory_Factory(Provider<AbConfigProvider> abConfigProvider) {
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public LoginIntentFactory get() {
    return newInstance(abConfigProvider.get());
  }

  public static LoginIntentFactory_Factory create(Provider<AbConfigProvider> abConfigProvider) {
    return new LoginIntentFactory_Factory(abConfigProvider);
  }

  /**
   * Static, so a caller holding an AbConfigProvider can build the factory directly, without a
   * provider.
   */
  public static LoginIntentFactory newInstance(AbConfigProvider abConfigProvider) {
    return new LoginIntentFactory(abConfigProvider);
  }
}
