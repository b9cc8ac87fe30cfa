/*
 * A Dagger factory for PublishActionHandler, which takes no dependencies. create() returns one
 * shared factory instance, and every get() or newInstance() call constructs a new handler.
 */
package com.selmetec.youla.fragments.user.my_product_list;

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
    return FactoryHolder.INSTANCE;
  }

  public static PublishActionHandler newInstance() {
    return new PublishActionHandler();
  }

  /**
   * This is an initialization-on-demand holder: the JVM creates INSTANCE once, on the first access
   * from create().
   */
  private static final class FactoryHolder {
    private static final PublishActionHandler_Factory INSTANCE = new PublishActionHandler_Factory();
  }
}
