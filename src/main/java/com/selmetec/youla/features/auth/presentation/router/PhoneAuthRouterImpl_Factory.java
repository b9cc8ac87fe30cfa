/*
 * Builds PhoneAuthRouterImpl objects from three sources: authentication analytics, the app router
 * and the support bottom sheet fragment provider. create stores them, and get resolves all three
 * in that order on every call and passes them to newInstance, which calls the constructor in the
 * same order. Nothing is cached, so each get returns a new router.
 */
package com.selmetec.youla.features.auth.presentation.router;

import com.selmetec.youla.auth.data.analytics.AuthAnalytics;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneAuthRouterImpl_Factory implements Factory<PhoneAuthRouterImpl> {
  private final Provider<AuthAnalytics> authAnalytics;

  private final Provider<AppRouter> appRouter;

  private final Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider;

  /**
   * Private, so only create builds factories.
   */
  private PhoneAuthRouterImpl_Factory(Provider<AuthAnalytics> authAnalytics,
      Provider<AppRouter> appRouter,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    this.authAnalytics = authAnalytics;
    this.appRouter = appRouter;
    this.supportBottomSheetFragmentProvider = supportBottomSheetFragmentProvider;
  }

  @Override
  public PhoneAuthRouterImpl get() {
    // All three sources are called before the constructor runs, so a failure in any of them means
    // no router is built.
    return newInstance(authAnalytics.get(), appRouter.get(), supportBottomSheetFragmentProvider.get());
  }

  public static PhoneAuthRouterImpl_Factory create(Provider<AuthAnalytics> authAnalytics,
      Provider<AppRouter> appRouter,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    return new PhoneAuthRouterImpl_Factory(authAnalytics, appRouter, supportBottomSheetFragmentProvider);
  }

  public static PhoneAuthRouterImpl newInstance(AuthAnalytics authAnalytics, AppRouter appRouter,
      SupportBottomSheetFragmentProvider supportBottomSheetFragmentProvider) {
    return new PhoneAuthRouterImpl(authAnalytics, appRouter, supportBottomSheetFragmentProvider);
  }
}
