/*
 * Dagger factory for ActionDisplayHandlerImpl, which needs five collaborators: the Application, a
 * NotificationManagerHelper, a NotificationIntentFactoryImpl, PushAnalytics and an
 * ActivityTracker. create keeps the five providers. get() reads each one once and passes the
 * values to newInstance, which calls the constructor with them in the same order. No scope is
 * recorded and no instance is kept, so each get() returns a new handler.
 */
package com.selmetec.youla.features.notification;

import android.app.Application;

import com.selmetec.youla.base.push.analytics.PushAnalytics;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActionDisplayHandlerImpl_Factory implements Factory<ActionDisplayHandlerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationManagerHelper> notificationManagerHelperProvider;

  /**
   * Typed to the concrete NotificationIntentFactoryImpl class, so the binding requested is the one
   * for that class itself.
   */
  private final Provider<NotificationIntentFactoryImpl> intentFactoryProvider;

  private final Provider<PushAnalytics> pushAnalyticsProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private ActionDisplayHandlerImpl_Factory(Provider<Application> applicationProvider,
      Provider<NotificationManagerHelper> notificationManagerHelperProvider,
      Provider<NotificationIntentFactoryImpl> intentFactoryProvider,
      Provider<PushAnalytics> pushAnalyticsProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationManagerHelperProvider = notificationManagerHelperProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.pushAnalyticsProvider = pushAnalyticsProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  @Override
  public ActionDisplayHandlerImpl get() {
    // Provider values are fetched left to right in constructor order, and a provider that builds
    // new objects will do so on every call.
    return newInstance(applicationProvider.get(), notificationManagerHelperProvider.get(), intentFactoryProvider.get(), pushAnalyticsProvider.get(), activityTrackerProvider.get());
  }

  public static ActionDisplayHandlerImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<NotificationManagerHelper> notificationManagerHelperProvider,
      Provider<NotificationIntentFactoryImpl> intentFactoryProvider,
      Provider<PushAnalytics> pushAnalyticsProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    return new ActionDisplayHandlerImpl_Factory(applicationProvider, notificationManagerHelperProvider, intentFactoryProvider, pushAnalyticsProvider, activityTrackerProvider);
  }

  public static ActionDisplayHandlerImpl newInstance(Application application,
      NotificationManagerHelper notificationManagerHelper,
      NotificationIntentFactoryImpl intentFactory, PushAnalytics pushAnalytics,
      ActivityTracker activityTracker) {
    // Static, so code that already holds the values can build the handler without providers.
    return new ActionDisplayHandlerImpl(application, notificationManagerHelper, intentFactory, pushAnalytics, activityTracker);
  }
}
