/*
 * Supplies SubscriptionsGroupFragmentFactoryImpl to Dagger. The implementation needs no
 * dependencies and has no scope, so create() returns one shared factory, while get() and
 * newInstance() build a new instance on every call.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsGroupFragmentFactoryImpl_Factory implements Factory<SubscriptionsGroupFragmentFactoryImpl> {
  @Override
  public SubscriptionsGroupFragmentFactoryImpl get() {
    return newInstance();
  }

  public static SubscriptionsGroupFragmentFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionsGroupFragmentFactoryImpl newInstance() {
    return new SubscriptionsGroupFragmentFactoryImpl();
  }

  /**
   * The holder class delays building the shared factory until create() first reads INSTANCE, and
   * JVM class initialization builds it only once.
   */
  private static final class InstanceHolder {
    static final SubscriptionsGroupFragmentFactoryImpl_Factory INSTANCE = new SubscriptionsGroupFragmentFactoryImpl_Factory();
  }
}
