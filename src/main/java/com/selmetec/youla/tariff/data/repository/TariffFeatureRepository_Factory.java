/*
 * Provides TariffFeatureRepository objects backed by one SharedPreferences dependency, which
 * QualifierMetadata marks as DefaultSharedPreferences. get() reads the provider and delegates to
 * newInstance(). The factory holds no instance, so any reuse under the recorded
 * PaymentsServicesScope does not happen in this class.
 */
package com.selmetec.youla.tariff.data.repository;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
public final class TariffFeatureRepository_Factory implements Factory<TariffFeatureRepository> {
  private final Provider<SharedPreferences> preferencesProvider;

  private TariffFeatureRepository_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TariffFeatureRepository get() {
    // The provider is read on every call and its result is never stored, so each repository gets
    // whatever instance the provider currently returns.
    return newInstance(preferencesProvider.get());
  }

  public static TariffFeatureRepository_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new TariffFeatureRepository_Factory(preferencesProvider);
  }

  public static TariffFeatureRepository newInstance(SharedPreferences preferences) {
    return new TariffFeatureRepository(preferences);
  }
}
