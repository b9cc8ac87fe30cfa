/*
 * Hands out FirebaseAnalytics by passing the Application from its provider to
 * AnalyticModule.provideFirebaseAnalytics on each get() call.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  /**
   * Kept directly and reused by every get(), while only the Application is resolved per call.
   */
  private final AnalyticModule module;

  private final Provider<Application> appProvider;

  public AnalyticModule_ProvideFirebaseAnalyticsFactory(AnalyticModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, appProvider.get());
  }

  public static AnalyticModule_ProvideFirebaseAnalyticsFactory create(AnalyticModule module,
      Provider<Application> appProvider) {
    return new AnalyticModule_ProvideFirebaseAnalyticsFactory(module, appProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AnalyticModule instance,
      Application app) {
    // No null check is applied here, so whatever the module returns, null included, is passed
    // straight back to the caller of get().
    return instance.provideFirebaseAnalytics(app);
  }
}
