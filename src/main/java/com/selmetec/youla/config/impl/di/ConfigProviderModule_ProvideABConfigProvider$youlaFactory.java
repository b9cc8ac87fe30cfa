/*
 * Supplies AbConfigProvider by calling provideABConfigProvider$youla on a held
 * ConfigProviderModule with a SharedPreferences, an AbConfigProviderImpl and a Context. create
 * wraps the module and the three providers into a factory whose get() resolves them on demand. The
 * static provide method makes the same call for a caller that already holds the values. The
 * metadata records the Singleton scope and two qualifier names for the component to apply.
 */
package com.selmetec.youla.config.impl.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.config.impl.internal.AbConfigProviderImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.selmetec.youla.di.qualifier.DefaultSharedPreferences",
    "com.selmetec.youla.di.qualifier.ApplicationContext"
})
@DaggerGenerated
public final class ConfigProviderModule_ProvideABConfigProvider$youlaFactory implements Factory<AbConfigProvider> {
  // The module method is an instance method, not a companion one, so the factory must keep the
  // object it calls.
  private final ConfigProviderModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AbConfigProviderImpl> abConfigProviderImplProvider;

  private final Provider<Context> contextProvider;

  private ConfigProviderModule_ProvideABConfigProvider$youlaFactory(
      ConfigProviderModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<AbConfigProviderImpl> abConfigProviderImplProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.abConfigProviderImplProvider = abConfigProviderImplProvider;
    this.contextProvider = contextProvider;
  }

  // Arguments are fetched left to right, preferences first and context last. Each get() repeats
  // this, and this class does nothing about the Singleton scope recorded above.
  @Override
  public AbConfigProvider get() {
    return provideABConfigProvider$youla(module, preferencesProvider.get(), abConfigProviderImplProvider.get(), contextProvider.get());
  }

  public static ConfigProviderModule_ProvideABConfigProvider$youlaFactory create(ConfigProviderModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AbConfigProviderImpl> abConfigProviderImplProvider,
      Provider<Context> contextProvider) {
    return new ConfigProviderModule_ProvideABConfigProvider$youlaFactory(module, preferencesProvider, abConfigProviderImplProvider, contextProvider);
  }

  public static AbConfigProvider provideABConfigProvider$youla(ConfigProviderModule instance,
      SharedPreferences preferences, AbConfigProviderImpl abConfigProviderImpl, Context context) {
    // A null result from the module method throws here rather than entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideABConfigProvider$youla(preferences, abConfigProviderImpl, context));
  }
}
