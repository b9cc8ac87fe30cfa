/*
 * Factory for VasDetailsMapper, which takes no constructor arguments, so there are no provider
 * fields to hold or resolve.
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
public final class VasDetailsMapper_Factory implements Factory<VasDetailsMapper> {
  @Override
  public VasDetailsMapper get() {
    return newInstance();
  }

  public static VasDetailsMapper_Factory create() {
    // Always returns the same holder-backed factory object, but the mapper itself is still created
    // anew on each get.
    return InstanceHolder.INSTANCE;
  }

  public static VasDetailsMapper newInstance() {
    return new VasDetailsMapper();
  }

  private static final class InstanceHolder {
    private static final VasDetailsMapper_Factory INSTANCE = new VasDetailsMapper_Factory();
  }
}
