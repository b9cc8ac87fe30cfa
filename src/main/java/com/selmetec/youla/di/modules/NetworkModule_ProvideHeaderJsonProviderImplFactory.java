/*
 * Supplies HeaderJsonProviderImpl from the network module, given the Android Application. The
 * binding's key is the concrete HeaderJsonProviderImpl type, so injection sites request that class
 * itself.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.network.providers.HeaderJsonProviderImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked singleton in metadata, yet get() itself calls the module every time, so caching is up to
 * the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideHeaderJsonProviderImplFactory implements Factory<HeaderJsonProviderImpl> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideHeaderJsonProviderImplFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HeaderJsonProviderImpl get() {
    // The Application is taken from its provider just before the module call.
    return provideHeaderJsonProviderImpl(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideHeaderJsonProviderImplFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideHeaderJsonProviderImplFactory(module, applicationProvider);
  }

  public static HeaderJsonProviderImpl provideHeaderJsonProviderImpl(NetworkModule instance,
      Application application) {
    // Rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderJsonProviderImpl(application));
  }
}
