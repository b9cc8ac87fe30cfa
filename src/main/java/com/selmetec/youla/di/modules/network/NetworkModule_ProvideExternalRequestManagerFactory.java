/*
 * Produces the RequestManager for external requests from a Gson instance and an OkHttpClient bound
 * under the ApiOkHttpClient qualifier, with construction done by
 * NetworkModule.provideExternalRequestManager. Gson is resolved in get(), while the client
 * provider is forwarded unresolved, so the module method controls when, or whether, the client is
 * built. Singleton scope is recorded, but this class stores nothing.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.network.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata({"com.selmetec.youla.di.qualifier.ExternalRequestManager",
    "com.selmetec.youla.network.di.dualifier.ApiOkHttpClient"})
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideExternalRequestManagerFactory implements Factory<RequestManager> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  // The ApiOkHttpClient-qualified client, kept as a provider all the way into the module.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideExternalRequestManagerFactory(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RequestManager get() {
    // Only gsonProvider is resolved here; building the client happens only if the module method
    // calls the provider.
    return provideExternalRequestManager(module, gsonProvider.get(), okHttpClientProvider);
  }

  public static NetworkModule_ProvideExternalRequestManagerFactory create(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideExternalRequestManagerFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static RequestManager provideExternalRequestManager(
      NetworkModule instance, Gson gson, javax.inject.Provider<OkHttpClient> okHttpClient) {
    // Null results are rejected with a NullPointerException before returning.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalRequestManager(gson, okHttpClient));
  }
}
