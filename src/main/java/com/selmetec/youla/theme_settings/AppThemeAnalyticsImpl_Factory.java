/*
 * Creates AppThemeAnalyticsImpl objects for Dagger, wiring in a ThemeStorage and an
 * AnalyticsTracker. The static create() wraps the two providers in a factory. Each get() then
 * reads one value from each provider and passes them through newInstance to the constructor, theme
 * storage first.
 */
package com.selmetec.youla.theme_settings;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.presentation.provider.ThemeStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppThemeAnalyticsImpl_Factory implements Factory<AppThemeAnalyticsImpl> {
  // Kept as a provider, so the storage is resolved only when an instance is requested, not when
  // the factory is built.
  private final Provider<ThemeStorage> themeStorageProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private AppThemeAnalyticsImpl_Factory(Provider<ThemeStorage> themeStorageProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.themeStorageProvider = themeStorageProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AppThemeAnalyticsImpl get() {
    // Nothing is cached, so two calls give two separate objects.
    return newInstance(themeStorageProvider.get(), analyticsTrackerProvider.get());
  }

  public static AppThemeAnalyticsImpl_Factory create(Provider<ThemeStorage> themeStorageProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AppThemeAnalyticsImpl_Factory(themeStorageProvider, analyticsTrackerProvider);
  }

  public static AppThemeAnalyticsImpl newInstance(ThemeStorage themeStorage,
      AnalyticsTracker analyticsTracker) {
    return new AppThemeAnalyticsImpl(themeStorage, analyticsTracker);
  }
}
