/*
 * Supplies OrdersPageReducer objects, which take no dependencies. The factory itself is one shared
 * instance, but every get() or newInstance() call builds a fresh reducer.
 */
package com.selmetec.youla.safe_deal.deals.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersPageReducer_Factory implements Factory<OrdersPageReducer> {
  @Override
  public OrdersPageReducer get() {
    return newInstance();
  }

  public static OrdersPageReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrdersPageReducer newInstance() {
    return new OrdersPageReducer();
  }

  // The holder class creates the shared factory when create() first touches it, and Java class
  // initialization makes that happen once.
  private static final class InstanceHolder {
    static final OrdersPageReducer_Factory INSTANCE = new OrdersPageReducer_Factory();
  }
}
