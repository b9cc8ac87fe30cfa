/*
 * Builds VkLinkingRouter objects from an AppRouter and the VkLinkingActivity they are created for.
 * get resolves both providers and passes them to newInstance, which calls the constructor
 * directly.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation;

import com.selmetec.youla.presentation.router.AppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names ActivityScope, so a component that honors it keeps one router per
 * activity scope instead of one per get. This factory on its own still builds a new router on each
 * get.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class VkLinkingRouter_Factory implements Factory<VkLinkingRouter> {
  private final Provider<AppRouter> appRouterProvider;

  /**
   * This provider supplies the VkLinkingActivity instance passed into the router's constructor.
   */
  private final Provider<VkLinkingActivity> activityProvider;

  private VkLinkingRouter_Factory(Provider<AppRouter> appRouterProvider,
      Provider<VkLinkingActivity> activityProvider) {
    this.appRouterProvider = appRouterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public VkLinkingRouter get() {
    // The app router is resolved first and then the activity, matching the constructor's parameter
    // order.
    return newInstance(appRouterProvider.get(), activityProvider.get());
  }

  public static VkLinkingRouter_Factory create(Provider<AppRouter> appRouterProvider,
      Provider<VkLinkingActivity> activityProvider) {
    return new VkLinkingRouter_Factory(appRouterProvider, activityProvider);
  }

  public static VkLinkingRouter newInstance(AppRouter appRouter, VkLinkingActivity activity) {
    return new VkLinkingRouter(appRouter, activity);
  }
}
