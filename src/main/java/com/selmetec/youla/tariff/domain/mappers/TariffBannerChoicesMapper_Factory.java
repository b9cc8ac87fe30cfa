/*
 * Supplies TariffBannerChoicesMapper objects. The mapper has no dependencies, so create shares one
 * lazily made factory and get constructs a new mapper each time.
 */
package com.selmetec.youla.tariff.domain.mappers;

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
public final class TariffBannerChoicesMapper_Factory implements Factory<TariffBannerChoicesMapper> {
  // Each call builds a separate mapper; only the factory is shared.
  @Override
  public TariffBannerChoicesMapper get() {
    return newInstance();
  }

  public static TariffBannerChoicesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffBannerChoicesMapper newInstance() {
    return new TariffBannerChoicesMapper();
  }

  private static final class InstanceHolder {
    static final TariffBannerChoicesMapper_Factory INSTANCE = new TariffBannerChoicesMapper_Factory();
  }
}
