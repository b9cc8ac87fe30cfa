/*
 * Builds StoreTabsMapper objects, which need no dependencies. One shared stateless factory serves
 * all create() calls, and each get() returns a new mapper.
 */
package com.selmetec.youla.store.info.show_case.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreTabsMapper_Factory implements Factory<StoreTabsMapper> {
  @Override
  public StoreTabsMapper get() {
    return newInstance();
  }

  public static StoreTabsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreTabsMapper newInstance() {
    return new StoreTabsMapper();
  }

  /**
   * The shared factory is created lazily and once, on first create(), through JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    static final StoreTabsMapper_Factory INSTANCE = new StoreTabsMapper_Factory();
  }
}
