/*
 * Supplies a SettingsProvider by handing UtilModule the SharedPreferences resolved through
 * preferencesProvider on each get(). The DefaultSharedPreferences qualifier noted on the class is
 * the same one the default preferences factory carries, which sets it apart from the
 * VersionSharedPreferences binding of the same SharedPreferences type.
 */
package com.selmetec.youla.di.modules;

import android.content.SharedPreferences;

import com.selmetec.youla.feed.contract.SettingsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideSettingsProviderFactory implements Factory<SettingsProvider> {
  private final UtilModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private UtilModule_ProvideSettingsProviderFactory(
      UtilModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingsProvider get() {
    return provideSettingsProvider(module, preferencesProvider.get());
  }

  public static UtilModule_ProvideSettingsProviderFactory create(
      UtilModule module, Provider<SharedPreferences> preferencesProvider) {
    return new UtilModule_ProvideSettingsProviderFactory(module, preferencesProvider);
  }

  /**
   * Only the returned SettingsProvider is null-checked; the preferences go straight to the module
   * unchecked.
   */
  public static SettingsProvider provideSettingsProvider(
      UtilModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSettingsProvider(preferences));
  }
}
