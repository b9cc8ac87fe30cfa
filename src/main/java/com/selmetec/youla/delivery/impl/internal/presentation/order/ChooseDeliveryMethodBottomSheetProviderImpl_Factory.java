/*
 * Supplies ChooseDeliveryMethodBottomSheetProviderImpl objects through Dagger's Factory interface.
 * The provider has no dependencies, so every create() call returns one shared factory, and each
 * get() builds a fresh instance through newInstance.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseDeliveryMethodBottomSheetProviderImpl_Factory implements Factory<ChooseDeliveryMethodBottomSheetProviderImpl> {
  @Override
  public ChooseDeliveryMethodBottomSheetProviderImpl get() {
    return newInstance();
  }

  public static ChooseDeliveryMethodBottomSheetProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChooseDeliveryMethodBottomSheetProviderImpl newInstance() {
    return new ChooseDeliveryMethodBottomSheetProviderImpl();
  }

  /**
   * The JVM initializes this holder class once, on the first read of INSTANCE, so the shared
   * factory is only built when create() is first called.
   */
  private static final class InstanceHolder {
    static final ChooseDeliveryMethodBottomSheetProviderImpl_Factory INSTANCE = new ChooseDeliveryMethodBottomSheetProviderImpl_Factory();
  }
}
