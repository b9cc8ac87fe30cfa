/*
 * Supplies RecommendedSellerFromEntityMapper objects, which take no dependencies.
 */
package com.selmetec.youla.feed.mapper;

import dagger.internal.Factory;

public final class RecommendedSellerFromEntityMapper_Factory implements Factory<RecommendedSellerFromEntityMapper> {
  /**
   * The factory holds no state, so a single shared instance is enough. create() always returns
   * this instance, while get() still builds a new mapper on every call.
   */
  private static final RecommendedSellerFromEntityMapper_Factory INSTANCE = new RecommendedSellerFromEntityMapper_Factory();

  @Override
  public RecommendedSellerFromEntityMapper get() {
    return new RecommendedSellerFromEntityMapper();
  }

  public static RecommendedSellerFromEntityMapper_Factory create() {
    return INSTANCE;
  }
}
