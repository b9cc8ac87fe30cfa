/*
 * Supplies DeliveryFlowReducer objects to Dagger without dependencies, so one stateless factory is
 * shared while each get() builds a new reducer.
 */
package com.selmetec.youla.delivery.impl.internal.domain.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeliveryFlowReducer_Factory implements Factory<DeliveryFlowReducer> {
  @Override
  public DeliveryFlowReducer get() {
    return newInstance();
  }

  public static DeliveryFlowReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryFlowReducer newInstance() {
    return new DeliveryFlowReducer();
  }

  /**
   * Loaded only when create() first reads INSTANCE, and JVM class initialization runs once, so the
   * shared factory is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final DeliveryFlowReducer_Factory INSTANCE = new DeliveryFlowReducer_Factory();
  }
}
