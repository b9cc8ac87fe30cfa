/*
 * Builds CreatePacketsRouter objects for Dagger. get asks the two stored providers for a
 * ResourceProvider and a YVasExternalRouter, then passes both to newInstance, which calls the
 * constructor. create only wraps the providers and resolves nothing, and no result is cached, so
 * every get call asks both providers again.
 */
package com.selmetec.youla.tariff.domain.router;

import com.selmetec.youla.providers.YVasExternalRouter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePacketsRouter_Factory implements Factory<CreatePacketsRouter> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<YVasExternalRouter> routerProvider;

  public CreatePacketsRouter_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<YVasExternalRouter> routerProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CreatePacketsRouter get() {
    // The resource provider is resolved before the router, the same order as the constructor's
    // parameters.
    return newInstance(resourceProviderProvider.get(), routerProvider.get());
  }

  public static CreatePacketsRouter_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<YVasExternalRouter> routerProvider) {
    return new CreatePacketsRouter_Factory(resourceProviderProvider, routerProvider);
  }

  public static CreatePacketsRouter newInstance(ResourceProvider resourceProvider,
      YVasExternalRouter router) {
    return new CreatePacketsRouter(resourceProvider, router);
  }
}
