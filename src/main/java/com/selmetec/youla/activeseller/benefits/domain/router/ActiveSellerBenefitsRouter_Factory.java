/*
 * Builds an ActiveSellerBenefitsRouter from an external router and the benefits fragment. A
 * factory instance keeps one provider for each, and each get asks both for a value and passes them
 * to the router's constructor.
 */
package com.selmetec.youla.activeseller.benefits.domain.router;

import com.selmetec.youla.activeseller.benefits.domain.provider.ActiveSellerExternalRouter;
import com.selmetec.youla.activeseller.benefits.presentation.BenefitsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveSellerBenefitsRouter_Factory implements Factory<ActiveSellerBenefitsRouter> {
  private final Provider<ActiveSellerExternalRouter> externalRouterProvider;

  private final Provider<BenefitsFragment> fragmentProvider;

  public ActiveSellerBenefitsRouter_Factory(
      Provider<ActiveSellerExternalRouter> externalRouterProvider,
      Provider<BenefitsFragment> fragmentProvider) {
    this.externalRouterProvider = externalRouterProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ActiveSellerBenefitsRouter get() {
    // Both providers are read on every call and nothing is cached here, so whether the router
    // shares its fragment or external router with others depends on how those providers are bound.
    return newInstance(externalRouterProvider.get(), fragmentProvider.get());
  }

  public static ActiveSellerBenefitsRouter_Factory create(
      Provider<ActiveSellerExternalRouter> externalRouterProvider,
      Provider<BenefitsFragment> fragmentProvider) {
    return new ActiveSellerBenefitsRouter_Factory(externalRouterProvider, fragmentProvider);
  }

  /**
   * Lets callers build the router directly from ready objects, without going through providers.
   */
  public static ActiveSellerBenefitsRouter newInstance(ActiveSellerExternalRouter externalRouter,
      BenefitsFragment fragment) {
    return new ActiveSellerBenefitsRouter(externalRouter, fragment);
  }
}
