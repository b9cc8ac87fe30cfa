/*
 * Dagger factory for ProductEntityMetaMapper, which has no dependencies; a single shared factory
 * comes from create, and each get builds a new mapper.
 */
package com.selmetec.youla.feed.mapper;

import dagger.internal.Factory;

public final class ProductEntityMetaMapper_Factory implements Factory<ProductEntityMetaMapper> {
  @Override
  public ProductEntityMetaMapper get() {
    return newInstance();
  }

  public static ProductEntityMetaMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductEntityMetaMapper newInstance() {
    return new ProductEntityMetaMapper();
  }

  /**
   * The JVM initializes this holder, and with it INSTANCE, only once, on first use.
   */
  private static final class InstanceHolder {
    private static final ProductEntityMetaMapper_Factory INSTANCE = new ProductEntityMetaMapper_Factory();
  }
}
