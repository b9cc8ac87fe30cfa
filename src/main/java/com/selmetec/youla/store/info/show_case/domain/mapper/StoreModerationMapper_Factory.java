/*
 * Builds StoreModerationMapper objects, which take no dependencies. Because of that, one stateless
 * factory is shared by every caller of create(), while each get() still returns a new mapper.
 */
package com.selmetec.youla.store.info.show_case.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreModerationMapper_Factory implements Factory<StoreModerationMapper> {
  @Override
  public StoreModerationMapper get() {
    return newInstance();
  }

  public static StoreModerationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreModerationMapper newInstance() {
    return new StoreModerationMapper();
  }

  /**
   * Holder class defers creating the shared factory until create() first touches it; JVM class
   * initialization guarantees it is created once.
   */
  private static final class InstanceHolder {
    static final StoreModerationMapper_Factory INSTANCE = new StoreModerationMapper_Factory();
  }
}
