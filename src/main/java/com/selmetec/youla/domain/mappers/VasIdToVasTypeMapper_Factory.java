/*
 * Factory for VasIdToVasTypeMapper, which takes no arguments: create returns a single factory held
 * in a lazy holder, and get delegates to newInstance, which builds a new mapper.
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
public final class VasIdToVasTypeMapper_Factory implements Factory<VasIdToVasTypeMapper> {
  @Override
  public VasIdToVasTypeMapper get() {
    // There are no dependencies to resolve, so get only constructs.
    return newInstance();
  }

  public static VasIdToVasTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VasIdToVasTypeMapper newInstance() {
    return new VasIdToVasTypeMapper();
  }

  private static final class InstanceHolder {
    private static final VasIdToVasTypeMapper_Factory INSTANCE = new VasIdToVasTypeMapper_Factory();
  }
}
