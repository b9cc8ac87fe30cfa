/*
 * Supplies the RxLocationManager by taking an RxLocationManagerProvider from its provider and
 * passing it to the module's provideRxLocationManager, failing on a null result. create binds the
 * module and the provider once. Each call to get repeats the lookup and the module call, because
 * the factory holds no instance even though Singleton scope metadata is recorded.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.location.RxLocationManagerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RxLocationManagerModule_ProvideRxLocationManagerFactory implements Factory<RxLocationManager> {
  private final RxLocationManagerModule module;

  /**
   * Despite its name, this field is a provider of the RxLocationManagerProvider input type, not of
   * the manager being built.
   */
  private final Provider<RxLocationManagerProvider> rxLocationManagerProvider;

  private RxLocationManagerModule_ProvideRxLocationManagerFactory(RxLocationManagerModule module,
      Provider<RxLocationManagerProvider> rxLocationManagerProvider) {
    this.module = module;
    this.rxLocationManagerProvider = rxLocationManagerProvider;
  }

  @Override
  public RxLocationManager get() {
    // The RxLocationManagerProvider is fetched fresh each time before the module runs, so anything
    // that provider returns is picked up on every call.
    return provideRxLocationManager(module, rxLocationManagerProvider.get());
  }

  public static RxLocationManagerModule_ProvideRxLocationManagerFactory create(
      RxLocationManagerModule module,
      Provider<RxLocationManagerProvider> rxLocationManagerProvider) {
    return new RxLocationManagerModule_ProvideRxLocationManagerFactory(module, rxLocationManagerProvider);
  }

  public static RxLocationManager provideRxLocationManager(RxLocationManagerModule module,
      RxLocationManagerProvider rxLocationManagerProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideRxLocationManager(rxLocationManagerProvider));
  }
}
