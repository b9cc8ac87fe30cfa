/*
 * Supplies ActiveSellerActionFactory, which has no constructor arguments. The factory is
 * stateless, so one shared instance lives in a lazy holder. Every get() creates a new
 * ActiveSellerActionFactory.
 */
package com.selmetec.youla.activeseller.landing.app_action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerActionFactory_Factory implements Factory<ActiveSellerActionFactory> {
  @Override
  public ActiveSellerActionFactory get() {
    return newInstance();
  }

  public static ActiveSellerActionFactory_Factory create() {
    // The holder class is loaded on first use, giving one lazily created factory.
    return InstanceHolder.INSTANCE;
  }

  public static ActiveSellerActionFactory newInstance() {
    return new ActiveSellerActionFactory();
  }

  private static final class InstanceHolder {
    private static final ActiveSellerActionFactory_Factory INSTANCE = new ActiveSellerActionFactory_Factory();
  }
}
