/*
 * Dagger factory that obtains an AppUpdaterConfigFactory by calling provideConfigFactory on the
 * stored AppUpdateModule. The Application is resolved on each get, while the OkHttpClient stays a
 * Provider, so the module can defer creating the client. The qualifier metadata marks the client
 * dependency as the DefaultOkHttpClient binding.
 */
package com.selmetec.youla.app_updates;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.network.DefaultOkHttpClient")
@ScopeMetadata
public final class AppUpdateModule_ProvideConfigFactoryFactory implements Factory<AppUpdaterConfigFactory> {
  /**
   * The module instance is held for the factory's whole lifetime, and every get reuses it to call
   * the provides method.
   */
  private final AppUpdateModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppUpdateModule_ProvideConfigFactoryFactory(AppUpdateModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppUpdaterConfigFactory get() {
    // The Application is fetched eagerly on each call, but the client provider is forwarded
    // unresolved.
    return provideConfigFactory(module, applicationProvider.get(), okHttpClientProvider);
  }

  public static AppUpdateModule_ProvideConfigFactoryFactory create(AppUpdateModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppUpdateModule_ProvideConfigFactoryFactory(module, applicationProvider, okHttpClientProvider);
  }

  public static AppUpdaterConfigFactory provideConfigFactory(AppUpdateModule instance,
      Application application, Provider<OkHttpClient> okHttpClient) {
    // checkNotNullFromProvides throws if the module method returns null. A provides method that
    // returns null therefore fails here, not later at the point where the config factory is used.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigFactory(application, okHttpClient));
  }
}
