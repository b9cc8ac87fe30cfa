/*
 * Dagger factory for PromotedIdsMapHolder, which needs no dependencies. Each get builds a new
 * holder, while create always returns the single shared factory.
 */
package com.selmetec.youla.feed.impl;

import dagger.internal.Factory;

public final class PromotedIdsMapHolder_Factory implements Factory<PromotedIdsMapHolder> {
  @Override
  public PromotedIdsMapHolder get() {
    return newInstance();
  }

  public static PromotedIdsMapHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotedIdsMapHolder newInstance() {
    return new PromotedIdsMapHolder();
  }

  /**
   * The holder class is initialized on the first create call. JVM class initialization makes the
   * single INSTANCE thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final PromotedIdsMapHolder_Factory INSTANCE = new PromotedIdsMapHolder_Factory();
  }
}
