/*
 * Builds AdditionalServicesRouter objects for dependency injection from a fragment and an external
 * router, each obtained through its own Provider. create() wraps the two providers in a factory,
 * and get() resolves both and passes them to newInstance(), which calls the router's constructor.
 * newInstance() can also be called on its own when both objects are already at hand.
 */
package com.selmetec.youla.additional_services.presentation.router;

import com.selmetec.youla.additional_services.presentation.AdditionalServicesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Nothing in this class reads the FragmentScope metadata, and get() caches nothing, so each call
 * returns a new router.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdditionalServicesRouter_Factory implements Factory<AdditionalServicesRouter> {
  private final Provider<AdditionalServicesFragment> fragmentProvider;

  private final Provider<AdditionalServicesExternalRouter> externalRouterProvider;

  private AdditionalServicesRouter_Factory(Provider<AdditionalServicesFragment> fragmentProvider,
      Provider<AdditionalServicesExternalRouter> externalRouterProvider) {
    this.fragmentProvider = fragmentProvider;
    this.externalRouterProvider = externalRouterProvider;
  }

  @Override
  public AdditionalServicesRouter get() {
    return newInstance(fragmentProvider.get(), externalRouterProvider.get());
  }

  public static AdditionalServicesRouter_Factory create(
      Provider<AdditionalServicesFragment> fragmentProvider,
      Provider<AdditionalServicesExternalRouter> externalRouterProvider) {
    return new AdditionalServicesRouter_Factory(fragmentProvider, externalRouterProvider);
  }

  public static AdditionalServicesRouter newInstance(AdditionalServicesFragment fragment,
      AdditionalServicesExternalRouter externalRouter) {
    return new AdditionalServicesRouter(fragment, externalRouter);
  }
}
