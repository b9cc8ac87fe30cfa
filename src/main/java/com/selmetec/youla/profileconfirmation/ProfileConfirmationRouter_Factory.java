/*
 * Creates ProfileConfirmationRouter objects from four providers: the app router, the confirmation
 * activity, a router delegate and a support helper. get resolves all four in constructor order and
 * forwards them to newInstance. The ActivityScope entry in the scope annotation is only metadata
 * here. This class keeps no instance and builds a new router on every get.
 */
package com.selmetec.youla.profileconfirmation;

import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.support.api.SupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProfileConfirmationRouter_Factory implements Factory<ProfileConfirmationRouter> {
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ProfileConfirmationActivity> activityProvider;

  private final Provider<ProfileConfirmationRouterDelegate> routerDelegateProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  /**
   * Providers are kept as passed in, without validation; a null one fails only when get is called.
   */
  private ProfileConfirmationRouter_Factory(Provider<AppRouter> appRouterProvider,
      Provider<ProfileConfirmationActivity> activityProvider,
      Provider<ProfileConfirmationRouterDelegate> routerDelegateProvider,
      Provider<SupportHelper> supportHelperProvider) {
    this.appRouterProvider = appRouterProvider;
    this.activityProvider = activityProvider;
    this.routerDelegateProvider = routerDelegateProvider;
    this.supportHelperProvider = supportHelperProvider;
  }

  /**
   * Providers are called in parameter order. If one throws, the ones before it have already been
   * resolved and no router is made.
   */
  @Override
  public ProfileConfirmationRouter get() {
    return newInstance(appRouterProvider.get(), activityProvider.get(), routerDelegateProvider.get(), supportHelperProvider.get());
  }

  public static ProfileConfirmationRouter_Factory create(Provider<AppRouter> appRouterProvider,
      Provider<ProfileConfirmationActivity> activityProvider,
      Provider<ProfileConfirmationRouterDelegate> routerDelegateProvider,
      Provider<SupportHelper> supportHelperProvider) {
    return new ProfileConfirmationRouter_Factory(appRouterProvider, activityProvider, routerDelegateProvider, supportHelperProvider);
  }

  /**
   * Usable without the factory when all four values are already at hand. The argument order must
   * match the router constructor: app router, activity, delegate, support helper.
   */
  public static ProfileConfirmationRouter newInstance(AppRouter appRouter,
      ProfileConfirmationActivity activity, ProfileConfirmationRouterDelegate routerDelegate,
      SupportHelper supportHelper) {
    return new ProfileConfirmationRouter(appRouter, activity, routerDelegate, supportHelper);
  }
}
