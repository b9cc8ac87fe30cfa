/*
 * Supplies P2pRateRouterImpl objects through Dagger's Factory interface. The factory itself is one
 * shared instance, while every get() call builds a new router with its no-argument constructor.
 */
package com.selmetec.youla.p2prate.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class P2pRateRouterImpl_Factory implements Factory<P2pRateRouterImpl> {
  @Override
  public P2pRateRouterImpl get() {
    return newInstance();
  }

  public static P2pRateRouterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static P2pRateRouterImpl newInstance() {
    return new P2pRateRouterImpl();
  }

  /**
   * The JVM initializes this holder class the first time INSTANCE is read, so the shared factory
   * is created once, lazily, when create() first runs.
   */
  private static final class InstanceHolder {
    static final P2pRateRouterImpl_Factory INSTANCE = new P2pRateRouterImpl_Factory();
  }
}
