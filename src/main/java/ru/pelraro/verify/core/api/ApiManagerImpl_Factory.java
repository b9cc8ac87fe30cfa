/*
 * A Dagger factory for ApiManagerImpl that builds each instance from the start config given by its
 * provider. create wraps the provider. get asks the provider for the config and passes it to
 * newInstance, which calls the constructor directly.
 */
package ru.pelraro.verify.core.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the Singleton scope of ApiManagerImpl for Dagger's processing. The factory itself does
 * not cache anything.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiManagerImpl_Factory implements Factory<ApiManagerImpl> {
  private final Provider<ApplicationModule.ApplicationStartConfig> startConfigProvider;

  private ApiManagerImpl_Factory(Provider<ApplicationModule.ApplicationStartConfig> startConfigProvider) {
    this.startConfigProvider = startConfigProvider;
  }

  @Override
  public ApiManagerImpl get() {
    // Scoped as Singleton, but caching is left to the DoubleCheck that wraps this factory.
    return newInstance(startConfigProvider.get());
  }

  public static ApiManagerImpl_Factory create(
      Provider<ApplicationModule.ApplicationStartConfig> startConfigProvider) {
    return new ApiManagerImpl_Factory(startConfigProvider);
  }

  /**
   * Also used by generated code that already holds a config and needs no provider.
   */
  public static ApiManagerImpl newInstance(ApplicationModule.ApplicationStartConfig startConfig) {
    return new ApiManagerImpl(startConfig);
  }
}
