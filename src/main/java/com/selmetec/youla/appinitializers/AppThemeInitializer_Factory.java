/*
 * Builds AppThemeInitializer objects for Dagger from three stored providers, for theme storage,
 * theme analytics and a schedulers factory. create stores them once. Each get resolves storage and
 * schedulers at once but wraps the analytics provider in a Lazy, so AppThemeAnalytics is built
 * only when the initializer first reads it. newInstance takes the Lazy ready-made.
 */
package com.selmetec.youla.appinitializers;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.presentation.provider.ThemeStorage;
import com.selmetec.youla.theme_settings.presentation.AppThemeAnalytics;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppThemeInitializer_Factory implements Factory<AppThemeInitializer> {
  private final Provider<ThemeStorage> themeStorageProvider;

  /**
   * Never called directly here; get only wraps it, leaving the call to the Lazy built around it.
   */
  private final Provider<AppThemeAnalytics> appThemeAnalyticsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private AppThemeInitializer_Factory(
      Provider<ThemeStorage> themeStorageProvider,
      Provider<AppThemeAnalytics> appThemeAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.themeStorageProvider = themeStorageProvider;
    this.appThemeAnalyticsProvider = appThemeAnalyticsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public AppThemeInitializer get() {
    // DoubleCheck.lazy caches the first value its Lazy reads, so one initializer sees a single
    // analytics object. Example: two get calls ask the storage and schedulers providers twice each
    // and the analytics provider zero times. Later the analytics provider is asked at most once
    // per initializer, since each call makes its own Lazy.
    return new AppThemeInitializer(
        themeStorageProvider.get(),
        DoubleCheck.lazy(appThemeAnalyticsProvider),
        schedulersFactoryProvider.get());
  }

  public static AppThemeInitializer_Factory create(
      Provider<ThemeStorage> themeStorageProvider,
      Provider<AppThemeAnalytics> appThemeAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new AppThemeInitializer_Factory(
        themeStorageProvider, appThemeAnalyticsProvider, schedulersFactoryProvider);
  }

  /** Proxies {@link AppThemeInitializer#AppThemeInitializer(ThemeStorage, Lazy, SchedulersFactory)}. */
  public static AppThemeInitializer newInstance(
      ThemeStorage themeStorage,
      Lazy<AppThemeAnalytics> appThemeAnalytics,
      SchedulersFactory schedulersFactory) {
    return new AppThemeInitializer(themeStorage, appThemeAnalytics, schedulersFactory);
  }
}
