/*
 * Builds ThemeSettingsViewModel instances from a theme storage and an app theme analytics object.
 * get resolves both providers and passes the results to newInstance, so every call constructs a
 * separate view model with freshly requested dependencies.
 */
package com.selmetec.youla.theme_settings.presentation;

import com.selmetec.youla.presentation.provider.ThemeStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeSettingsViewModel_Factory implements Factory<ThemeSettingsViewModel> {
  private final Provider<ThemeStorage> themeStorageProvider;

  private final Provider<AppThemeAnalytics> appThemeAnalyticsProvider;

  private ThemeSettingsViewModel_Factory(Provider<ThemeStorage> themeStorageProvider,
      Provider<AppThemeAnalytics> appThemeAnalyticsProvider) {
    this.themeStorageProvider = themeStorageProvider;
    this.appThemeAnalyticsProvider = appThemeAnalyticsProvider;
  }

  @Override
  public ThemeSettingsViewModel get() {
    return newInstance(themeStorageProvider.get(), appThemeAnalyticsProvider.get());
  }

  public static ThemeSettingsViewModel_Factory create(
      Provider<ThemeStorage> themeStorageProvider,
      Provider<AppThemeAnalytics> appThemeAnalyticsProvider) {
    return new ThemeSettingsViewModel_Factory(themeStorageProvider, appThemeAnalyticsProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without going through
   * providers.
   */
  public static ThemeSettingsViewModel newInstance(ThemeStorage themeStorage,
      AppThemeAnalytics appThemeAnalytics) {
    return new ThemeSettingsViewModel(themeStorage, appThemeAnalytics);
  }
}
