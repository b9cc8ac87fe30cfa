/*
 * Factory for VasBannerMapper, which has no dependencies: create returns one shared factory, while
 * get and newInstance build a new mapper each time.
 */
package com.selmetec.youla.domain.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VasBannerMapper_Factory implements Factory<VasBannerMapper> {
  @Override
  public VasBannerMapper get() {
    return newInstance();
  }

  public static VasBannerMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VasBannerMapper newInstance() {
    return new VasBannerMapper();
  }

  // This holder class is initialized on the first call to create, so the single factory instance
  // is built lazily.
  private static final class InstanceHolder {
    private static final VasBannerMapper_Factory INSTANCE = new VasBannerMapper_Factory();
  }
}
