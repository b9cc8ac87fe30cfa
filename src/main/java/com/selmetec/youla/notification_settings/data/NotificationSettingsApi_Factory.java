/*
 * Builds NotificationSettingsApi objects for Dagger from two providers, an API URL source and a
 * request manager. Each get() call pulls both dependencies from their providers and constructs a
 * new API object, create() wraps the providers, and newInstance() builds from values that are
 * already resolved, with no provider involved.
 */
package com.selmetec.youla.notification_settings.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationSettingsApi_Factory implements Factory<NotificationSettingsApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private NotificationSettingsApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public NotificationSettingsApi get() {
    // Argument order must match the NotificationSettingsApi constructor: URL provider first, then
    // request manager.
    return new NotificationSettingsApi(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static NotificationSettingsApi_Factory create(
      Provider<ApiUrlProvider> apiUrlProvider, Provider<RequestManager> requestManagerProvider) {
    return new NotificationSettingsApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static NotificationSettingsApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new NotificationSettingsApi(apiUrlProvider, requestManager);
  }
}
