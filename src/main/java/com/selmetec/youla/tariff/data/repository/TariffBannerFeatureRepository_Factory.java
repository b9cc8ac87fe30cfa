/*
 * Supplies TariffBannerFeatureRepository instances built from SharedPreferences and a Gson
 * instance. create() stores the two providers, and get() draws one value from each, preferences
 * first, then passes them to newInstance(). newInstance() calls the repository constructor in the
 * same argument order. The QualifierMetadata entry records that the preferences dependency is the
 * one qualified as DefaultSharedPreferences.
 */
package com.selmetec.youla.tariff.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
public final class TariffBannerFeatureRepository_Factory implements Factory<TariffBannerFeatureRepository> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private TariffBannerFeatureRepository_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TariffBannerFeatureRepository get() {
    return newInstance(preferencesProvider.get(), gsonProvider.get());
  }

  public static TariffBannerFeatureRepository_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new TariffBannerFeatureRepository_Factory(preferencesProvider, gsonProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the repository without any
   * providers.
   */
  public static TariffBannerFeatureRepository newInstance(SharedPreferences preferences, Gson gson) {
    return new TariffBannerFeatureRepository(preferences, gson);
  }
}
