/*
 * Provides SubscriptionListRemapperImpl objects, which need no dependencies, so the factory holds
 * no state and one shared factory instance serves every caller of create.
 */
package com.selmetec.youla.subscriptions.impl.internal.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionListRemapperImpl_Factory implements Factory<SubscriptionListRemapperImpl> {
  @Override
  public SubscriptionListRemapperImpl get() {
    return newInstance();
  }

  public static SubscriptionListRemapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionListRemapperImpl newInstance() {
    return new SubscriptionListRemapperImpl();
  }

  /**
   * The JVM initializes this holder once, thread-safely, on the first call to create, so the
   * shared factory is built lazily.
   */
  private static final class InstanceHolder {
    static final SubscriptionListRemapperImpl_Factory INSTANCE = new SubscriptionListRemapperImpl_Factory();
  }
}
