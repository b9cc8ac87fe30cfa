/*
 * Builds VkLinkingViewModel objects from four dependencies: the linking interactor, a user service
 * provider, a schedulers factory and the linking analytics. create stores one provider for each.
 * Every get call reads all four in that order and passes the results to newInstance, which calls
 * the constructor. Nothing is cached, so each get yields a new view model.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.profileconfirmation.analytics.VkLinkingAnalytics;
import com.selmetec.youla.profileconfirmation.vk_linking.VkLinkingInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkLinkingViewModel_Factory implements Factory<VkLinkingViewModel> {
  /**
   * The interactor factory carries no scope metadata, so unless the component binds it otherwise,
   * each view model built here gets its own VkLinkingInteractor.
   */
  private final Provider<VkLinkingInteractor> interactorProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Like the interactor, VkLinkingAnalytics has an unscoped factory, so each view model normally
   * receives a fresh analytics object wrapping a tracker.
   */
  private final Provider<VkLinkingAnalytics> analyticsProvider;

  private VkLinkingViewModel_Factory(Provider<VkLinkingInteractor> interactorProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VkLinkingAnalytics> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.userServiceProvider = userServiceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VkLinkingViewModel get() {
    // All four providers are resolved on every call, before the constructor runs. A failure in any
    // provider therefore aborts the get without building a view model.
    return newInstance(interactorProvider.get(), userServiceProvider.get(), schedulersFactoryProvider.get(), analyticsProvider.get());
  }

  public static VkLinkingViewModel_Factory create(Provider<VkLinkingInteractor> interactorProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VkLinkingAnalytics> analyticsProvider) {
    return new VkLinkingViewModel_Factory(interactorProvider, userServiceProvider, schedulersFactoryProvider, analyticsProvider);
  }

  /**
   * Static entry point for callers that already hold the four dependencies. The arguments go to
   * the constructor in the same order they are declared here.
   */
  public static VkLinkingViewModel newInstance(VkLinkingInteractor interactor,
      UserServiceProvider userServiceProvider, SchedulersFactory schedulersFactory,
      VkLinkingAnalytics analytics) {
    return new VkLinkingViewModel(interactor, userServiceProvider, schedulersFactory, analytics);
  }
}
