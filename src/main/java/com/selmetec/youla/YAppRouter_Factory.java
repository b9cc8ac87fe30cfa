/*
 * Dagger factory that builds YAppRouter from nine injected dependencies. create wraps the nine
 * Providers, and each get asks every Provider for a value and passes all of them to newInstance,
 * which calls the YAppRouter constructor directly. The Singleton scope is only recorded as
 * metadata here; the factory itself keeps no instance.
 */
package com.selmetec.youla;

import com.selmetec.youla.actions.YActionHandler;
import com.selmetec.youla.analitycs.AppAnalytics;
import com.selmetec.youla.base.common.action.domain.factory.ActionFacade;
import com.selmetec.youla.lifecycle.ActivityTracker;
import com.selmetec.youla.performance.PerformanceManager;
import com.selmetec.youla.service_request.domain.ServiceRequestAnalytics;
import com.selmetec.youla.utils.AuthActionFilter;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class YAppRouter_Factory implements Factory<YAppRouter> {
    /**
     * Fields are declared in a different order from the constructor parameters; only the
     * constructor assignments decide which Provider feeds which argument.
     */
    private final Provider<AppAnalytics> appAnalytics;
    private final Provider<AppInitializingStateManager> appInitializingStateManager;
    private final Provider<ActionFacade> actionFacade;
    private final Provider<ActivityTracker> activityTracker;
    private final Provider<AuthActionFilter> authActionFilter;
    private final Provider<PerformanceManager> performanceManager;
    private final Provider<YActionHandler> actionHandler;
    private final Provider<SchedulersFactory> schedulersFactory;
    private final Provider<ServiceRequestAnalytics> serviceRequestAnalytics;

    /**
     * Only stores the Providers; no dependency is fetched until get is called.
     */
    public YAppRouter_Factory(Provider<ActionFacade> actionFacadeProvider, Provider<AppInitializingStateManager> appInitializingStateManagerProvider, Provider<YActionHandler> actionHandlerProvider, Provider<AuthActionFilter> authActionFilterProvider, Provider<SchedulersFactory> schedulersFactoryProvider, Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider, Provider<ActivityTracker> activityTrackerProvider, Provider<PerformanceManager> performanceManagerProvider, Provider<AppAnalytics> appAnalyticsProvider) {
        this.actionFacade = actionFacadeProvider;
        this.appInitializingStateManager = appInitializingStateManagerProvider;
        this.actionHandler = actionHandlerProvider;
        this.authActionFilter = authActionFilterProvider;
        this.schedulersFactory = schedulersFactoryProvider;
        this.serviceRequestAnalytics = serviceRequestAnalyticsProvider;
        this.activityTracker = activityTrackerProvider;
        this.performanceManager = performanceManagerProvider;
        this.appAnalytics = appAnalyticsProvider;
    }

    /**
     * Each call resolves all nine Providers, in the constructor's parameter order, and builds a
     * new YAppRouter, so any single-instance behaviour must come from whoever holds this factory.
     */
    public YAppRouter get() {
        return newInstance(this.actionFacade.get(), this.appInitializingStateManager.get(), this.actionHandler.get(), this.authActionFilter.get(), this.schedulersFactory.get(), this.serviceRequestAnalytics.get(), this.activityTracker.get(), this.performanceManager.get(), this.appAnalytics.get());
    }

    /**
     * Static entry point that only forwards to the constructor in the same parameter order.
     */
    public static YAppRouter_Factory create(Provider<ActionFacade> actionFacadeProvider, Provider<AppInitializingStateManager> appInitializingStateManagerProvider, Provider<YActionHandler> actionHandlerProvider, Provider<AuthActionFilter> authActionFilterProvider, Provider<SchedulersFactory> schedulersFactoryProvider, Provider<ServiceRequestAnalytics> serviceRequestAnalyticsProvider, Provider<ActivityTracker> activityTrackerProvider, Provider<PerformanceManager> performanceManagerProvider, Provider<AppAnalytics> appAnalyticsProvider) {
        return new YAppRouter_Factory(actionFacadeProvider, appInitializingStateManagerProvider, actionHandlerProvider, authActionFilterProvider, schedulersFactoryProvider, serviceRequestAnalyticsProvider, activityTrackerProvider, performanceManagerProvider, appAnalyticsProvider);
    }

    /**
     * Lets callers build YAppRouter with values they already have, bypassing the Providers; each
     * parameter has its own type, so a reordered argument fails to compile rather than passing the
     * wrong dependency.
     */
    public static YAppRouter newInstance(ActionFacade actionFacade, AppInitializingStateManager appInitializingStateManager, YActionHandler yActionHandler, AuthActionFilter authActionFilter, SchedulersFactory schedulersFactory, ServiceRequestAnalytics serviceRequestAnalytics, ActivityTracker activityTracker, PerformanceManager performanceManager, AppAnalytics appAnalytics) {
        return new YAppRouter(actionFacade, appInitializingStateManager, yActionHandler, authActionFilter, schedulersFactory, serviceRequestAnalytics, activityTracker, performanceManager, appAnalytics);
    }
}
