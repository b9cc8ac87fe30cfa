/*
 * Supplies a LocationProvider for injection from an RxLocationManager obtained through a provider.
 * On each call, get pulls the manager and passes it, together with the module, to the static
 * provideLocationProvider. That static method can also be called directly, without a factory
 * instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.network.providers.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideLocationProviderFactory implements Factory<LocationProvider> {
  private final NetworkModule module;

  private final Provider<RxLocationManager> rxLocationManagerProvider;

  public NetworkModule_ProvideLocationProviderFactory(
      NetworkModule module,
      Provider<RxLocationManager> rxLocationManagerProvider) {
    this.module = module;
    this.rxLocationManagerProvider = rxLocationManagerProvider;
  }

  @Override
  public LocationProvider get() {
    // The manager is fetched anew from its provider on every get.
    return provideLocationProvider(module, rxLocationManagerProvider.get());
  }

  public static NetworkModule_ProvideLocationProviderFactory create(
      NetworkModule module,
      Provider<RxLocationManager> rxLocationManagerProvider) {
    return new NetworkModule_ProvideLocationProviderFactory(module, rxLocationManagerProvider);
  }

  public static LocationProvider provideLocationProvider(NetworkModule instance,
      RxLocationManager rxLocationManager) {
    instance.provideLocationProvider(rxLocationManager);
    // The value returned is the RxLocationManager argument itself, cast to LocationProvider after
    // the null check. A null manager raises a NullPointerException with this message, and a
    // manager that does not implement LocationProvider fails the cast with a ClassCastException.
    return (LocationProvider) Preconditions.checkNotNull(rxLocationManager, "Cannot return null from a non-@Nullable @Provides method");
  }
}
