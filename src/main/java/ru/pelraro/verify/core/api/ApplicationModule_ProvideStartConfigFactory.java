/*
 * A Dagger factory for the start config. It calls ApplicationModule.provideStartConfig on each
 * get. The binding is unscoped, but the module always returns its one config, so every injection
 * sees the same object.
 */
package ru.pelraro.verify.core.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideStartConfigFactory implements Factory<ApplicationModule.ApplicationStartConfig> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideStartConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApplicationModule.ApplicationStartConfig get() {
    // No provider is involved, because the config comes from the module instance itself.
    return provideStartConfig(module);
  }

  public static ApplicationModule_ProvideStartConfigFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideStartConfigFactory(module);
  }

  public static ApplicationModule.ApplicationStartConfig provideStartConfig(ApplicationModule instance) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStartConfig());
  }
}
