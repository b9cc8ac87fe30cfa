/*
 * A Dagger factory that resolves ApiManager by taking an ApiManagerImpl from its provider and
 * passing it through ApplicationModule.provideApiManager. The static provideApiManager does the
 * call and rejects a null result. The Singleton scope metadata tells Dagger to cache the result,
 * which get itself does not do.
 */
package ru.pelraro.verify.core.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideApiManagerFactory implements Factory<ApiManager> {
  private final ApplicationModule module;

  private final Provider<ApiManagerImpl> implProvider;

  private ApplicationModule_ProvideApiManagerFactory(ApplicationModule module,
      Provider<ApiManagerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ApiManager get() {
    // Each call asks implProvider again. Any reuse comes from the caching wrapper around this
    // factory.
    return provideApiManager(module, implProvider.get());
  }

  public static ApplicationModule_ProvideApiManagerFactory create(ApplicationModule module,
      Provider<ApiManagerImpl> implProvider) {
    return new ApplicationModule_ProvideApiManagerFactory(module, implProvider);
  }

  public static ApiManager provideApiManager(ApplicationModule instance, ApiManagerImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiManager(impl));
  }
}
