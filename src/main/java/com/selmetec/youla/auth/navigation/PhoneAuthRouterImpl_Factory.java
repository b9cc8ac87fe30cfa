/*
 * Dagger factory for PhoneAuthRouterImpl. get resolves the AuthAnalytics and AppRouter providers
 * and passes both instances to the constructor through newInstance.
 */
package com.selmetec.youla.auth.navigation;

import com.selmetec.youla.auth.data.analytics.AuthAnalytics;
import com.selmetec.youla.presentation.router.AppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PhoneAuthRouterImpl_Factory implements Factory<PhoneAuthRouterImpl> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AppRouter> appRouterProvider;

  /**
   * Stores both providers, and nothing is resolved until get is called.
   */
  public PhoneAuthRouterImpl_Factory(Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AppRouter> appRouterProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public PhoneAuthRouterImpl get() {
    // AuthAnalytics is resolved before AppRouter because Java evaluates arguments left to right,
    // and a new router is built on each call.
    return newInstance(authAnalyticsProvider.get(), appRouterProvider.get());
  }

  public static PhoneAuthRouterImpl_Factory create(Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AppRouter> appRouterProvider) {
    return new PhoneAuthRouterImpl_Factory(authAnalyticsProvider, appRouterProvider);
  }

  public static PhoneAuthRouterImpl newInstance(AuthAnalytics authAnalytics, AppRouter appRouter) {
    // The argument order must follow the PhoneAuthRouterImpl constructor. The two types differ, so
    // swapping them fails to compile.
    return new PhoneAuthRouterImpl(authAnalytics, appRouter);
  }
}
