/*
 * Builds ExternalSubscriptionsGroupRouterImpl around an AppRouter for injection. create wraps the
 * AppRouter provider. Each get call reads that provider and passes the router to newInstance, and
 * this class caches no router instance.
 */
package com.selmetec.youla.features.subscriptions.presentation;

import com.selmetec.youla.presentation.router.AppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalSubscriptionsGroupRouterImpl_Factory implements Factory<ExternalSubscriptionsGroupRouterImpl> {
  private final Provider<AppRouter> appRouterProvider;

  /**
   * Private, so instances come only through create, which stores the provider unchanged for later
   * get calls.
   */
  private ExternalSubscriptionsGroupRouterImpl_Factory(Provider<AppRouter> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public ExternalSubscriptionsGroupRouterImpl get() {
    return newInstance(appRouterProvider.get());
  }

  public static ExternalSubscriptionsGroupRouterImpl_Factory create(
      Provider<AppRouter> appRouterProvider) {
    return new ExternalSubscriptionsGroupRouterImpl_Factory(appRouterProvider);
  }

  public static ExternalSubscriptionsGroupRouterImpl newInstance(AppRouter appRouter) {
    return new ExternalSubscriptionsGroupRouterImpl(appRouter);
  }
}
