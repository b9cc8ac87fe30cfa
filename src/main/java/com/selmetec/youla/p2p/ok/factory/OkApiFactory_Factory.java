/*
 * Builds OkApiFactory instances from the Application, the P2pApi and a DeviceIdProvider. create
 * stores one provider per dependency, and each get call resolves all three in declaration order.
 * It then constructs a fresh OkApiFactory through newInstance.
 */
package com.selmetec.youla.p2p.ok.factory;

import android.app.Application;

import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.p2p.api.P2pApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OkApiFactory_Factory implements Factory<OkApiFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<P2pApi> apiProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private OkApiFactory_Factory(Provider<Application> applicationProvider,
      Provider<P2pApi> apiProvider, Provider<DeviceIdProvider> deviceIdProvider) {
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public OkApiFactory get() {
    // Nothing is cached and no scope is recorded in the metadata. A P2pConversationFactory built
    // through its own factory receives whatever this method returns at that moment, and two
    // callers get two distinct OkApiFactory objects.
    return newInstance(applicationProvider.get(), apiProvider.get(), deviceIdProvider.get());
  }

  public static OkApiFactory_Factory create(Provider<Application> applicationProvider,
      Provider<P2pApi> apiProvider, Provider<DeviceIdProvider> deviceIdProvider) {
    return new OkApiFactory_Factory(applicationProvider, apiProvider, deviceIdProvider);
  }

  public static OkApiFactory newInstance(Application application, P2pApi api,
      DeviceIdProvider deviceIdProvider) {
    return new OkApiFactory(application, api, deviceIdProvider);
  }
}
