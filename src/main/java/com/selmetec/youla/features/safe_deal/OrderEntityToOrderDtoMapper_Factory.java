/*
 * Supplies OrderEntityToOrderDtoMapper objects to Dagger. The mapper takes no dependencies, so
 * get() builds a new mapper on each call, and callers reach one shared factory through create().
 */
package com.selmetec.youla.features.safe_deal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class OrderEntityToOrderDtoMapper_Factory implements Factory<OrderEntityToOrderDtoMapper> {
  @Override
  public OrderEntityToOrderDtoMapper get() {
    return newInstance();
  }

  // Every call returns the same factory object held by InstanceHolder, which works because the
  // factory keeps no state of its own.
  public static OrderEntityToOrderDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderEntityToOrderDtoMapper newInstance() {
    return new OrderEntityToOrderDtoMapper();
  }

  // Lazily created shared factory instance.
  private static final class InstanceHolder {
    static final OrderEntityToOrderDtoMapper_Factory INSTANCE = new OrderEntityToOrderDtoMapper_Factory();
  }
}
