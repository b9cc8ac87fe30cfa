/*
 * Adapts AppUpdateModule's provideConfigFactory method into a Factory for AppUpdaterConfigFactory.
 * The factory keeps the module instance and two providers, and every get reuses that same module.
 * Each get resolves the Application right away but forwards the OkHttpClient provider unresolved,
 * then calls the module method and rejects a null result.
 */
package com.selmetec.youla.features.app_updates;

import android.app.Application;

import com.selmetec.youla.app_updates.AppUpdaterConfigFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.network.di.dualifier.DefaultOkHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppUpdateModule_ProvideConfigFactoryFactory implements Factory<AppUpdaterConfigFactory> {
  private final AppUpdateModule module;

  private final Provider<Application> applicationProvider;

  // Provider of the OkHttpClient bound under the DefaultOkHttpClient qualifier listed above. It is
  // passed on uncalled, so the client is built only if the module method or the resulting config
  // factory reads it.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private AppUpdateModule_ProvideConfigFactoryFactory(AppUpdateModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppUpdaterConfigFactory get() {
    return provideConfigFactory(module, applicationProvider.get(), okHttpClientProvider);
  }

  public static AppUpdateModule_ProvideConfigFactoryFactory create(AppUpdateModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppUpdateModule_ProvideConfigFactoryFactory(module, applicationProvider, okHttpClientProvider);
  }

  public static AppUpdaterConfigFactory provideConfigFactory(AppUpdateModule instance,
      Application application, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // checkNotNullFromProvides throws NullPointerException when provideConfigFactory returns null,
    // so a null config factory is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigFactory(application, okHttpClientProvider));
  }
}
