/*
 * Supplies StoreAddressMapMarkerProviderImpl objects to Dagger. The factory needs no dependencies,
 * so one shared factory instance serves every caller, while each get() still builds a new
 * provider.
 */
package com.selmetec.youla.store.info.address_map.domain;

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
    return SingletonHolder.INSTANCE;
  }

  public static StoreAddressMapMarkerProviderImpl newInstance() {
    return new StoreAddressMapMarkerProviderImpl();
  }

  /**
   * The JVM initializes this holder class on the first create() call, so the shared factory is
   * created lazily and only once.
   */
  private static final class SingletonHolder {
    private static final StoreAddressMapMarkerProviderImpl_Factory INSTANCE = new StoreAddressMapMarkerProviderImpl_Factory();
  }
}
