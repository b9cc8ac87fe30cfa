/*
 * Creates the app router by calling its constructor directly with nine dependencies. create stores
 * one provider per dependency, and get resolves all nine in declaration order and passes them to
 * newInstance, which forwards them to YAppRouter's constructor in the same order. The recorded
 * scope is Singleton, but this class keeps no instance, so each get builds a fresh router and
 * re-resolves every dependency.
 */
package com.selmetec.youla.main.navigation;

import com.selmetec.youla.analytics.AppAnalytics;
import com.selmetec.youla.appactions.AuthActionFilter;
import com.selmetec.youla.appactions.YActionHandler;
import com.selmetec.youla.base.action.api.factory.ActionFacade;
import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.service_request.domain.ServiceRequestAnalytics;
import com.selmetec.youla.main.AppInitializingStateManager;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class YAppRouter_Factory implements Factory<YAppRouter> {
  /**
   * Providers are stored instead of values so that resolution waits until get; constructing the
   * factory only assigns fields.
   */
  private final Provider<ActionFacade> actionFacadeProvider;

  private final Provider<AppInitializingStateManager> stateManagerProvider;

  private final Provider<YActionHandler> actionHandlerProvider;

  private final Provider<AuthActionFilter> authActionFilterProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  /**
   * Private, so it is reached only through create. The nine parameters keep the order of the
   * YAppRouter constructor arguments, so each provider feeds the matching position.
   */
  private YAppRouter_Factory(Provider<ActionFacade> actionFacadeProvider,
      Provider<AppInitializingStateManager> stateManagerProvider,
      Provider<YActionHandler> actionHandlerProvider,
      Provider<AuthActionFilter> authActionFilterProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.actionFacadeProvider = actionFacadeProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.authActionFilterProvider = authActionFilterProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.serviceRequestAnalyticsProvider = serviceRequestAnalyticsProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.performanceManagerProvider = performanceManagerProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  /**
   * All nine providers are asked on every call, left to right. If one throws, the router is not
   * created and the later providers are not called.
   */
  @Override
  public YAppRouter get() {
    return newInstance(actionFacadeProvider.get(), stateManagerProvider.get(), actionHandlerProvider.get(), authActionFilterProvider.get(), schedulersFactoryProvider.get(), serviceRequestAnalyticsProvider.get(), activityTrackerProvider.get(), performanceManagerProvider.get(), appAnalyticsProvider.get());
  }

  /**
   * Only wires the providers and resolves no dependency here, so a provider that is not yet usable
   * at wiring time raises no error until the first get.
   */
  public static YAppRouter_Factory create(Provider<ActionFacade> actionFacadeProvider,
      Provider<AppInitializingStateManager> stateManagerProvider,
      Provider<YActionHandler> actionHandlerProvider,
      Provider<AuthActionFilter> authActionFilterProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new YAppRouter_Factory(actionFacadeProvider, stateManagerProvider, actionHandlerProvider, authActionFilterProvider, schedulersFactoryProvider, serviceRequestAnalyticsProvider, activityTrackerProvider, performanceManagerProvider, appAnalyticsProvider);
  }

  /**
   * Usable for direct construction with ready values. Unlike the module-backed factories, the
   * result is not passed through checkNotNullFromProvides, because a constructor call cannot yield
   * null.
   */
  public static YAppRouter newInstance(ActionFacade actionFacade,
      AppInitializingStateManager stateManager, YActionHandler actionHandler,
      AuthActionFilter authActionFilter, SchedulersFactory schedulers,
      ServiceRequestAnalytics serviceRequestAnalytics, ActivityTracker activityTracker,
      PerformanceManager performanceManager, AppAnalytics appAnalytics) {
    // The argument named schedulers comes from schedulersFactoryProvider. Any change to
    // YAppRouter's constructor parameters must be mirrored here, in the fields, the private
    // constructor, create and get.
    return new YAppRouter(actionFacade, stateManager, actionHandler, authActionFilter, schedulers, serviceRequestAnalytics, activityTracker, performanceManager, appAnalytics);
  }
}
