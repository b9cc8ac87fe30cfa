/*
 * Builds a ColumnModeProvider by giving the held UtilModule a SharedPreferences instance and a
 * FilterRelationConfig, both drawn from providers. get() resolves the preferences first, then the
 * filter config, and passes them with the module to the static provideColumnModeProvider. That
 * static method can also be called directly when the caller already has both values.
 */
package com.selmetec.youla.di.modules;

import android.content.SharedPreferences;

import com.selmetec.youla.filters.data.provider.ColumnModeProvider;
import com.selmetec.youla.filters.data.provider.FilterRelationConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideColumnModeProviderFactory implements Factory<ColumnModeProvider> {
  private final UtilModule module;

  private final Provider<SharedPreferences> spProvider;

  /**
   * Supplies the FilterRelationConfig, which the module receives as its second argument, after the
   * preferences.
   */
  private final Provider<FilterRelationConfig> fConfigProvider;

  public UtilModule_ProvideColumnModeProviderFactory(UtilModule module,
      Provider<SharedPreferences> spProvider, Provider<FilterRelationConfig> fConfigProvider) {
    this.module = module;
    this.spProvider = spProvider;
    this.fConfigProvider = fConfigProvider;
  }

  @Override
  public ColumnModeProvider get() {
    return provideColumnModeProvider(module, spProvider.get(), fConfigProvider.get());
  }

  public static UtilModule_ProvideColumnModeProviderFactory create(UtilModule module,
      Provider<SharedPreferences> spProvider, Provider<FilterRelationConfig> fConfigProvider) {
    return new UtilModule_ProvideColumnModeProviderFactory(module, spProvider, fConfigProvider);
  }

  public static ColumnModeProvider provideColumnModeProvider(UtilModule instance,
      SharedPreferences sp, FilterRelationConfig fConfig) {
    // Fails with a NullPointerException and this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideColumnModeProvider(sp, fConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
