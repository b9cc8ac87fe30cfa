/*
 * Dagger factory for CarouselAnalytics that resolves the AnalyticsTracker on each get(). It passes
 * the ActionParamsFactory provider on unresolved, so the analytics object decides when and how
 * often to obtain an ActionParamsFactory. No scope is declared and no instance is cached.
 */
package com.selmetec.youla.features.feed.domain.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarouselAnalytics_Factory implements Factory<CarouselAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ActionParamsFactory> actionParamsFactoryProvider;

  private CarouselAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.actionParamsFactoryProvider = actionParamsFactoryProvider;
  }

  @Override
  public CarouselAnalytics get() {
    // Passing the provider instead of calling get() defers any ActionParamsFactory lookup until
    // CarouselAnalytics asks for one. This works because dagger.internal.Provider is a
    // javax.inject.Provider.
    return newInstance(analyticsTrackerProvider.get(), actionParamsFactoryProvider);
  }

  public static CarouselAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    return new CarouselAnalytics_Factory(analyticsTrackerProvider, actionParamsFactoryProvider);
  }

  public static CarouselAnalytics newInstance(AnalyticsTracker analyticsTracker,
      javax.inject.Provider<ActionParamsFactory> actionParamsFactoryProvider) {
    return new CarouselAnalytics(analyticsTracker, actionParamsFactoryProvider);
  }
}
