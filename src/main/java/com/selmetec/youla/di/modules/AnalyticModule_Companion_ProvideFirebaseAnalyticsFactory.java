/*
 * Dagger factory that obtains a FirebaseAnalytics instance from the companion provider method on
 * AnalyticModule, using the Application taken from its single provider. Each get call asks for the
 * instance again.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticModule_Companion_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Application> applicationProvider;

  public AnalyticModule_Companion_ProvideFirebaseAnalyticsFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  // This factory applies no null check: a null from the provider method goes straight to the
  // caller, so injection sites must accept null.
  @Override
  @Nullable
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(applicationProvider.get());
  }

  public static AnalyticModule_Companion_ProvideFirebaseAnalyticsFactory create(
      Provider<Application> applicationProvider) {
    return new AnalyticModule_Companion_ProvideFirebaseAnalyticsFactory(applicationProvider);
  }

  @Nullable
  public static FirebaseAnalytics provideFirebaseAnalytics(Application application) {
    return AnalyticModule.Companion.provideFirebaseAnalytics(application);
  }
}
