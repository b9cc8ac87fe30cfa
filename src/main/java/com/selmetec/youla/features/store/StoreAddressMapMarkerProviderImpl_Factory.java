/*
 * Supplies StoreAddressMapMarkerProviderImpl objects, which need no dependencies, so one shared
 * factory serves every caller and get just calls the no-argument constructor.
 */
package com.selmetec.youla.features.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreAddressMapMarkerProviderImpl_Factory implements Factory<StoreAddressMapMarkerProviderImpl> {
  @Override
  public StoreAddressMapMarkerProviderImpl get() {
    return newInstance();
  }

  public static StoreAddressMapMarkerProviderImpl_Factory create() {
    // Every call returns the same factory. The JVM initializes the holder class only on first
    // access, so the instance is made lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static StoreAddressMapMarkerProviderImpl newInstance() {
    return new StoreAddressMapMarkerProviderImpl();
  }

  private static final class InstanceHolder {
    static final StoreAddressMapMarkerProviderImpl_Factory INSTANCE = new StoreAddressMapMarkerProviderImpl_Factory();
  }
}
