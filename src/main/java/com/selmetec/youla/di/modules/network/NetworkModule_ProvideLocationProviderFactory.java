/*
 * Turns an RxLocationManager into a LocationProvider by calling
 * NetworkModule.provideLocationProvider, resolving the manager afresh on each get() and checking
 * that the module did not return null. No scope is recorded and nothing is cached here.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.data.network.providers.LocationProvider;
import com.selmetec.youla.location.RxLocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideLocationProviderFactory
    implements Factory<LocationProvider> {
  private final NetworkModule module;

  /**
   * Queried on every get(), so each LocationProvider receives whatever manager the provider
   * returns at that moment.
   */
  private final Provider<RxLocationManager> rxLocationManagerProvider;

  private NetworkModule_ProvideLocationProviderFactory(
      NetworkModule module, Provider<RxLocationManager> rxLocationManagerProvider) {
    this.module = module;
    this.rxLocationManagerProvider = rxLocationManagerProvider;
  }

  @Override
  public LocationProvider get() {
    return provideLocationProvider(module, rxLocationManagerProvider.get());
  }

  public static NetworkModule_ProvideLocationProviderFactory create(
      NetworkModule module, Provider<RxLocationManager> rxLocationManagerProvider) {
    return new NetworkModule_ProvideLocationProviderFactory(module, rxLocationManagerProvider);
  }

  public static LocationProvider provideLocationProvider(
      NetworkModule instance, RxLocationManager rxLocationManager) {
    // NullPointerException is thrown if the module method yields null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLocationProvider(rxLocationManager));
  }
}
