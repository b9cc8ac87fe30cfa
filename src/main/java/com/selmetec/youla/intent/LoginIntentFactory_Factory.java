/*
 * A Dagger factory for LoginIntentFactory, whose single dependency is the A/B config provider from
 * the network package. get() resolves that provider and calls newInstance, so every call produces
 * a new LoginIntentFactory. create() wraps a provider in a new factory.
 */
package com.selmetec.youla.intent;

import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginIntentFactory_Factory implements Factory<LoginIntentFactory> {
  private final Provider<AbConfigProvider> abConfigProvider;

  public LoginIntentFactory_Factory(Provider<AbConfigProvider> abConfigProvider) {
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public LoginIntentFactory get() {
    // The config is fetched on each get() call, not when the factory is created.
    return newInstance(abConfigProvider.get());
  }

  public static LoginIntentFactory_Factory create(Provider<AbConfigProvider> abConfigProvider) {
    return new LoginIntentFactory_Factory(abConfigProvider);
  }

  public static LoginIntentFactory newInstance(AbConfigProvider abConfigProvider) {
    return new LoginIntentFactory(abConfigProvider);
  }
}
