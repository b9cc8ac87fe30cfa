/*
 * Supplies StoreEditSpecMapper objects for Dagger. The mapper takes no arguments, so one factory
 * instance is shared, while get still builds a new mapper each time.
 */
package com.selmetec.youla.store.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreEditSpecMapper_Factory implements Factory<StoreEditSpecMapper> {
  @Override
  public StoreEditSpecMapper get() {
    return newInstance();
  }

  public static StoreEditSpecMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreEditSpecMapper newInstance() {
    return new StoreEditSpecMapper();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which happens on the first create call.
     */
    static final StoreEditSpecMapper_Factory INSTANCE = new StoreEditSpecMapper_Factory();
  }
}
