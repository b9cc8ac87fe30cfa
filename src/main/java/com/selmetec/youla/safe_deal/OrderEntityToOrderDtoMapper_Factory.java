/*
 * Dagger factory for OrderEntityToOrderDtoMapper, which needs no dependencies. create() always
 * returns the one shared factory, while get() and newInstance() build a fresh mapper on every
 * call.
 */
package com.selmetec.youla.safe_deal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderEntityToOrderDtoMapper_Factory implements Factory<OrderEntityToOrderDtoMapper> {
  @Override
  public OrderEntityToOrderDtoMapper get() {
    return newInstance();
  }

  public static OrderEntityToOrderDtoMapper_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static OrderEntityToOrderDtoMapper newInstance() {
    return new OrderEntityToOrderDtoMapper();
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the single factory
   * object is built lazily and then reused by every later create() call.
   */
  private static final class SingletonHolder {
    private static final OrderEntityToOrderDtoMapper_Factory INSTANCE = new OrderEntityToOrderDtoMapper_Factory();
  }
}
