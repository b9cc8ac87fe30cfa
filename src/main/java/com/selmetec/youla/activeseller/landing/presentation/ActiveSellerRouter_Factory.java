/*
 * Builds an ActiveSellerRouter from an ActiveSellerExternalRouter and the ActiveSellerFragment it
 * works with. Both providers are stored, read on each get, and passed to newInstance. The class
 * carries FragmentScope metadata, but get itself makes a new router on every call, so keeping one
 * router per fragment is left to whatever wraps this factory.
 */
package com.selmetec.youla.activeseller.landing.presentation;

import com.selmetec.youla.activeseller.landing.domain.provider.ActiveSellerExternalRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerRouter_Factory implements Factory<ActiveSellerRouter> {
  private final Provider<ActiveSellerExternalRouter> externalRouterProvider;

  /**
   * Supplies the fragment the router works with, and it must be able to return that fragment when
   * get runs.
   */
  private final Provider<ActiveSellerFragment> fragmentProvider;

  public ActiveSellerRouter_Factory(Provider<ActiveSellerExternalRouter> externalRouterProvider,
      Provider<ActiveSellerFragment> fragmentProvider) {
    this.externalRouterProvider = externalRouterProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ActiveSellerRouter get() {
    return newInstance(externalRouterProvider.get(), fragmentProvider.get());
  }

  public static ActiveSellerRouter_Factory create(
      Provider<ActiveSellerExternalRouter> externalRouterProvider,
      Provider<ActiveSellerFragment> fragmentProvider) {
    return new ActiveSellerRouter_Factory(externalRouterProvider, fragmentProvider);
  }

  public static ActiveSellerRouter newInstance(ActiveSellerExternalRouter externalRouter,
      ActiveSellerFragment fragment) {
    return new ActiveSellerRouter(externalRouter, fragment);
  }
}
