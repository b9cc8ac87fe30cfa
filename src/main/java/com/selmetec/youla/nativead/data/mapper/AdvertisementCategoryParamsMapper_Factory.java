/*
 * Supplies AdvertisementCategoryParamsMapper objects. The mapper takes no constructor arguments,
 * so a single shared factory serves every request.
 */
package com.selmetec.youla.nativead.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AdvertisementCategoryParamsMapper_Factory implements Factory<AdvertisementCategoryParamsMapper> {
  @Override
  public AdvertisementCategoryParamsMapper get() {
    return newInstance();
  }

  public static AdvertisementCategoryParamsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvertisementCategoryParamsMapper newInstance() {
    return new AdvertisementCategoryParamsMapper();
  }

  /**
   * The nested holder class is initialized only on first access to INSTANCE, which creates one
   * factory lazily without explicit locking. get still returns a new mapper on every call.
   */
  private static final class InstanceHolder {
    private static final AdvertisementCategoryParamsMapper_Factory INSTANCE = new AdvertisementCategoryParamsMapper_Factory();
  }
}
