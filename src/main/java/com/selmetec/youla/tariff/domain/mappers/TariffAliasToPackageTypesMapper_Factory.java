/*
 * Supplies TariffAliasToPackageTypesMapper objects, which need no constructor arguments, so one
 * lazily created factory is shared and each get returns a newly built mapper.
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
public final class TariffAliasToPackageTypesMapper_Factory implements Factory<TariffAliasToPackageTypesMapper> {
  @Override
  public TariffAliasToPackageTypesMapper get() {
    return newInstance();
  }

  public static TariffAliasToPackageTypesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffAliasToPackageTypesMapper newInstance() {
    return new TariffAliasToPackageTypesMapper();
  }

  // Keeping the instance in a nested class delays its creation until create is first called,
  // relying on the JVM's one-time class initialisation.
  private static final class InstanceHolder {
    static final TariffAliasToPackageTypesMapper_Factory INSTANCE = new TariffAliasToPackageTypesMapper_Factory();
  }
}
