/*
 * Builds LocationInitializer objects for Dagger's object graph from an RxFilterManager provider.
 * The factory is made only through create. Each get call asks the provider for a manager and
 * builds a new initializer, so no initializer is cached here. newInstance builds one directly from
 * a manager the caller already holds.
 */
package com.selmetec.youla.appinitializers;

import com.selmetec.youla.filters.api.data.RxFilterManager;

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
public final class LocationInitializer_Factory implements Factory<LocationInitializer> {
  // Queried on every get, not once when the factory is built.
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private LocationInitializer_Factory(Provider<RxFilterManager> rxFilterManagerProvider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
  }

  @Override
  public LocationInitializer get() {
    return newInstance(rxFilterManagerProvider.get());
  }

  public static LocationInitializer_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider) {
    return new LocationInitializer_Factory(rxFilterManagerProvider);
  }

  public static LocationInitializer newInstance(RxFilterManager rxFilterManager) {
    return new LocationInitializer(rxFilterManager);
  }
}
