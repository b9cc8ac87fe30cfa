/*
 * Builds PortfoliosRouter objects for Dagger. The static create method wraps an activity provider
 * and an external-router provider in this factory. Each get call then pulls one value from each
 * provider and passes both to newInstance, which runs the router constructor.
 */
package com.selmetec.youla.portfolio.domain.router;

import com.selmetec.youla.portfolio.PortfoliosActivity;
import com.selmetec.youla.portfolio.domain.provider.PortfolioExternalRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Get keeps no cached instance and builds a new router on every call. Any reuse within the
 * activity scope named below must come from whatever wraps this factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class PortfoliosRouter_Factory implements Factory<PortfoliosRouter> {
  private final Provider<PortfoliosActivity> activityProvider;

  private final Provider<PortfolioExternalRouter> externalRouterProvider;

  private PortfoliosRouter_Factory(Provider<PortfoliosActivity> activityProvider,
      Provider<PortfolioExternalRouter> externalRouterProvider) {
    this.activityProvider = activityProvider;
    this.externalRouterProvider = externalRouterProvider;
  }

  @Override
  public PortfoliosRouter get() {
    return newInstance(activityProvider.get(), externalRouterProvider.get());
  }

  public static PortfoliosRouter_Factory create(Provider<PortfoliosActivity> activityProvider,
      Provider<PortfolioExternalRouter> externalRouterProvider) {
    return new PortfoliosRouter_Factory(activityProvider, externalRouterProvider);
  }

  /**
   * This static form lets code that already holds both objects build a router without providers.
   * The arguments pass straight through in the order activity, then external router.
   */
  public static PortfoliosRouter newInstance(PortfoliosActivity activity,
      PortfolioExternalRouter externalRouter) {
    return new PortfoliosRouter(activity, externalRouter);
  }
}
