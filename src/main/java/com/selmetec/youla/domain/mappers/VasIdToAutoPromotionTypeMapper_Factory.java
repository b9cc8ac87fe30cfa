/*
 * Provides VasIdToAutoPromotionTypeMapper, a mapper with a no-argument constructor: create hands
 * out one shared factory, and get returns a new mapper on every call.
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
public final class VasIdToAutoPromotionTypeMapper_Factory implements Factory<VasIdToAutoPromotionTypeMapper> {
  @Override
  public VasIdToAutoPromotionTypeMapper get() {
    return newInstance();
  }

  public static VasIdToAutoPromotionTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VasIdToAutoPromotionTypeMapper newInstance() {
    return new VasIdToAutoPromotionTypeMapper();
  }

  // Lazy holder: the shared factory is built when create first touches this class, and the JVM
  // runs that initialization once even with concurrent callers.
  private static final class InstanceHolder {
    private static final VasIdToAutoPromotionTypeMapper_Factory INSTANCE = new VasIdToAutoPromotionTypeMapper_Factory();
  }
}
