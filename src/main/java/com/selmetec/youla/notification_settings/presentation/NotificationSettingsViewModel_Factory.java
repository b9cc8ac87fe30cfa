/*
 * Supplies NotificationSettingsViewModel instances for Dagger from eight providers: auth status,
 * the system notification manager, analytics, the notification settings API, a settings delegate,
 * resources, schedulers and an adapter item factory. get() resolves every provider at the moment
 * of the call and passes the results by position to the view model constructor, so each call
 * yields a new view model built from the providers' current output. create() is the only way to
 * get the factory, and newInstance() constructs a view model from ready values without any
 * provider.
 */
package com.selmetec.youla.notification_settings.presentation;

import androidx.core.app.NotificationManagerCompat;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.notification_settings.data.NotificationSettingsApi;
import com.selmetec.youla.notification_settings.domain.NotificationSettingsAnalytics;
import com.selmetec.youla.notification_settings.domain.NotificationSettingsDelegate;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  /**
   * Providers are kept unresolved; no dependency is fetched when the factory itself is built, only
   * when get() runs.
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  /**
   * NotificationManagerCompat is the AndroidX wrapper around the system notification service; the
   * view model receives it already built.
   */
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<NotificationSettingsAnalytics> notificationSettingsAnalyticsProvider;

  private final Provider<NotificationSettingsApi> notificationSettingsApiProvider;

  private final Provider<NotificationSettingsDelegate> notificationSettingsDelegateProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  /**
   * The constructor only stores references; making it private forces callers through create().
   */
  private NotificationSettingsViewModel_Factory(
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationSettingsAnalytics> notificationSettingsAnalyticsProvider,
      Provider<NotificationSettingsApi> notificationSettingsApiProvider,
      Provider<NotificationSettingsDelegate> notificationSettingsDelegateProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    this.authStatusProvider = authStatusProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.notificationSettingsAnalyticsProvider = notificationSettingsAnalyticsProvider;
    this.notificationSettingsApiProvider = notificationSettingsApiProvider;
    this.notificationSettingsDelegateProvider = notificationSettingsDelegateProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Argument order follows the view model constructor exactly; because all eight parameter types
    // differ, a reordering would fail to compile rather than silently assign the wrong value.
    return new NotificationSettingsViewModel(authStatusProvider.get(), notificationManagerCompatProvider.get(), notificationSettingsAnalyticsProvider.get(), notificationSettingsApiProvider.get(), notificationSettingsDelegateProvider.get(), resourceProvider.get(), schedulersFactoryProvider.get(), adapterItemFactoryProvider.get());
  }

  /**
   * Parameter order mirrors the private constructor, keeping each provider mapped one-to-one to
   * its field.
   */
  public static NotificationSettingsViewModel_Factory create(
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationSettingsAnalytics> notificationSettingsAnalyticsProvider,
      Provider<NotificationSettingsApi> notificationSettingsApiProvider,
      Provider<NotificationSettingsDelegate> notificationSettingsDelegateProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    return new NotificationSettingsViewModel_Factory(authStatusProvider, notificationManagerCompatProvider, notificationSettingsAnalyticsProvider, notificationSettingsApiProvider, notificationSettingsDelegateProvider, resourceProvider, schedulersFactoryProvider, adapterItemFactoryProvider);
  }

  /**
   * Builds a view model with no provider involved, so the caller must supply every dependency; it
   * bypasses get() and suits places where the instances are already at hand.
   */
  public static NotificationSettingsViewModel newInstance(AuthStatusProvider authStatusProvider,
      NotificationManagerCompat notificationManagerCompat,
      NotificationSettingsAnalytics notificationSettingsAnalytics,
      NotificationSettingsApi notificationSettingsApi,
      NotificationSettingsDelegate notificationSettingsDelegate, ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, YAdapterItemFactory adapterItemFactory) {
    return new NotificationSettingsViewModel(authStatusProvider, notificationManagerCompat, notificationSettingsAnalytics, notificationSettingsApi, notificationSettingsDelegate, resourceProvider, schedulersFactory, adapterItemFactory);
  }
}
