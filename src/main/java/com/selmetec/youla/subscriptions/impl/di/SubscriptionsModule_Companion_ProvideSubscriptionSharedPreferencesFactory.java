/*
 * Supplies the SharedPreferences bound under the SubscriptionSharedPreferences qualifier. get()
 * takes the Application from its provider and passes it through the static helper to the companion
 * module method, and the helper rejects a null result. The Singleton scope metadata tells the
 * component to keep one instance. The factory itself caches nothing and calls the module again on
 * every get().
 */
package com.selmetec.youla.subscriptions.impl.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.subscriptions.impl.di.SubscriptionSharedPreferences")
@DaggerGenerated
public final class SubscriptionsModule_Companion_ProvideSubscriptionSharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Only stored by the constructor and resolved on each get(), so the Application is looked up
   * when preferences are requested.
   */
  private final Provider<Application> applicationProvider;

  private SubscriptionsModule_Companion_ProvideSubscriptionSharedPreferencesFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSubscriptionSharedPreferences(applicationProvider.get());
  }

  public static SubscriptionsModule_Companion_ProvideSubscriptionSharedPreferencesFactory create(
      Provider<Application> applicationProvider) {
    return new SubscriptionsModule_Companion_ProvideSubscriptionSharedPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences provideSubscriptionSharedPreferences(Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null preferences object is not handed out.
    return Preconditions.checkNotNullFromProvides(SubscriptionsModule.Companion.provideSubscriptionSharedPreferences(application));
  }
}
