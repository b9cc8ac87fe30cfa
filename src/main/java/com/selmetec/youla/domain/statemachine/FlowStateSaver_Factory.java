/*
 * Supplies FlowStateSaver objects through dagger's Factory contract; the saver has no
 * dependencies, so one shared factory serves every caller.
 */
package com.selmetec.youla.domain.statemachine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlowStateSaver_Factory implements Factory<FlowStateSaver> {
  @Override
  public FlowStateSaver get() {
    return newInstance();
  }

  public static FlowStateSaver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlowStateSaver newInstance() {
    return new FlowStateSaver();
  }

  /**
   * INSTANCE is built once, when create() first touches this nested class, yet get() still returns
   * a new saver on every call.
   */
  private static final class InstanceHolder {
    static final FlowStateSaver_Factory INSTANCE = new FlowStateSaver_Factory();
  }
}
