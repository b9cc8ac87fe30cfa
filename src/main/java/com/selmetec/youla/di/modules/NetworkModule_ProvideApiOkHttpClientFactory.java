/*
 * Supplies the API OkHttpClient that NetworkModule builds from six dependencies: an
 * AbConfigProvider, the Application, a YAccountManager, another OkHttpClient, an ApiUrlProvider
 * and AuthUtils. The factory stores the module and six Providers and resolves nothing until get().
 * Each get() resolves all six in parameter order and hands them to the static
 * provideApiOkHttpClient, which rejects null. The static method can also be called directly with
 * resolved values.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.selmetec.youla.utils.AuthUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  /**
   * Supplies the OkHttpClient that the module takes as input. It must not be this factory, or
   * get() would call itself without end.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<AuthUtils> authUtilsProvider;

  public NetworkModule_ProvideApiOkHttpClientFactory(NetworkModule module,
      Provider<AbConfigProvider> abConfigProvider, Provider<Application> applicationProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiUrlProvider> apiUrlProvider,
      Provider<AuthUtils> authUtilsProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
    this.applicationProvider = applicationProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.authUtilsProvider = authUtilsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates these arguments left to right: abConfig, application, accountManager,
    // okHttpClient, apiUrl, then authUtils. If one of them throws, the Providers after it are
    // never asked, and no client is built.
    return provideApiOkHttpClient(module, abConfigProvider.get(), applicationProvider.get(), accountManagerProvider.get(), okHttpClientProvider.get(), apiUrlProvider.get(), authUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the same seven arguments and resolves none of
   * the Providers.
   */
  public static NetworkModule_ProvideApiOkHttpClientFactory create(NetworkModule module,
      Provider<AbConfigProvider> abConfigProvider, Provider<Application> applicationProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiUrlProvider> apiUrlProvider,
      Provider<AuthUtils> authUtilsProvider) {
    return new NetworkModule_ProvideApiOkHttpClientFactory(module, abConfigProvider, applicationProvider, accountManagerProvider, okHttpClientProvider, apiUrlProvider, authUtilsProvider);
  }

  public static OkHttpClient provideApiOkHttpClient(NetworkModule instance,
      AbConfigProvider abConfigProvider, Application application,
      YAccountManager accountManager, OkHttpClient okHttpClient, ApiUrlProvider apiUrlProvider,
      AuthUtils authUtils) {
    // A null client from the module makes checkNotNull throw a NullPointerException with this
    // message, so callers always get a client or an exception.
    return Preconditions.checkNotNull(instance.provideApiOkHttpClient(abConfigProvider, application, accountManager, okHttpClient, apiUrlProvider, authUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
