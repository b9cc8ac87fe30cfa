/*
 * Creates ActiveSellerVasRouter from the ActiveSellerVasActivity, a YSupportHelper and an
 * ActiveSellerVasExternalRouter, resolving all three on each get(). Because the activity is one of
 * the inputs, this binding can only be satisfied where an ActiveSellerVasActivity can be supplied,
 * and a new router object is built per call.
 */
package com.selmetec.youla.active_seller_vas.presentation;

import com.selmetec.youla.active_seller_vas.contract.ActiveSellerVasExternalRouter;
import com.selmetec.youla.providers.YSupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerVasRouter_Factory implements Factory<ActiveSellerVasRouter> {
  /**
   * Supplies the activity the router is built around; the activity's members injector also
   * requests a router, so the two bindings meet during the activity's own injection.
   */
  private final Provider<ActiveSellerVasActivity> activityProvider;

  private final Provider<YSupportHelper> supportHelperProvider;

  private final Provider<ActiveSellerVasExternalRouter> externalRouterProvider;

  public ActiveSellerVasRouter_Factory(
      Provider<ActiveSellerVasActivity> activityProvider,
      Provider<YSupportHelper> supportHelperProvider,
      Provider<ActiveSellerVasExternalRouter> externalRouterProvider) {
    this.activityProvider = activityProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.externalRouterProvider = externalRouterProvider;
  }

  @Override
  public ActiveSellerVasRouter get() {
    return newInstance(activityProvider.get(), supportHelperProvider.get(), externalRouterProvider.get());
  }

  public static ActiveSellerVasRouter_Factory create(
      Provider<ActiveSellerVasActivity> activityProvider,
      Provider<YSupportHelper> supportHelperProvider,
      Provider<ActiveSellerVasExternalRouter> externalRouterProvider) {
    return new ActiveSellerVasRouter_Factory(activityProvider, supportHelperProvider, externalRouterProvider);
  }

  /**
   * Callers can pass the activity and helpers directly; no null checks are made here.
   */
  public static ActiveSellerVasRouter newInstance(ActiveSellerVasActivity activity,
      YSupportHelper supportHelper, ActiveSellerVasExternalRouter externalRouter) {
    return new ActiveSellerVasRouter(activity, supportHelper, externalRouter);
  }
}
