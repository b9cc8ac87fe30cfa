/*
 * Assembles the RequestManager used for image uploads from nine inputs: advertising-id, app-id,
 * auth-token, device-id and user-agent providers, Gson, an RxLocationManager, a HeaderJsonProvider
 * and an OkHttpClient bound under the ImagesOkHttpClient qualifier. get() resolves eight of these
 * at call time and forwards the OkHttpClient as an unresolved provider to
 * NetworkModule.provideImageUploadRequestManager. No scope is recorded and nothing is cached, so
 * each get() yields whatever the module method builds on that call.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.data.network.providers.AdvertisingIdProvider;
import com.selmetec.youla.data.network.providers.AppIdProvider;
import com.selmetec.youla.data.network.providers.AuthTokenProvider;
import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.data.network.providers.HeaderJsonProvider;
import com.selmetec.youla.data.network.providers.UserAgentProvider;
import com.selmetec.youla.location.RxLocationManager;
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
@QualifierMetadata({"com.selmetec.youla.di.qualifier.ImageUploadRequestManager",
    "com.selmetec.youla.network.di.dualifier.ImagesOkHttpClient"})
@ScopeMetadata
public final class NetworkModule_ProvideImageUploadRequestManagerFactory
    implements Factory<RequestManager> {
  private final NetworkModule module;

  private final Provider<AdvertisingIdProvider> advertisingIdProvider;

  private final Provider<AppIdProvider> appIdProvider;

  private final Provider<AuthTokenProvider> authTokenProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<Gson> gsonProvider;

  // Stays a provider through get() and the static method, so the client is obtained only if and
  // when the module method calls it.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxLocationManager> rxLocationManagerProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  private final Provider<HeaderJsonProvider> headerJsonProvider;

  // Only create calls this constructor; the ten fields are stored exactly as passed and never
  // reassigned.
  private NetworkModule_ProvideImageUploadRequestManagerFactory(
      NetworkModule module,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<AppIdProvider> appIdProvider,
      Provider<AuthTokenProvider> authTokenProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<UserAgentProvider> userAgentProvider,
      Provider<HeaderJsonProvider> headerJsonProvider) {
    this.module = module;
    this.advertisingIdProvider = advertisingIdProvider;
    this.appIdProvider = appIdProvider;
    this.authTokenProvider = authTokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.rxLocationManagerProvider = rxLocationManagerProvider;
    this.userAgentProvider = userAgentProvider;
    this.headerJsonProvider = headerJsonProvider;
  }

  @Override
  public RequestManager get() {
    // Dependencies resolve in argument order, from the advertising-id provider through the header
    // JSON provider, skipping the OkHttpClient provider; an exception from any earlier get() stops
    // the later ones and the module method is never reached.
    return provideImageUploadRequestManager(
        module,
        advertisingIdProvider.get(),
        appIdProvider.get(),
        authTokenProvider.get(),
        deviceIdProvider.get(),
        gsonProvider.get(),
        okHttpClientProvider,
        rxLocationManagerProvider.get(),
        userAgentProvider.get(),
        headerJsonProvider.get());
  }

  public static NetworkModule_ProvideImageUploadRequestManagerFactory create(
      NetworkModule module,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<AppIdProvider> appIdProvider,
      Provider<AuthTokenProvider> authTokenProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<UserAgentProvider> userAgentProvider,
      Provider<HeaderJsonProvider> headerJsonProvider) {
    return new NetworkModule_ProvideImageUploadRequestManagerFactory(
        module,
        advertisingIdProvider,
        appIdProvider,
        authTokenProvider,
        deviceIdProvider,
        gsonProvider,
        okHttpClientProvider,
        rxLocationManagerProvider,
        userAgentProvider,
        headerJsonProvider);
  }

  // Entry point for callers that already hold resolved dependencies; only the OkHttpClient stays a
  // javax.inject.Provider.
  public static RequestManager provideImageUploadRequestManager(
      NetworkModule instance,
      AdvertisingIdProvider advertisingIdProvider,
      AppIdProvider appIdProvider,
      AuthTokenProvider authTokenProvider,
      DeviceIdProvider deviceIdProvider,
      Gson gson,
      javax.inject.Provider<OkHttpClient> okHttpClient,
      RxLocationManager rxLocationManager,
      UserAgentProvider userAgentProvider,
      HeaderJsonProvider headerJsonProvider) {
    // Forwards the arguments in the order they arrive; a null result from the module method raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideImageUploadRequestManager(
            advertisingIdProvider,
            appIdProvider,
            authTokenProvider,
            deviceIdProvider,
            gson,
            okHttpClient,
            rxLocationManager,
            userAgentProvider,
            headerJsonProvider));
  }
}
