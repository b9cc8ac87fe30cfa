/*
 * Supplies a ResourceProvider that the held UtilModule creates from the Application. get() and the
 * static provideResourceProvider form one path: get() resolves the Application, then the static
 * method calls the module and checks the result.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideResourceProviderFactory implements Factory<ResourceProvider> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  public UtilModule_ProvideResourceProviderFactory(UtilModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ResourceProvider get() {
    return provideResourceProvider(module, appProvider.get());
  }

  public static UtilModule_ProvideResourceProviderFactory create(UtilModule module,
      Provider<Application> appProvider) {
    return new UtilModule_ProvideResourceProviderFactory(module, appProvider);
  }

  public static ResourceProvider provideResourceProvider(UtilModule instance, Application app) {
    // A non-null result is passed through; null throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideResourceProvider(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
