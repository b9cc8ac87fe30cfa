/*
 * Supplies OrderBottomSheerDialogProviderImpl objects through Dagger's Factory interface. With no
 * dependencies, one lazily created factory is returned by every create() call, and each get()
 * builds a new provider.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderBottomSheerDialogProviderImpl_Factory implements Factory<OrderBottomSheerDialogProviderImpl> {
  @Override
  public OrderBottomSheerDialogProviderImpl get() {
    return newInstance();
  }

  public static OrderBottomSheerDialogProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Lets callers build the provider directly, without a factory object.
   */
  public static OrderBottomSheerDialogProviderImpl newInstance() {
    return new OrderBottomSheerDialogProviderImpl();
  }

  private static final class InstanceHolder {
    static final OrderBottomSheerDialogProviderImpl_Factory INSTANCE = new OrderBottomSheerDialogProviderImpl_Factory();
  }
}
