/*
 * Hands out AdvertisementCategoryParamsMapper objects through one shared factory that needs no
 * dependencies, and every get() builds a new mapper.
 */
package com.selmetec.youla.adverts.impl.internal.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisementCategoryParamsMapper_Factory implements Factory<AdvertisementCategoryParamsMapper> {
  @Override
  public AdvertisementCategoryParamsMapper get() {
    return newInstance();
  }

  public static AdvertisementCategoryParamsMapper_Factory create() {
    // The holder class is loaded on first access, so the shared factory is created lazily, exactly
    // once, with the JVM making its initialisation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static AdvertisementCategoryParamsMapper newInstance() {
    return new AdvertisementCategoryParamsMapper();
  }

  private static final class InstanceHolder {
    static final AdvertisementCategoryParamsMapper_Factory INSTANCE = new AdvertisementCategoryParamsMapper_Factory();
  }
}
