/*
 * Dagger factory for SubscriptionListRemapper, which takes no arguments; create returns one shared
 * factory, and get makes a new remapper on each call.
 */
package com.selmetec.youla.feed.mapper;

import dagger.internal.Factory;

public final class SubscriptionListRemapper_Factory implements Factory<SubscriptionListRemapper> {
  @Override
  public SubscriptionListRemapper get() {
    return newInstance();
  }

  public static SubscriptionListRemapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionListRemapper newInstance() {
    return new SubscriptionListRemapper();
  }

  /**
   * Holds the shared factory so that it is created lazily and only once by JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final SubscriptionListRemapper_Factory INSTANCE = new SubscriptionListRemapper_Factory();
  }
}
