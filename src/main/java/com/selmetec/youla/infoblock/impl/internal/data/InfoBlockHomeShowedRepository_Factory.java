/*
 * Supplies InfoBlockHomeShowedRepository objects to Dagger, each wrapping a SharedPreferences
 * instance. The qualifier metadata records that the preferences binding must be the one tagged
 * DefaultSharedPreferences, so an unqualified SharedPreferences binding will not satisfy this
 * dependency.
 */
package com.selmetec.youla.infoblock.impl.internal.data;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@ScopeMetadata
@DaggerGenerated
public final class InfoBlockHomeShowedRepository_Factory implements Factory<InfoBlockHomeShowedRepository> {
  private final Provider<SharedPreferences> preferencesProvider;

  private InfoBlockHomeShowedRepository_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InfoBlockHomeShowedRepository get() {
    // Every call constructs a fresh repository; whether repositories share one preferences object
    // depends on what the preferences provider returns.
    return newInstance(preferencesProvider.get());
  }

  public static InfoBlockHomeShowedRepository_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new InfoBlockHomeShowedRepository_Factory(preferencesProvider);
  }

  public static InfoBlockHomeShowedRepository newInstance(SharedPreferences preferences) {
    return new InfoBlockHomeShowedRepository(preferences);
  }
}
