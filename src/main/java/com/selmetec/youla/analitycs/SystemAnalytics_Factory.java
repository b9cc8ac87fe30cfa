package com.selmetec.youla.analitycs;

import com.selmetec.youla.network.YAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory; each get() creates a new SystemAnalytics with both dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SystemAnalytics_Factory implements Factory<SystemAnalytics> {
  private final Provider<YAccountManager> amProvider;

  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public SystemAnalytics_Factory(Provider<YAccountManager> amProvider,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.amProvider = amProvider;
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public SystemAnalytics get() {
    // Arguments must stay in constructor order: account manager, then holder. Each provider is
    // queried on every call, so dependencies are resolved per instance.
    return newInstance(amProvider.get(), analyticsHolderProvider.get());
  }

  public static SystemAnalytics_Factory create(Provider<YAccountManager> amProvider,
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new SystemAnalytics_Factory(amProvider, analyticsHolderProvider);
  }

  // Direct construction with dependencies already in hand; it bypasses the providers entirely.
  public static SystemAnalytics newInstance(YAccountManager am, AnalyticsHolder analyticsHolder) {
    return new SystemAnalytics(am, analyticsHolder);
  }
}
