/*
 * Supplies the Gson instance, asking UtilModule to build it around the AbTestsTypeAdapter resolved
 * from adapterProvider. The adapter is fetched inside get(), so it is resolved each time the
 * factory is asked rather than once when the factory is created.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.config.api.AbTestsTypeAdapter;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideGsonFactory implements Factory<Gson> {
  private final UtilModule module;

  private final Provider<AbTestsTypeAdapter> adapterProvider;

  private UtilModule_ProvideGsonFactory(
      UtilModule module, Provider<AbTestsTypeAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public Gson get() {
    return provideGson(module, adapterProvider.get());
  }

  public static UtilModule_ProvideGsonFactory create(
      UtilModule module, Provider<AbTestsTypeAdapter> adapterProvider) {
    return new UtilModule_ProvideGsonFactory(module, adapterProvider);
  }

  /**
   * Rejects a null Gson from the module with NullPointerException; the adapter itself is not
   * null-checked here.
   */
  public static Gson provideGson(UtilModule instance, AbTestsTypeAdapter adapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson(adapter));
  }
}
