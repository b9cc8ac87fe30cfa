/*
 * Supplies VkTokenStateMapper objects for Dagger: get and newInstance both call the no-argument
 * constructor, so each call returns a new mapper, while create always returns the one shared
 * factory.
 */
package com.selmetec.youla.auth.vkbinding.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VkTokenStateMapper_Factory implements Factory<VkTokenStateMapper> {
  @Override
  public VkTokenStateMapper get() {
    return newInstance();
  }

  public static VkTokenStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VkTokenStateMapper newInstance() {
    return new VkTokenStateMapper();
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read, so the shared factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    static final VkTokenStateMapper_Factory INSTANCE = new VkTokenStateMapper_Factory();
  }
}
