/*
 * Supplies ProductPacketsCacheImpl objects, which need no dependencies, so one shared factory
 * object serves every caller of create().
 */
package com.selmetec.youla.tariff.data.cache;

import dagger.internal.Factory;

public final class ProductPacketsCacheImpl_Factory implements Factory<ProductPacketsCacheImpl> {
  @Override
  public ProductPacketsCacheImpl get() {
    // Unlike create(), this path builds a new cache object on every call.
    return newInstance();
  }

  public static ProductPacketsCacheImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductPacketsCacheImpl newInstance() {
    return new ProductPacketsCacheImpl();
  }

  /**
   * The holder class loads on first use, so INSTANCE is built once, lazily.
   */
  private static final class InstanceHolder {
    private static final ProductPacketsCacheImpl_Factory INSTANCE = new ProductPacketsCacheImpl_Factory();
  }
}
