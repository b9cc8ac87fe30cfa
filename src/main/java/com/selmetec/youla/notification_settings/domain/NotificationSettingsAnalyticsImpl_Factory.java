/*
 * Builds NotificationSettingsAnalyticsImpl objects for Dagger from a Provider of AnalyticsHolder.
 * create wraps the provider in a factory, and get pulls one AnalyticsHolder and hands it to
 * newInstance, which calls the constructor.
 */
package com.selmetec.youla.notification_settings.domain;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationSettingsAnalyticsImpl_Factory implements Factory<NotificationSettingsAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public NotificationSettingsAnalyticsImpl_Factory(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public NotificationSettingsAnalyticsImpl get() {
    // The holder is fetched on every call rather than when the factory is constructed, so each
    // result gets whatever the provider returns at that moment.
    return newInstance(analyticsHolderProvider.get());
  }

  public static NotificationSettingsAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new NotificationSettingsAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  public static NotificationSettingsAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new NotificationSettingsAnalyticsImpl(analyticsHolder);
  }
}
