/*
 * Supplies VkSoftMigrationShowingCountRepository objects to Dagger from the default-qualified
 * SharedPreferences and a Gson instance. create stores both providers, get resolves preferences
 * first and Gson second, and newInstance passes them to the constructor in that order.
 */
package com.selmetec.youla.infoblock.impl.internal.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@ScopeMetadata
@DaggerGenerated
public final class VkSoftMigrationShowingCountRepository_Factory implements Factory<VkSoftMigrationShowingCountRepository> {
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Held as a provider so the Gson binding is resolved on each get call, together with the
   * preferences.
   */
  private final Provider<Gson> gsonProvider;

  private VkSoftMigrationShowingCountRepository_Factory(
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VkSoftMigrationShowingCountRepository get() {
    return newInstance(preferencesProvider.get(), gsonProvider.get());
  }

  public static VkSoftMigrationShowingCountRepository_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new VkSoftMigrationShowingCountRepository_Factory(preferencesProvider, gsonProvider);
  }

  /**
   * Lets callers that already hold preferences and Gson build a repository without wrapping them
   * in providers.
   */
  public static VkSoftMigrationShowingCountRepository newInstance(SharedPreferences preferences,
      Gson gson) {
    return new VkSoftMigrationShowingCountRepository(preferences, gson);
  }
}
