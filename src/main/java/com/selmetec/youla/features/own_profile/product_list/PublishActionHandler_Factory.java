/*
 * Supplies PublishActionHandler objects, which take no dependencies. One factory instance is
 * shared through a lazily loaded holder, while get builds a new handler on every call.
 */
package com.selmetec.youla.features.own_profile.product_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PublishActionHandler_Factory implements Factory<PublishActionHandler> {
  @Override
  public PublishActionHandler get() {
    return newInstance();
  }

  public static PublishActionHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PublishActionHandler newInstance() {
    return new PublishActionHandler();
  }

  /**
   * Loaded only when create first runs, so the shared factory is created once, on demand.
   */
  private static final class InstanceHolder {
    static final PublishActionHandler_Factory INSTANCE = new PublishActionHandler_Factory();
  }
}
