/*
 * Creates SubscriptionEntityMapper objects for Dagger; with no dependencies the factory is
 * stateless, so create() returns one shared instance.
 */
package com.selmetec.youla.repository.subscription;

import dagger.internal.Factory;

public final class SubscriptionEntityMapper_Factory implements Factory<SubscriptionEntityMapper> {
  @Override 
  public SubscriptionEntityMapper get() {
    return newInstance();
  }

  public static SubscriptionEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionEntityMapper newInstance() {
    return new SubscriptionEntityMapper();
  }

  /**
   * The JVM initialises this holder, and so INSTANCE, when create() first uses it.
   */
  private static final class InstanceHolder {
    private static final SubscriptionEntityMapper_Factory INSTANCE = new SubscriptionEntityMapper_Factory();
  }
}
