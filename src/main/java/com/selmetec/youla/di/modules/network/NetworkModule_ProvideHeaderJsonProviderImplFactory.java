/*
 * Obtains the Application from its provider and passes it to
 * NetworkModule.provideHeaderJsonProviderImpl, returning the result after a non-null check. The
 * Singleton scope annotation records how the binding is scoped, but this class holds no instance,
 * so every get() call runs the module method again.
 */
package com.selmetec.youla.di.modules.network;

import android.app.Application;

import com.selmetec.youla.features.network.providers.HeaderJsonProviderImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideHeaderJsonProviderImplFactory
    implements Factory<HeaderJsonProviderImpl> {
  private final NetworkModule module;

  /**
   * Resolved on every get(); no Application is cached here.
   */
  private final Provider<Application> applicationProvider;

  private NetworkModule_ProvideHeaderJsonProviderImplFactory(
      NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HeaderJsonProviderImpl get() {
    return provideHeaderJsonProviderImpl(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideHeaderJsonProviderImplFactory create(
      NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideHeaderJsonProviderImplFactory(module, applicationProvider);
  }

  public static HeaderJsonProviderImpl provideHeaderJsonProviderImpl(
      NetworkModule instance, Application application) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideHeaderJsonProviderImpl(application));
  }
}
