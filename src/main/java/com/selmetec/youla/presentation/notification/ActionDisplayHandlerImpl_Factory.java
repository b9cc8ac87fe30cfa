/*
 * Builds ActionDisplayHandlerImpl objects for Dagger from five dependency providers. The
 * constructor only stores the providers. Each get() call asks every provider for a value at that
 * moment and hands the five values to newInstance, which calls the handler's constructor. Nothing
 * is cached here, so repeated get() calls return separate handlers, each holding whatever the
 * providers returned at that time.
 */
package com.selmetec.youla.presentation.notification;

import android.app.Application;

import com.selmetec.youla.base.push.analytics.PushAnalytics;
import com.selmetec.youla.lifecycle.ActivityTracker;
import com.selmetec.youla.features.notification.NotificationManagerHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class ActionDisplayHandlerImpl_Factory implements Factory<ActionDisplayHandlerImpl> {
  // The five provider fields are kept in the same order as the handler's constructor parameters,
  // which get() and newInstance both follow.
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationManagerHelper> notificationManagerHelperProvider;

  private final Provider<NotificationIntentFactoryImpl> notificationIntentFactoryProvider;

  private final Provider<PushAnalytics> pushAnalyticsProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  public ActionDisplayHandlerImpl_Factory(Provider<Application> applicationProvider,
      Provider<NotificationManagerHelper> notificationManagerHelperProvider,
      Provider<NotificationIntentFactoryImpl> notificationIntentFactoryProvider,
      Provider<PushAnalytics> pushAnalyticsProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationManagerHelperProvider = notificationManagerHelperProvider;
    this.notificationIntentFactoryProvider = notificationIntentFactoryProvider;
    this.pushAnalyticsProvider = pushAnalyticsProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  @Override
  public ActionDisplayHandlerImpl get() {
    // Providers are resolved left to right in constructor-parameter order. If one of them throws,
    // the later ones are never asked and no handler is created.
    return newInstance(applicationProvider.get(), notificationManagerHelperProvider.get(), notificationIntentFactoryProvider.get(), pushAnalyticsProvider.get(), activityTrackerProvider.get());
  }

  // Static alternative to the constructor. It takes the same five providers in the same order.
  public static ActionDisplayHandlerImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<NotificationManagerHelper> notificationManagerHelperProvider,
      Provider<NotificationIntentFactoryImpl> notificationIntentFactoryProvider,
      Provider<PushAnalytics> pushAnalyticsProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    return new ActionDisplayHandlerImpl_Factory(applicationProvider, notificationManagerHelperProvider, notificationIntentFactoryProvider, pushAnalyticsProvider, activityTrackerProvider);
  }

  // Builds the handler from values that are already resolved, so a caller holding the dependencies
  // can skip the providers entirely.
  public static ActionDisplayHandlerImpl newInstance(Application application,
      NotificationManagerHelper notificationManagerHelper,
      NotificationIntentFactoryImpl notificationIntentFactory, PushAnalytics pushAnalytics,
      ActivityTracker activityTracker) {
    return new ActionDisplayHandlerImpl(application, notificationManagerHelper, notificationIntentFactory, pushAnalytics, activityTracker);
  }
}
