/*
 * Supplies ActiveSellerAlertWrapperFactory objects, which take no dependencies. get builds a fresh
 * one on each call, while create hands back one shared factory.
 */
package com.selmetec.youla.activeseller.landing.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerAlertWrapperFactory_Factory implements Factory<ActiveSellerAlertWrapperFactory> {
  @Override
  public ActiveSellerAlertWrapperFactory get() {
    return newInstance();
  }

  public static ActiveSellerAlertWrapperFactory_Factory create() {
    // InstanceHolder creates the shared factory lazily on first use, relying on JVM class
    // initialization to make it only once.
    return InstanceHolder.INSTANCE;
  }

  public static ActiveSellerAlertWrapperFactory newInstance() {
    return new ActiveSellerAlertWrapperFactory();
  }

  private static final class InstanceHolder {
    private static final ActiveSellerAlertWrapperFactory_Factory INSTANCE = new ActiveSellerAlertWrapperFactory_Factory();
  }
}
